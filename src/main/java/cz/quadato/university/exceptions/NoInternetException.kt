/*
 * Extends IOException, so any handler that catches IOException also catches it; it carries no
 * message.
 */
package cz.quadato.university.exceptions

import java.io.IOException

class NoInternetException : IOException()
