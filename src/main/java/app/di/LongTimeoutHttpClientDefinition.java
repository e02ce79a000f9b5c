/*
 * Builds an OkHttpClient whose connect, write, read and whole-call timeouts are all 20 seconds. It
 * adds a logging interceptor at level NONE, followed by a HeaderInterceptor made from the scope's
 * PrefManager and the Context from ia.b_2.e. Each call returns a new client.
 */
package app.di;

import android.content.Context;

import app.strings.WeekConstants;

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

public final class LongTimeoutHttpClientDefinition extends Lambda implements Function2<Scope, gc.a_2, OkHttpClient> {
    public static final LongTimeoutHttpClientDefinition INSTANCE = new LongTimeoutHttpClientDefinition();

    public LongTimeoutHttpClientDefinition() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(Scope scope, gc.a_2 parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        final Context appContext = ia.b_2.e(scope);
        final PrefManager prefManager = (PrefManager)scope.get(Reflection.getOrCreateKotlinClass(PrefManager.class), null, null);
        final List<fc.a_2> modules = AppModules.modules;
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        // OkHttp's builder setters return the same Builder, so apiClient and builder are one
        // object. Every setting made through apiClient reaches the client constructed from builder
        // below.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        final OkHttpClient.Builder apiClient = builder.writeTimeout(20L, TimeUnit.SECONDS);
        apiClient.readTimeout(20L, TimeUnit.SECONDS);
        // callTimeout bounds the whole call, including redirects and retries. A request whose
        // connect takes 8 seconds and whose body read takes 15 stays under each phase limit but is
        // cancelled at 20 seconds.
        apiClient.callTimeout(20L, TimeUnit.SECONDS);
        final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        final HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        httpLoggingInterceptor.setLevel(level);
        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request before HeaderInterceptor does. At level NONE it passes traffic through without
        // logging.
        apiClient.addInterceptor((okhttp3.Interceptor)httpLoggingInterceptor);
        apiClient.addInterceptor((okhttp3.Interceptor)new HeaderInterceptor((PrefManager)prefManager, appContext));
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(apiClient, "<this>");
        final DayOfWeek firstDayOfWeek = WeekConstants.firstDayOfWeek;
        final OkHttpClient a = new OkHttpClient(builder);
        return a;
    }
}
