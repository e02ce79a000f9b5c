/*
 * Models a load as Loading, as Success (which records only emptiness plus an optional error), or
 * as Failure, each result optionally carrying a retry callback.
 */
package cz.quadato.university.data.rest

sealed class State {

    object Loading : State()
    class Success(
        val isEmpty: Boolean,
        val error: Exception? = null,
        val tryAgainActions: TryAgainActions? = null
    ) : State() {
        constructor(list: List<*>, error: Exception? = null, tryAgainActions: TryAgainActions? = null) : this(list.isEmpty(), error, tryAgainActions)
    }


    class Failure(val error: Exception, val tryAgainActions: TryAgainActions? = null) : State()

}
