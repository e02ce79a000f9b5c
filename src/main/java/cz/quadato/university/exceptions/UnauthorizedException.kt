/*
 * IOException subclass with no message, whose two secondary constructors both delegate to the
 * no-argument primary constructor.
 */
package cz.quadato.university.exceptions

import java.io.IOException

class UnauthorizedException() : IOException() {
    constructor(university: String?, username: String?, url: String?, code: Int) : this()
    constructor(university: String?, username: String?, url: String?) : this()
}
