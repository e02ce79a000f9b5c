/*
 * Computes the gap in milliseconds between two time strings parsed with the shared default time
 * formatter, subtracting the to time from the from time.
 */
package app.strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimeSpanCalculator extends Lambda implements Function0 {
    public final String from;
    public final String to;

    public Object invoke() {
        try {
            // A null time is read as "00:00". The result is positive when from is later than to.
            return utils.DateTimeUtilsKt.getDefaultTimeFormatter().parse(this.from != null ? this.from : "00:00").getTime() - utils.DateTimeUtilsKt.getDefaultTimeFormatter().parse(this.to != null ? this.to : "00:00").getTime();
        } catch (ParseException e) {
            // Function0.invoke declares no checked exceptions, so the ParseException is rethrown
            // unchecked and reaches the caller as it is.
            throw rethrow(e);
        }
    }

    public TimeSpanCalculator(String from, String to) {
        super(0);
        this.from = from;
        this.to = to;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
