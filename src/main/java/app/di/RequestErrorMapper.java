/*
 * Error handler that turns any exception from a request into a RequestFailedException and throws
 * it, so invoke never returns normally. The thrown exception carries the session's university
 * name, the username, the request URL and a message. For a retrofit2 HttpException the message
 * combines code and message, for example "404: Not Found"; any other exception supplies its own
 * getMessage(), which may be null.
 */
package app.di;

import cz.quadato.university.data.rest.Session;
import cz.quadato.university.exceptions.RequestFailedException;
import okhttp3.HttpUrl;
import retrofit2.HttpException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestErrorMapper extends Lambda implements Function1 {
    /**
     * Captured at construction, so reports name the URL the caller passed in; AuthInterceptor
     * passes the final rewritten one.
     */
    public final HttpUrl request;

    public RequestErrorMapper(HttpUrl apiUrl) {
        super(1);
        this.request = apiUrl;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argument) {
        String universityName;
        String message;
        Exception exception = (Exception) argument;
        Intrinsics.checkNotNullParameter(exception, "it");
        // Session is read when the error occurs, not when the mapper was made, so the reported
        // university and user are the current ones.
        Session companion = Session.INSTANCE;
        String reportedUniversity = null;
        if (companion.getUniversity() == null) {
            universityName = null;
        } else {
            universityName = companion.getUniversity().name();
        }
        String username = companion.getUsername();
        String url = this.request.toString();
        // Only an HttpException yields a code-prefixed message; every other exception type leaves
        // message null here.
        if (exception instanceof HttpException) {
            message = ((HttpException) exception).code() + ": " + ((HttpException) exception).message();
        } else {
            message = null;
        }
        if (message == null) {
            message = exception.getMessage();
        }
        if (universityName != null) {
            reportedUniversity = universityName;
        }
        // Every path ends in this throw.
        throw sneakyThrow(new RequestFailedException(reportedUniversity, username, url, message));
    }

    // Rethrows checked exceptions unchanged, since invoke() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
