/*
 * Shared top-level helpers, compiled into one Java class so Java callers reach them as static
 * methods. Failure handling has two parts: logException decides whether an exception goes to
 * Crashlytics, and runQuietly, tryCatch, tryCatchSuspend and runWithErrorHandler turn a thrown
 * Exception into a null result. Those last helpers print the exception unless a handler is given.
 * The rest are small null, string, collection, HTML, sizing and system-service conveniences. Many
 * have a second form under another JVM name that only delegates to the first.
 */
@file:JvmName("GeneralExtKt")

package app.strings

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Log

import androidx.core.os.bundleOf

import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import cz.quadato.university.data.rest.Session
import cz.quadato.university.exceptions.NoContentException
import cz.quadato.university.exceptions.NoInternetException
import cz.quadato.university.exceptions.RequestFailedException
import cz.quadato.university.exceptions.UnauthorizedException
import cz.quadato.university.ui.main.more.settings.ContextWrapper
import cz.quadato.university.utils.Translator

import app.livedata.LiveEvent
import prefs.PrefManager

import java.net.SocketException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLHandshakeException

import kotlin.reflect.KClass

import okhttp3.internal.http2.StreamResetException

// Expected network and cancellation failures are only printed, everything else goes to Crashlytics
fun logException(e: Exception) {
    e.printStackTrace()
    if (e is NoInternetException ||
        e is NoContentException ||
        e is SocketException ||
        e is SSLHandshakeException ||
        e is StreamResetException ||
        e is CancellationException ||
        e is UnauthorizedException
    ) {
        return
    }

    // Context keys are set on the shared Crashlytics instance before recordException below, so a
    // report carries the university name and username when the session has them; a missing value
    // is simply not set.
    val crashlytics = FirebaseCrashlytics.getInstance()
    Session.university?.name?.let { crashlytics.setCustomKey("university", it) }
    Session.username?.let { crashlytics.setUserId(it) }

    if (e is RequestFailedException) {
        // Only a RequestFailedException adds its URL and response code, and the code is stored
        // under the key "message".
        e.requestUrl?.let { crashlytics.setCustomKey("url", it) }
        e.responseCode?.let { crashlytics.setCustomKey("message", it) }
    }

    crashlytics.recordException(e)
}

@JvmName("logExceptionExt")
fun Exception.logException() = logException(this)

fun logNonFatal(e: Exception) = logException(e)

/**
 * A null Boolean counts as false.
 */
fun Boolean?.orFalse() = this ?: false

// Runs the block and swallows any exception, giving null instead
inline fun <T> runQuietly(block: () -> T): T? {
    // Only Exception is caught, so an Error thrown by the block still propagates to the caller.
    return try {
        block()
    } catch (e: Exception) {
        null
    }
}

@JvmName("runQuietlyReceiver")
fun <T> (() -> T).runQuietly(): T? = runQuietly(this)

fun TextInputEditText.textOf() = text.toString()
val TextInputEditText.textOf get() = textOf()

fun <A, B, C> Pair<A, B>.toTriple(third: C): Triple<A, B, C> {
    return Triple(first, second, third)
}

/**
 * Both ends are exclusive: with (5L to 10L), 5 and 10 give false and 6 gives true.
 */
infix fun Long.isInRange(range: Pair<Long, Long>): Boolean {
    return this > range.first && this < range.second
}

// Splits the elements into those matching the predicate and the rest
fun <T> Iterable<T>.partitionBy(predicate: (T) -> Boolean): Pair<List<T>, List<T>> {
    // Each list keeps the input order; for 1..4 with an even test the result is ([2, 4], [1, 3]).
    val matching = ArrayList<T>()
    val rest = ArrayList<T>()
    for (element in this) {
        if (predicate(element)) {
            matching.add(element)
            continue
        }
        rest.add(element)
    }
    return Pair(matching, rest)
}

fun <T> Iterable<T>.splitBy(predicate: (T) -> Boolean) = partitionBy(predicate)

inline fun <T> T.logDebug(message: String) {
    // The receiver must not be null, since the !! throws before anything is logged; its runtime
    // class name becomes the log tag.
    Log.d(this!!::class.java.simpleName, message)
}

fun <T> tryCatch(method: () -> T): T? {
    // With no handler the exception's stack trace is printed and null is returned.
    return runWithErrorHandler(method, null, null)
}

suspend fun <T> tryCatchSuspend(block: suspend () -> T): T? {
    return tryCatchSuspend(block, null, null)
}

suspend fun <T> runSafely(block: suspend () -> T): T? = tryCatchSuspend(block)

// Failures give null without printing anything
suspend fun <T> tryCatchSuspendQuietly(block: suspend () -> T): T? = tryCatchSuspend(block, {}, null)

suspend fun <T> tryCatchSuspend(
    block: suspend () -> T,
    log: ((Exception) -> Unit)? = null,
    finallyBlock: (() -> Unit)? = null
): T? {
    return try {
        block.invoke()
    } catch (e: Exception) {
        // A given log handler replaces the stack trace print, which is how tryCatchSuspendQuietly
        // stays silent with an empty handler.
        if (log == null) e.printStackTrace() else log(e)
        null
    } finally {
        // The finally block runs both after a success and after the catch has produced null.
        finallyBlock?.invoke()
    }
}

fun <T> runWithErrorHandler(
    method: () -> T,
    exceptionHandler: ((Exception) -> Unit)? = null,
    finallyBlock: (() -> Unit)? = null
): T? {
    return try {
        method.invoke()
    } catch (e: Exception) {
        // Same contract as tryCatchSuspend for non-suspending code: handler or stack trace, then
        // null, then finallyBlock.
        if (exceptionHandler == null) e.printStackTrace() else exceptionHandler(e)
        null
    } finally {
        finallyBlock?.invoke()
    }
}

fun <T : Any?> T.isNull(): Boolean {
    return this == null
}

@JvmName("isNullPlain")
fun <T : Any?> isNull(value: T) = value.isNull()

@get:JvmName("isNullValue")
val <T : Any?> T.isNull get() = isNull()

fun <T : Any?> T.isNotNull(): Boolean {
    return this != null
}

inline fun <T> List<T>.nullIfEmptyList(): List<T>? {
    if (isEmpty()) {
        return null
    }
    return this
}

fun String?.isNotNullOrEmpty(): Boolean {
    return isNullOrEmpty().not()
}

fun String?.hasText() = isNotNullOrEmpty()

// Null, empty or the literal "null"
fun String?.isEmptyValue() = nullIfEmptyOrLiteralNull() == null

/**
 * Empty text gives null too, so "", null and "null" all give null; the comparison is
 * case-sensitive, so "NULL" is kept.
 */
fun String?.nullIfLiteralNull() = if (this.isNullOrEmpty() || this == "null") null else this
fun String?.nullIfEmpty() = if (this.isNullOrEmpty()) null else this
val String?.nullIfEmpty get() = nullIfEmpty()

@JvmName("nullIfEmptyOf")
fun nullIfEmpty(value: String?) = value.nullIfEmpty()
inline fun String?.nullIfEmptyOrLiteralNull() = this.nullIfEmpty().nullIfLiteralNull()

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return this.isNullOrEmpty().not()
}

fun CharSequence?.isNotNullOrEmptyChars() = isNotNullOrEmpty()

/**
 * Accepts a decimal comma, so "3,5" becomes 3.5; text that is still not a number makes toFloat
 * throw NumberFormatException.
 */
fun String.parseFloatComma() = this.replace(",", ".").toFloat()

@JvmName("parseFloatCommaOf")
fun parseFloatComma(text: String) = text.parseFloatComma()

inline fun <T : Any> KClass<T>.fragmentWithArgs(
    vararg args: Pair<String, Any?>
): Pair<KClass<T>, Bundle> {
    // The class is paired with a Bundle that bundleOf builds from the key-value pairs.
    return this to bundleOf(*args)
}

@JvmName("fragmentWithArgsOf")
inline fun <T : Any> fragmentWithArgs(fragment: KClass<T>, vararg args: Pair<String, Any?>) = fragment.fragmentWithArgs(*args)

fun Context.wrapContextWithLocale(prefs: PrefManager) =
    ContextWrapper.wrap(this, prefs.language.locale)

fun Context.wrapped(prefs: PrefManager) = wrapContextWithLocale(prefs)

fun Int.dpToPx(context: Context): Int {
    val displayMetrics = context.resources.displayMetrics
    // Scales by densityDpi over the 160 dpi baseline and truncates: 10 at 480 dpi gives 30, and 3
    // at 240 dpi gives 4 because 4.5 is cut down.
    return (this * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
}

fun <T> liveEventListOf(block: LiveEvent<T>.() -> Unit) =
    LiveEvent<T>().apply(block)

fun String?.joinWithSpace(other: String?, splitSign: String = " "): String {
    // A null side yields the other side without a separator: (null, "b") gives "b", ("a", "b")
    // gives "a b". Empty strings are not null, so ("a", "") gives "a ".
    if (this == null && other == null) return ""
    if (this == null || other == null) return this ?: other.orEmpty()

    return "$this$splitSign$other"
}

fun String?.joinWithSeparator(other: String?, delimiter: String) = joinWithSpace(other, delimiter)

// Appends a part that is not empty or "null", on its own line after any earlier part
fun StringBuilder.appendPart(part: String?): StringBuilder {
    // nullIfLiteralNull also rejects empty text, so null, "" and "null" all leave the builder
    // unchanged.
    part.nullIfLiteralNull() ?: return this
    if (isNotEmpty()) append("\n")
    return append(part)
}

fun String?.stripTrailingPort(): String? {
    this ?: return null

    // Two or more colons trigger the cut of the last three characters, so "a:b:80" becomes "a:b",
    // while "host:80" has one colon and is returned unchanged.
    if (split(":").size > 2) {
        return substring(0, length - 3)
    }

    return this
}

// Replaces the first matching Czech value with its translation (the result is lowercased)
fun String?.localizeTranslatorName(context: Context?): String? {
    this ?: return null

    var name: String = this
    // Matching compares the lowercased name with czechValue as stored; only the first matching
    // translator is applied, and a name with no match keeps its original case.
    for (translator in Translator.values()) {
        if (name.lowercase().contains(translator.czechValue).not()) continue
        // Without a context the Czech value stays in place, but the name is still lowercased.
        name = name.lowercase().replace(translator.czechValue, context?.getString(translator.translatedValue) ?: translator.czechValue)
        break
    }
    return name
}

@JvmName("localizeTranslatorNameOf")
fun localizeTranslatorName(name: String?, context: Context?) = name.localizeTranslatorName(context)

fun withImmutableFlag(flag: Int): Int {
    // FLAG_IMMUTABLE is added only on API 30 (R) and above; below that the flag passes through
    // unchanged.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        flag or PendingIntent.FLAG_IMMUTABLE
    } else {
        flag
    }
}

fun String.fromHtml(): Spanned = when {
    // From API 24 (N) compact mode is used; older versions fall back to the deprecated
    // single-argument call.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    else -> @Suppress("DEPRECATION") Html.fromHtml(this)
}

@JvmName("fromHtmlOf")
fun fromHtml(text: String) = text.fromHtml()

fun String.htmlToCharSequence(): CharSequence = fromHtml()

/**
 * The cast throws if getSystemService returns null or another type.
 */
inline val Context.alarmManager
    get() = getSystemService(Context.ALARM_SERVICE) as AlarmManager

inline val Context.notificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * A serialization failure is printed and gives null, not an exception.
 * A null value gives null too, so a preference set to it is removed, not stored as "null".
 */
fun <T> T.toJsonString() = this?.let { tryCatch { Gson().toJson(it) } }

fun String.wrapWithAsterisks() = "*$this*"
fun String?.wrapWithPercent() = "%$this%"

fun Context?.isNetworkAvailable(): Boolean {
    return try {
        // A null context throws at !!, and the catch below turns that, like any other failure,
        // into false.
        val connectivityManager = this!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val networkInfo = connectivityManager.activeNetworkInfo
            // Before API 23 (M), only a connected mobile or Wi-Fi network counts.
            networkInfo != null && networkInfo.isConnected && (networkInfo.type == ConnectivityManager.TYPE_MOBILE || networkInfo.type == ConnectivityManager.TYPE_WIFI)
        } else {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            // From API 23, an active network counts if it has cellular, Wi-Fi or VPN transport;
            // any other transport, such as Ethernet, gives false.
            networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
        }
    } catch (e: Exception) {
        false
    }
}
