/*
 * Plain Exception subclass, not an IOException, so IOException handlers do not catch it.
 */
package cz.quadato.university.exceptions

class UserNotFoundException : Exception()
