package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.strings.logException
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.TryAgainActions
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base ViewModel whose coroutines run on IO and report progress through State LiveData.
 */
abstract class CoViewModel : ViewModel() {

    private val job = Job()

    // strictly-typed updates via each ViewModel’s `state`
    val state = MutableLiveData<State>()


    /**
     * Exceptions that escape a coroutine are printed here rather than passed to the default
     * handler.
     */
    private val exceptionHandler = ExceptionPrinter(CoroutineExceptionHandler)

    protected val scope = CoroutineScope(Dispatchers.IO + job + exceptionHandler)


    private fun <T> launchCoroutine(
        block: suspend CoroutineScope.() -> T,
        onError: ((Exception) -> Unit)? = null,
        state: MutableLiveData<State>? = null
    ) {
        scope.launch(Dispatchers.IO) {
            try {

                state?.postValue(State.Loading)

                val result = block()

                // The posted value is a Boolean, not the result: an Int gives true when <= 0 (3
                // gives false, 0 gives true), a List gives true when empty, a Boolean passes
                // through, and any other type gives true.
                when (result) {
                    is Int  -> (result <= 0)
                    is List<*> -> result.isEmpty()
                    is Boolean -> result
                    else -> true
                }.apply {
                    state?.postValue(State.Success(this))
                }

            } catch (e: Exception) {

                // Retry relaunches the same block with the same onError and state, so it posts
                // Loading again.
                state?.postValue(State.Failure(e, TryAgainActions {
                    launchCoroutine(block,onError, state)
                }))

                onError?.invoke(e)

                logException(e)
            }
        }
    }

    protected fun <WebType, LocalType> loadData(shouldLoadOnline: Boolean,
                                                webUnit: suspend () -> WebType,
                                                onlineVyuka: (suspend () -> WebType)? = null,
                                                localUnit: suspend () -> List<LocalType>,
                                                converter: (WebType?) -> List<LocalType>,
                                                onlineToDatabase: (suspend (list: List<LocalType>) -> Unit)? = null,
                                                state: MutableLiveData<State>? = this.state,
                                                loadFromLocal: Boolean = false,
                                                result: (List<LocalType>, Exception?) -> Unit,
    ) {

        if (shouldLoadOnline) {
            // Only the online path shows Loading; the offline path posts Success directly.
            state?.postValue(State.Loading)
        }

        scope.launch(Dispatchers.IO) {
            val list = mutableListOf<LocalType>()

            if (shouldLoadOnline.not()) {
                val offlineData = localUnit()

                state?.postValue(State.Success(offlineData))

                result(offlineData, null)

                return@launch
            }

            try {

                var onlineData: List<LocalType>? = null
                if (onlineVyuka != null) {
                    // When onlineVyuka is given, both sources are converted and concatenated,
                    // webUnit rows first.
                    list.addAll(converter(webUnit.invoke()))
                    list.addAll(converter(onlineVyuka.invoke()))
                    onlineData = list
                }

                (onlineData ?: converter(webUnit.invoke())).apply {
                    // The online list is stored before localUnit may be read back, so with
                    // loadFromLocal the posted data includes the rows just saved.
                    onlineToDatabase?.invoke(this)

                    val data = if (loadFromLocal) localUnit() else this
                    state?.postValue(State.Success(data))

                    result(data, null)
                }

            } catch (e: Exception) {

                // Any online failure still ends in Success with the local rows plus the exception.
                // An exception from localUnit here is not caught by this block.
                val fallback = localUnit()

                state?.postValue(State.Success(fallback, e, TryAgainActions {
                    loadData(shouldLoadOnline, webUnit, onlineVyuka, localUnit, converter, onlineToDatabase, state, loadFromLocal, result)
                }))

                result(fallback, e)

                logException(e)
            }
        }
    }

    protected fun launch(block: suspend CoroutineScope.() -> Any?) = launchCoroutine(block, null, state)

    protected fun launchWithState(block: suspend CoroutineScope.() -> Any?, state: MutableLiveData<State>) = launchCoroutine(block, null, state)

    override fun onCleared() {
        // Cancelling the shared job stops every coroutine launched through scope, and scope cannot
        // launch anything afterwards.
        job.cancel()
    }

    /** Custom handler just prints stack trace */
    private class ExceptionPrinter(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }

    }

}
