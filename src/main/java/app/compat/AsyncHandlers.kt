package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates [Handler]s for a looper, through `Handler.createAsync` where the platform has it.
 */
object AsyncHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Wraps a handler on the main looper; a failure is swallowed.
        runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    /**
     * Creates a handler attached to the provided [looper].
     *
     * @param looper The looper, must not be null.
     * @return A new Handler instance.
     */
    fun createHandler(looper: Looper): Handler {
        // API 28 and later use createAsync; older levels reach the three-argument constructor by
        // reflection.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handlerCreateAsync(looper)
        } else {
            handlerCreateAsyncLegacy(looper)
        }
    }

    private fun handlerCreateAsync(looper: Looper): Handler {
        // Static method, so the receiver is null; lookup and invoke failures reach the caller.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }

    // Falls back to a plain handler only when the three-argument constructor is missing.
    private fun handlerCreateAsyncLegacy(looper: Looper): Handler {
        val constructor: Constructor<Handler> = try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // Passing true makes this handler's messages asynchronous; no callback is set.
        return constructor.newInstance(looper, null, true)
    }

}

val initialValue: Int get() = 0
