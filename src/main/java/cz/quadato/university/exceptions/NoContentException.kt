/*
 * Marker exception with no message, cause or fields, so callers can tell it apart only by its
 * type.
 */
package cz.quadato.university.exceptions

class NoContentException : Exception()
