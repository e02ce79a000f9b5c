/*
 * OkHttp interceptor that prepares each request for the university held in the process-wide
 * Session and turns some failures into app exceptions. If Session has no university host yet, it
 * restores the university and login from PrefManager first. It then sets the host unless
 * ApiClient.getServer() is set, and adds outputFormat and lang query parameters plus Authorization
 * and Accept headers. For University.OlomoucUPOL it also rewrites the path and adds JSON,
 * language, timestamp and hash headers. The call runs through ProceedRequestFunction under
 * runWithErrorHandler with a RequestErrorMapper, and status codes 401, 403 and 500 become
 * exceptions.
 */
package app.di;

import android.content.Context;

import cz.quadato.university.data.enums.University;
import cz.quadato.university.data.rest.RestConstantsKt;
import cz.quadato.university.data.rest.Session;
import cz.quadato.university.exceptions.NoInternetException;
import cz.quadato.university.exceptions.RequestFailedException;
import cz.quadato.university.exceptions.UnauthorizedException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import kotlin.Pair;
import kotlin.Unit;
import okhttp3.Interceptor;
import prefs.PrefManager;
import app.strings.GeneralExtKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;

import network.ApiClient;

public final class AuthInterceptor implements Interceptor {
    /**
     * context is used only for the connectivity check; prefManager supplies the stored university,
     * credentials and language.
     */
    public final Context context;
    public final PrefManager prefManager;

    public AuthInterceptor(PrefManager prefManager, Context context) {
        this.prefManager = prefManager;
        this.context = context;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String host;
        University currentUniversity = Session.INSTANCE.getUniversity();
        // Restore the session from preferences when no university host is known yet
        if ((currentUniversity == null ? null : currentUniversity.getHost()) == null) {
            // Without a stored university there is no host to send to, so the request fails here
            // before anything reaches the network.
            if (this.prefManager.getUniversity() == null) {
                throw new IOException("University not selected");
            }
            Session companion = Session.INSTANCE;
            // Session is a shared singleton, so this restore also changes what every later request
            // and every other Session reader sees.
            companion.setUniversity(this.prefManager.getUniversity());
            String credentials = this.prefManager.getCredentials();
            // unit only records whether stored credentials exist; exactly one of the two login
            // calls below runs.
            Unit unit = credentials == null ? null : Unit.INSTANCE;
            if (unit != null) {
                companion.login(credentials, this.prefManager.getUsername());
            }
            if (unit == null) {
                // With no stored credentials, the session logs in from the saved username and
                // password pair instead.
                companion.login(new Pair<>(this.prefManager.getUsername(), this.prefManager.getPassword()));
            }
        }
        Interceptor.Chain realInterceptorChain = chain;
        HttpUrl.Builder urlBuilder = realInterceptorChain.request().url().newBuilder();
        // The university is read again rather than reusing currentUniversity, because the restore
        // above may have just set it.
        University university = Session.INSTANCE.getUniversity();
        if (university == null) {
            host = null;
        } else {
            host = university.getHost();
        }
        // If the university is still missing or its host is null, this throws rather than building
        // a URL without a host.
        Intrinsics.checkNotNull(host);
        // Pointed at the local stand-in servers, requests keep its host.
        if (ApiClient.getServer() == null) {
            urlBuilder.host(host);
        }
        // Both query parameters are added before the OlomoucUPOL rewrite, so they carry over
        // through the URL string.
        urlBuilder.addQueryParameter("outputFormat", "JSON");
        // The value is the locale's language code, for example "en" for an English locale.
        urlBuilder.addQueryParameter("lang", this.prefManager.getLanguage().getLocale().getLanguage());
        Session companion2 = Session.INSTANCE;
        University olomouc = University.OlomoucUPOL;
        HttpUrl url = urlBuilder.build();
        if (companion2.getUniversity() == olomouc) {
            String api = url.url().toString();
            Intrinsics.checkNotNullExpressionValue(api, "build().toUrl().toString()");
            // Every case-sensitive occurrence of "ws" in the whole URL string is replaced, so a
            // path /ws/x becomes /api/v2/upol/ws/x.
            String replacedUrl = StringsKt.replace(api, "ws", "api/v2/upol/ws", false);
            HttpUrl.Builder apiUrlBuilder = HttpUrl.get(replacedUrl).newBuilder();
            url = apiUrlBuilder.build();
        }
        Request.Builder apiRequestBuilder = realInterceptorChain.request().newBuilder();
        // addHeader appends rather than replaces, so an Authorization header already on the
        // request stays alongside this one.
        apiRequestBuilder.addHeader("Authorization", companion2.getCredentials());
        apiRequestBuilder.addHeader("Accept", "application/json");
        if (companion2.getUniversity() == olomouc) {
            // The clock is read once so both headers come from the same instant: X-Timestamp adds
            // getConst() to it, while X-Hash is computed from the raw reading.
            long currentTimeMillis = System.currentTimeMillis();
            apiRequestBuilder.addHeader("Content-Type", "application/json");
            String language = this.prefManager.getLanguage().getLocale().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "prefManager.language.locale.language");
            apiRequestBuilder.addHeader("lang", language);
            apiRequestBuilder.addHeader("X-Timestamp", String.valueOf(RestConstantsKt.getConst() + currentTimeMillis));
            apiRequestBuilder.addHeader("X-Hash", AppModules.hmacSha512Hex(currentTimeMillis));
        }
        // The final URL must be set on the builder here, because ProceedRequestFunction builds the
        // request from it only when invoked.
        apiRequestBuilder.url(url);
        // Connectivity is checked first, so an offline device gets NoInternetException and proceed
        // is never called.
        if (GeneralExtKt.isNetworkAvailable(this.context)) {
            // The RequestErrorMapper is given the final URL, so any error it reports names the
            // rewritten address.
            Object result = GeneralExtKt.runWithErrorHandler(new ProceedRequestFunction(chain, apiRequestBuilder), new RequestErrorMapper(url), null);
            Intrinsics.checkNotNull(result);
            Response apiResponse = (Response) result;
            int code = apiResponse.code();
            // Only 401, 403 and 500 become exceptions; other codes, such as 404 or 502, go back to
            // the caller unchanged.
            if (code == 401) {
                // The university is reported by its enum constant name, or null when the session
                // has none.
                String name = companion2.getUniversity() == null ? null : companion2.getUniversity().name();
                throw new UnauthorizedException(name, companion2.getUsername(), url.toString());
            } else if (code == 403 || code == 500) {
                String name = companion2.getUniversity() == null ? null : companion2.getUniversity().name();
                throw new RequestFailedException(name, companion2.getUsername(), url.toString(), apiResponse.message());
            } else {
                return apiResponse;
            }
        } else {
            throw new NoInternetException();
        }
    }
}
