package app.errors

import android.content.Context
import cz.quadato.university.R
import cz.quadato.university.exceptions.NoContentException
import cz.quadato.university.exceptions.NoInternetException
import cz.quadato.university.exceptions.UnauthorizedException
import java.net.UnknownHostException

/** The text the empty views show for this kind of failure, for an exception without a message. */
fun Exception.localize(context: Context): String = context.getString(
    when (this) {
        is NoContentException -> R.string.no_items
        is UnauthorizedException -> R.string.unauthorized
        is NoInternetException, is UnknownHostException -> R.string.no_internet_connection
        else -> R.string.unknown_error
    }
)
