/*
 * IOException subclass that exposes requestUrl and responseCode, with every constructor argument
 * defaulting to null.
 */
package cz.quadato.university.exceptions

import java.io.IOException

class RequestFailedException(
    university: String? = null,
    username: String? = null,
    val requestUrl: String? = null,
    val responseCode: String? = null
) : IOException()
