package app.di;

import android.content.Context;

import cz.quadato.university.data.rest.RestConstantsKt;
import cz.quadato.university.data.rest.Session;
import cz.quadato.university.exceptions.NoInternetException;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import kotlin.collections.MapsKt;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.Interceptor;
import okhttp3.RequestBody;
import prefs.PrefManager;
import app.strings.GeneralExtKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Interceptor that adds auth, version, platform, language and signed timestamp headers to each
 * request, then rebuilds the request.
 */
public final class HeaderInterceptor implements Interceptor {
    public final Context context;
    public final PrefManager prefManager;

    public HeaderInterceptor(PrefManager prefManager, Context context) {
        this.prefManager = prefManager;
        this.context = context;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Read once so X-Timestamp and X-Hash are computed from the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request apiRequest = realInterceptorChain.request();
        Objects.requireNonNull(apiRequest);
        Map linkedHashMap = new LinkedHashMap();
        HttpUrl apiUrl = apiRequest.url();
        String method = apiRequest.method();
        RequestBody body = apiRequest.body();
        Map map = apiRequest.getTags$okhttp();
        // Tags are copied into a mutable map so the rebuilt request gets its own copy instead of
        // sharing the original.
        if (map.isEmpty()) {
            linkedHashMap = new LinkedHashMap();
        } else {
            linkedHashMap = MapsKt.toMutableMap(map);
        }
        Headers.Builder headersBuilder = apiRequest.headers().newBuilder();
        String token = Session.INSTANCE.getToken();
        // A missing token is sent as an empty Authorization header rather than omitting the
        // header.
        if (token == null) {
            token = "";
        }
        Intrinsics.checkNotNullParameter(token, "value");
        // add appends, so a header already on the request stays and a second value with the same
        // name is added.
        headersBuilder.add("Authorization", token);
        Intrinsics.checkNotNullParameter("1.5.0", "value");
        headersBuilder.add("Version", "1.5.0");
        Intrinsics.checkNotNullParameter("Android", "value");
        headersBuilder.add("Platform", "Android");
        Intrinsics.checkNotNullParameter("application/json", "value");
        headersBuilder.add("Content-Type", "application/json");
        String language = this.prefManager.getLanguage().getLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "prefManager.language.locale.language");
        Intrinsics.checkNotNullParameter(language, "value");
        headersBuilder.add("lang", language);
        String timestamp = String.valueOf(RestConstantsKt.getConst() + currentTimeMillis);
        Intrinsics.checkNotNullParameter(timestamp, "value");
        headersBuilder.add("X-Timestamp", timestamp);
        String hmacSha512Hex = AppModules.hmacSha512Hex(currentTimeMillis, null, 2);
        Intrinsics.checkNotNullParameter(hmacSha512Hex, "value");
        headersBuilder.add("X-Hash", hmacSha512Hex);
        // Without network NoInternetException is thrown before any headers reach the chain.
        if (GeneralExtKt.isNetworkAvailable(this.context)) {
            if (apiUrl != null) {
                Headers headers = headersBuilder.build();
                byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
                Intrinsics.checkNotNullParameter(linkedHashMap, "$this$toImmutableMap");
                Map immutableTags;
                // Empty tags map to the shared empty map; others become an unmodifiable copy, so
                // later edits to linkedHashMap do not leak.
                if (linkedHashMap.isEmpty()) {
                    immutableTags = MapsKt.emptyMap();
                } else {
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
                    Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                }
                return realInterceptorChain.proceed(new Request(apiUrl, method, headers, body, immutableTags));
            }
            // Reached only when the request has no URL, which aborts with IllegalStateException.
            throw new IllegalStateException("url == null".toString());
        }
        throw new NoInternetException();
    }
}
