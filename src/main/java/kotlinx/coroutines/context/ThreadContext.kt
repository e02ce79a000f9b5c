package kotlinx.coroutines.context

import com.google.firebase.crashlytics.internal.common.RoomUserDao
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val NO_THREAD_ELEMENTS = RoomUserDao("NO_THREAD_ELEMENTS", 2)

// Counts the thread context elements; a lone element is returned as itself
private val countAllFold = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        // A count that is not an Int means one element was seen, so it counts as 1 and the next
        // makes 2. No elements leaves 0; three give 3.
        val counter = count as? Int ?: 1
        if (counter == 0) element else counter + 1
    } else {
        count
    }
}

// Finds the first thread context element of the context
private val findThreadElementFold = { result: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    result ?: element as? ThreadContextElement<*>
}

// Updates every thread context element and stores it together with its previous state
private val collectThreadElementsFold =
    { list: ListPicker, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            val value = element.updateThreadContext(list.context)
            val index = list.index
            // Value and element share one index, so each element keeps the previous state its
            // restore needs.
            list.value[index] = value
            list.jobThan[index] = element
            list.index = index + 1
        }
        list
    }


internal fun restoreThreadContext(
    context: CoroutineContext,
    oldState: Any?
) {
    // The shape of the state from updateThreadContext picks the restore: the marker, a ListPicker,
    // or the lone element's old state.
    when {
        oldState === NO_THREAD_ELEMENTS ->
            return
        oldState is ListPicker -> with(oldState) {
            // restore in the reverse order of the update
            for (index in jobThan.indices.reversed()) {
                jobThan[index]!!.restoreThreadContext(context, value[index])
            }
        }

        else -> (context.fold(null, findThreadElementFold) as ThreadContextElement<Any?>)
            .restoreThreadContext(context, oldState)
    }
}

internal fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?
): Any? {
    // A non-null oldState skips the scan and is used as the count or lone element.
    val state = oldState ?: context.fold(0, countAllFold)!!
    return when {
        // With no thread elements, the marker makes restore do nothing.
        state === 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ListPicker(context, state), collectThreadElementsFold)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
