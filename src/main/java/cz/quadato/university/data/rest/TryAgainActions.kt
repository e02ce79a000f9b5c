/*
 * Holds the no-argument callback that Success and Failure carry for retrying.
 */
package cz.quadato.university.data.rest

class TryAgainActions(val method: () -> Unit)
