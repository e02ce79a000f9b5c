/*
 * OkHttp interceptor that copies each request's headers and adds the Session token as
 * Authorization, a fixed version, the platform, a JSON content type, the preferred language, a
 * timestamp and a hash from AppModules.hmacSha512Hex. The clock is read once at the start, so the
 * timestamp and the hash come from the same instant. The URL, method and body pass through
 * untouched. Offline devices get NoInternetException before the request proceeds, and, unlike
 * AuthInterceptor, the response is returned whatever its status code.
 */
package app.di;

import android.content.Context;

import cz.quadato.university.data.rest.RestConstantsKt;
import cz.quadato.university.data.rest.Session;
import cz.quadato.university.exceptions.NoInternetException;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import prefs.PrefManager;
import app.strings.GeneralExtKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;

public final class HeaderInterceptor implements Interceptor {
    public final Context context;
    public final PrefManager prefManager;

    public HeaderInterceptor(PrefManager prefManager, Context context) {
        this.prefManager = prefManager;
        this.context = context;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Taken before any other work so the timestamp and hash below share one reading.
        long currentTimeMillis = System.currentTimeMillis();
        Interceptor.Chain realInterceptorChain = chain;
        Request apiRequest = realInterceptorChain.request();
        Objects.requireNonNull(apiRequest);
        HttpUrl apiUrl = apiRequest.url();
        // Headers are added to a copy of the request's headers; add appends, so a name already
        // present keeps its old value alongside the new one.
        Headers.Builder headersBuilder = apiRequest.headers().newBuilder();
        String token = Session.INSTANCE.getToken();
        // Without a token the Authorization header is still sent, with an empty value, since
        // OkHttp header values cannot be null.
        if (token == null) {
            token = "";
        }
        Intrinsics.checkNotNullParameter(token, "value");
        headersBuilder.add("Authorization", token);
        Intrinsics.checkNotNullParameter("1.5.0", "value");
        headersBuilder.add("Version", "1.5.0");
        Intrinsics.checkNotNullParameter("Android", "value");
        headersBuilder.add("Platform", "Android");
        Intrinsics.checkNotNullParameter("application/json", "value");
        headersBuilder.add("Content-Type", "application/json");
        // The language code of the preferred locale, for example "en".
        String language = this.prefManager.getLanguage().getLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "prefManager.language.locale.language");
        Intrinsics.checkNotNullParameter(language, "value");
        headersBuilder.add("lang", language);
        // X-Timestamp is getConst() plus the clock reading, while X-Hash below is computed from
        // the raw reading.
        String timestamp = String.valueOf(RestConstantsKt.getConst() + currentTimeMillis);
        Intrinsics.checkNotNullParameter(timestamp, "value");
        headersBuilder.add("X-Timestamp", timestamp);
        String hmacSha512Hex = AppModules.hmacSha512Hex(currentTimeMillis);
        Intrinsics.checkNotNullParameter(hmacSha512Hex, "value");
        headersBuilder.add("X-Hash", hmacSha512Hex);
        // The network check comes after the headers are built but before proceed, so nothing is
        // sent while offline.
        if (GeneralExtKt.isNetworkAvailable(this.context)) {
            if (apiUrl != null) {
                Headers headers = headersBuilder.build();
                // The rebuilt request keeps the URL, method, body and its own copy of the tags.
                return realInterceptorChain.proceed(apiRequest.newBuilder().headers(headers).build());
            }
            throw new IllegalStateException("url == null".toString());
        }
        throw new NoInternetException();
    }
}
