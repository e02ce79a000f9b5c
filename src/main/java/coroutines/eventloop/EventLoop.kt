/*
 * Coroutine dispatcher base holding a lazily created ring buffer of EventTask items, filled at the
 * tail by enqueue and drained one task per processNextTask call from the head. A use counter, with
 * unconfined uses weighted by 2^32, calls shutdown when it falls to zero after a confined use.
 */
package coroutines.eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.ArrayQueue

abstract class EventLoop : CoroutineDispatcher() {

    private var useCount = 0L
    private var isShutdownRequested = false

    private var _queue: ArrayQueue<EventTask<*>>? = null

    fun enqueue(task: EventTask<*>) {
        val queue = _queue ?: ArrayQueue<EventTask<*>>().also { _queue = it }

        queue.let {
            it.elements[it.tail] = task
            // Masking with size minus one wraps the index, which relies on the capacity being a
            // power of two; doubling keeps it one.
            it.tail = (it.elements.size - 1) and (it.tail + 1)
            if (it.tail == it.head) {
                // Overflow: double the buffer and unwrap the ring so it starts at index 0
                val oldCapacity = it.elements.size
                val newCapacity = oldCapacity shl 1

                val buffer = arrayOfNulls<Any>(newCapacity)
                // With capacity 4 and head 2, elements 2..3 move to 0..1 and elements 0..1 move to
                // 2..3, so head becomes 0 and tail becomes 4.
                it.elements.copyInto(buffer, startIndex = it.head)
                it.elements.copyInto(buffer, destinationOffset = it.elements.size - it.head, endIndex = it.head)
                it.elements = buffer
                it.head = 0
                it.tail = oldCapacity
            }
        }
    }

    internal fun processNextTask(): Boolean {
        val queue = _queue ?: return false
        val task = if (queue.head != queue.tail) {
            val task = queue.elements[queue.head]!! as EventTask<*>
            queue.elements[queue.head] = null
            queue.head = (queue.head + 1) and (queue.elements.size - 1)
            task
        } else {
            null
        }
        task?.run()
        return task != null
    }

    internal fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        if (isShutdownRequested) shutdown()
    }

    /**
     * Unconfined uses add 2^32, so isUnconfinedLoopActive tests the upper bits while plain uses
     * count in the lower ones.
     */
    internal fun useCountDelta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    open fun shutdown() {}

    internal fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) isShutdownRequested = true
    }

    internal fun isUnconfinedLoopActive() = useCount >= (1L shl 32)

    internal open fun nextTime(): Long {
        if (!processNextTask()) return Long.MAX_VALUE
        return 0L
    }
}
