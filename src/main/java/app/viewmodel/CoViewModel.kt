/*
 * Gives ViewModels a coroutine scope on the main dispatcher and helpers that run work and report
 * it as State through LiveData. launchCoroutine wraps a block with Loading, then Success or
 * Failure, and the Failure carries a retry that relaunches the same block. The full loadData
 * either reads local rows or fetches remote data, converts it, optionally stores it and optionally
 * reads it back. On an Exception it falls back to the local rows. The other loadData overloads and
 * getOrLoad only reorder or adapt arguments into that full form, and onCleared cancels the shared
 * job behind every launch.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.LiveEvent
import app.strings.liveEventListOf
import app.strings.logException
import cz.quadato.university.data.rest.State
import cz.quadato.university.data.rest.TryAgainActions
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Base ViewModel whose coroutines run on the main thread (the DAO and Retrofit calls they make
 * suspend) and report progress through State LiveData.
 */
abstract class CoViewModel : ViewModel() {

    /**
     * A supervisor job, so one failing child cancels neither its siblings nor the scope; onCleared
     * cancels it.
     */
    private val job = SupervisorJob()

    // strictly-typed updates via each ViewModel’s `state`
    open val state = MutableLiveData<State>()


    /**
     * Keyed with the CoroutineExceptionHandler key, so it fills the handler slot of the context.
     * Throwables that no try/catch here handles, such as Errors or failures inside launchJob, are
     * printed instead of going to the thread's default handler.
     */
    private val exceptionHandler = ExceptionPrinter(CoroutineExceptionHandler)

    /**
     * Every launch through this scope starts on the main thread and is cancelled together with
     * job.
     */
    protected val scope = CoroutineScope(Dispatchers.Main + job + exceptionHandler)


    /**
     * With a null state nothing is posted. The block's result is turned into a Boolean before it
     * goes into State.Success.
     */
    protected fun <T> launchCoroutine(
        block: suspend CoroutineScope.() -> T,
        onError: ((Exception) -> Unit)? = null,
        state: MutableLiveData<State>? = null
    ) {
        scope.launch {
            try {

                // postValue is asynchronous, so Loading is queued before the block starts.
                state?.postValue(State.Loading)

                val result = block()

                // Worked cases: Int 0 or -3 gives true and 5 gives false; an empty List gives true
                // and a non-empty one false; a Boolean passes through; Unit, null or any other
                // value gives true.
                when (result) {
                    is Int  -> (result <= 0)
                    is List<*> -> result.isEmpty()
                    is Boolean -> result
                    else -> true
                }.apply {
                    // Inside apply, this is the Boolean computed above.
                    state?.postValue(State.Success(this))
                }

            } catch (e: Exception) {

                // The retry action calls launchCoroutine again with the same block, onError and
                // state, which starts a new coroutine.
                state?.postValue(State.Failure(e, TryAgainActions {
                    launchCoroutine(block,onError, state)
                }))

                // onError runs after the Failure is posted and before the exception is logged.
                onError?.invoke(e)

                logException(e)
            }
        }
    }

    /**
     * Full form that the other overloads feed. converter takes nullable input because the adapters
     * cast it back to WebType. result gets the rows plus the exception, if any.
     */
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

        // Posted from the caller's thread before launch, and only when a remote load will happen.
        if (shouldLoadOnline) {
            state?.postValue(State.Loading)
        }

        scope.launch {
            val list = mutableListOf<LocalType>()

            // Offline path: only localUnit runs. Its rows are posted as Success and passed to
            // result with a null exception.
            if (shouldLoadOnline.not()) {
                val offlineData = localUnit()

                state?.postValue(State.Success(offlineData))

                result(offlineData, null)

                return@launch
            }

            try {

                // With onlineVyuka set, both calls run one after the other and their converted
                // rows are joined, webUnit's first. For example, 3 rows and 2 rows give 5.
                var onlineData: List<LocalType>? = null
                if (onlineVyuka != null) {
                    list.addAll(converter(webUnit.invoke()))
                    list.addAll(converter(onlineVyuka.invoke()))
                    onlineData = list
                }

                (onlineData ?: converter(webUnit.invoke())).apply {
                    // Stores before any read-back, so a loadFromLocal read sees the rows just
                    // saved.
                    onlineToDatabase?.invoke(this)

                    // With loadFromLocal, the reported rows come from localUnit rather than the
                    // converted remote ones.
                    val data = if (loadFromLocal) localUnit() else this
                    state?.postValue(State.Success(data))

                    result(data, null)
                }

            } catch (e: Exception) {

                // Any Exception from the fetch, conversion, save or read-back lands here. This
                // localUnit call is outside the try, so an exception it throws goes to the scope's
                // handler.
                val fallback = localUnit()

                // Posts Success, not Failure, with the fallback rows, the exception and a retry
                // that reruns the full loadData with the same arguments.
                state?.postValue(State.Success(fallback, e, TryAgainActions {
                    loadData(shouldLoadOnline, webUnit, onlineVyuka, localUnit, converter, onlineToDatabase, state, loadFromLocal, result)
                }))

                // The non-null exception lets the caller tell the fallback rows from a fresh load.
                result(fallback, e)

                logException(e)
            }
        }
    }

    /**
     * The forceRemote form: with showLoading the progress goes to [state], and the rows handed to
     * onFinished are read back through localFunction after the remote ones are stored, so they
     * carry what only the local data has.
     */
    protected fun <WebType, LocalType> loadData(forceRemote: Boolean,
                                                remoteFunction: suspend () -> WebType,
                                                localFunction: suspend () -> List<LocalType>,
                                                remoteMapFunction: (WebType) -> List<LocalType>,
                                                remoteDataAction: (suspend (List<LocalType>) -> Unit)? = null,
                                                showLoading: Boolean = true,
                                                onFinished: (List<LocalType>, Exception?) -> Unit
    ) = loadData(forceRemote, remoteFunction, null, localFunction, { remoteMapFunction(it as WebType) }, remoteDataAction,
            if (showLoading) state else null, true, onFinished)

    /** The force form, in the order of the full one; onlyLiveData reads the stored rows back. */
    protected fun <WebType, LocalType> loadData(force: Boolean,
                                                loadLocal: suspend () -> List<LocalType>,
                                                fetchRemote: suspend () -> WebType,
                                                prepare: (WebType?) -> List<LocalType>,
                                                save: (suspend (List<LocalType>) -> Unit)? = null,
                                                state: MutableLiveData<State>? = this.state,
                                                onlyLiveData: Boolean = false,
                                                result: (List<LocalType>, Exception?) -> Unit
    ) = loadData(force, fetchRemote, null, loadLocal, prepare, save, state, onlyLiveData, result)

    /** The apiCall form: extractStaleData gives the stored rows used offline or on failure. */
    protected fun <WebType, LocalType> loadData(shouldLoadOnline: Boolean,
                                                apiCall: suspend () -> WebType,
                                                extractData: (WebType) -> List<LocalType>,
                                                saveData: (suspend (List<LocalType>) -> Unit)? = null,
                                                extractStaleData: suspend () -> List<LocalType>,
                                                postProcess: (List<LocalType>, Exception?) -> Unit
    ) = loadData(shouldLoadOnline, apiCall, null, extractStaleData, { extractData(it as WebType) }, saveData, result = postProcess)

    /**
     * The cached form: fresh cached data skips the remote load; new rows replace the stored ones
     * (dropDatabase, then saveToDb), and getFromDb reads the stored rows.
     */
    protected fun <WebType, LocalType> loadData(cached: Boolean,
                                                load: suspend () -> WebType,
                                                dropDatabase: (suspend () -> Unit)? = null,
                                                toDbModel: (WebType) -> List<LocalType>,
                                                saveToDb: (suspend (List<LocalType>) -> Unit)? = null,
                                                getFromDb: suspend () -> List<LocalType>,
                                                onResult: (List<LocalType>, Exception?) -> Unit
    ) = loadData(!cached, load, null, getFromDb, { toDbModel(it as WebType) }, {
        // Runs as the store step of the full form, so the drop and save happen only on the remote
        // path, when cached is false. The drop always comes first.
        dropDatabase?.invoke()
        saveToDb?.invoke(it)
    }, result = onResult)

    /** Gets the stored rows, or loads them remotely while none are stored yet. */
    protected fun <WebType, LocalType> getOrLoad(remote: suspend () -> WebType,
                                                 local: suspend () -> List<LocalType>,
                                                 mapper: (WebType) -> List<LocalType>,
                                                 store: (suspend (List<LocalType>) -> Unit)? = null,
                                                 result: (List<LocalType>, Exception?) -> Unit
    ) {
        scope.launch {
            // local() is read once here to choose the path. The nested loadData then launches its
            // own coroutine and calls local again: at once if rows exist, or only on failure if
            // the remote load runs.
            loadData(local().isEmpty(), remote, null, local, { mapper(it as WebType) }, store, result = result)
        }
    }

    /** A one-off LiveData the block fills in (it may launch and post later). */
    protected fun <T> single(block: LiveEvent<T>.() -> Unit) = liveEventListOf(block)

    /**
     * Shorthand for postValue, so the value arrives asynchronously on the main thread.
     */
    protected fun <T> MutableLiveData<T>.post(value: T) = postValue(value)

    /**
     * Runs block only when the receiver is false.
     */
    protected inline fun Boolean.ifFalseDo(block: () -> Unit) {
        if (!this) block()
    }

    /**
     * Public entry that posts to this ViewModel's own state, with the result mapped to a Boolean
     * as in launchCoroutine.
     */
    fun launch(block: suspend CoroutineScope.() -> Any?) = launchCoroutine(block, null, state)

    /**
     * Same as launch but with a caller-chosen state; a null state posts nothing.
     */
    protected fun launchWithState(block: suspend CoroutineScope.() -> Any?, state: MutableLiveData<State>?) = launchCoroutine(block, null, state)

    /** The block-only forms (also with a trailing lambda) run a side job that posts no state. */
    protected fun <T> launchCoroutine(block: suspend CoroutineScope.() -> T) = launchCoroutine(block, null, null)
    /**
     * Passes a null state, so it behaves like the block-only launchCoroutine above.
     */
    protected fun launchWithState(block: suspend CoroutineScope.() -> Any?) = launchCoroutine(block, null, null)

    /** Fire-and-forget work in the background, with no state. */
    protected fun launchJob(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

    /**
     * After this, launches through scope, including retry actions, start already cancelled and
     * their blocks do not run.
     */
    override fun onCleared() {
        job.cancel()
    }

    /** Custom handler just prints stack trace */
    private class ExceptionPrinter(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        /**
         * Only prints the stack trace; the failed coroutine is not restarted.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }

    }

}
