/*
 * Wraps one non-null string value as a data class.
 */
package cz.quadato.university.data.rest.dto.response

data class ValueContainer(val value: String)
