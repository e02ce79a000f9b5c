/*
 * Builds an OkHttpClient with connect, write, read and whole-call timeouts of 10 seconds. It adds
 * a logging interceptor at level NONE and then an AuthInterceptor made from the scope's
 * PrefManager and the Context from ia.b_2.e. This mirrors LongTimeoutHttpClientDefinition except
 * for the shorter limits and the interceptor type. Each call returns a new client.
 */
package app.di;

import android.content.Context;

import app.strings.WeekConstants;

import com.chuckerteam.chucker.api.RetentionManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.scope.Scope;
import org.threeten.bp.DayOfWeek;

import prefs.PrefManager;

public final class ShortTimeoutHttpClientDefinition extends Lambda implements Function2<Scope, gc.a_2, OkHttpClient> {
    public static final ShortTimeoutHttpClientDefinition INSTANCE = new ShortTimeoutHttpClientDefinition();

    public ShortTimeoutHttpClientDefinition() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        final Context appContext = ia.b_2.e(scope);
        // PrefManager is resolved before any builder work. If the scope cannot supply one, Koin's
        // get throws and no client is built.
        final PrefManager prefManager = (PrefManager)scope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null);
        final List<fc.a_2> modules = AppModules.modules;
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        // writeTimeout returns the builder it was called on, so apiClient aliases builder. The
        // timeouts and interceptors set through apiClient end up in the client constructed from
        // builder.
        final OkHttpClient.Builder apiClient = builder.writeTimeout(10L, TimeUnit.SECONDS);
        apiClient.readTimeout(10L, TimeUnit.SECONDS);
        // With a 10-second call timeout, a call whose connect takes 4 seconds and whose response
        // read takes 7 more is cancelled at the 10-second mark. This happens even though neither
        // phase reached its own limit.
        apiClient.callTimeout(10L, TimeUnit.SECONDS);
        final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        final HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        httpLoggingInterceptor.setLevel(level);
        apiClient.addInterceptor((okhttp3.Interceptor)httpLoggingInterceptor);
        // AuthInterceptor is added after the logging interceptor, so it runs inside it on each
        // request. The NONE level keeps that logger silent.
        apiClient.addInterceptor(new AuthInterceptor(prefManager, appContext));
        Intrinsics.checkNotNullParameter(appContext, "context");
        final RetentionManager.Period retentionPeriod = RetentionManager.Period.ONE_WEEK;
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(retentionPeriod, "retentionPeriod");
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(apiClient, "<this>");
        final DayOfWeek firstDayOfWeek = WeekConstants.firstDayOfWeek;
        final OkHttpClient a = new OkHttpClient(builder);
        return a;
    }
}
