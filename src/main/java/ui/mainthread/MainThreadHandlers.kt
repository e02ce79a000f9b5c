package ui.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

object MainThreadHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Null when the handler cannot be built, for example when reflection fails.
     */
    private val immediate: HandlerDispatcher? = run {
        val context = runCatching {
            HandlerContext(createHandler(Looper.getMainLooper(), invokeImmediately = true))
        }.getOrNull()
        context
    }

    /**
     * Creates and returns [Handler] wrapping specified [Looper].
     * When [invokeImmediately] is set, an asynchronous handler is created where the platform offers one.
     */
    fun createHandler(looper: Looper, invokeImmediately: Boolean): Handler {
        // An asynchronous handler skips sync barriers, so posted work is not held behind layout
        // passes.
        if (invokeImmediately) {
            if (Build.VERSION.SDK_INT >= 28) {
                // From API 28 the public factory is used; earlier levels reach the hidden
                // three-argument constructor.
                val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return createAsync.invoke(null, looper) as Handler
            }
            try {
                return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                    .newInstance(looper, null, true)
            }
            catch (e: NoSuchMethodException) {
                // Fall back to the plain constructor.
            }
        }
        return Handler(looper)
    }
}
