/*
 * Builds Handlers whose messages can be marked asynchronous on request, using whichever mechanism
 * the running API level offers, and exposes a main-looper coroutine dispatcher built from such a
 * Handler.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any exception while creating the handler or dispatcher is swallowed by runCatching and
     * leaves this null, so callers must cope with a missing dispatcher.
     */
    @JvmField
    val mainDispatcher: HandlerDispatcher? = kotlin.runCatching {
        createHandler(Looper.getMainLooper(),true).asCoroutineDispatcher()
    }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28 the static Handler.createAsync is invoked reflectively and its result
            // cast back to Handler.
            if (Build.VERSION.SDK_INT >= 28) {
                val invoke = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
                return invoke as Handler
            }
            var constructor: Constructor<Handler>? = null
            try {
                // Below API 28 the constructor taking Looper, Callback and a boolean is looked up;
                // passing true asks for async messages.
                constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
            } catch (ignored: NoSuchMethodException) {
                // no async constructor available, a plain Handler is returned below
            }
            if (constructor != null) {
                return constructor.newInstance(looper, null, true)
            }
        }
        // Reached when async is false or no such constructor exists; only NoSuchMethodException is
        // caught, so other reflection errors reach the caller.
        return Handler(looper)
    }
}
