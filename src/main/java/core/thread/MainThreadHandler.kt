/*
 * Builds main-thread Handlers whose messages are asynchronous where the platform allows it. At
 * class load it wraps one such Handler for the main looper in a MainHandlerDispatcher.
 */
package core.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {

    companion object {
        private val recycler: MainHandlerDispatcher?

        init {
            recycler =
                runCatching {
                    MainHandlerDispatcher(
                        createMainHandler(Looper.getMainLooper()),
                        false
                    )
                }.getOrNull()
        }

        @Volatile
        private var choreographer: Choreographer? = null

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            @Suppress("DEPRECATION")
            return when {
                // From API 28 Handler.createAsync is public and static, so it is invoked with a
                // null receiver.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    val createAsync = Handler::class.java.getDeclaredMethod(
                        "createAsync", Looper::class.java
                    )
                    createAsync.invoke(null, looper) as Handler
                }

                else -> {
                    try {
                        // Below API 28 the hidden (Looper, Callback, boolean) constructor is
                        // called with async true. Only NoSuchMethodException falls back to a plain
                        // Handler; other reflection errors propagate.
                        Handler::class.java
                            .getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                            .newInstance(looper, null, true)
                    } catch (ignored: NoSuchMethodException) {
                        // Hidden constructor absent. Fall back to non-async constructor.
                        Handler(looper)
                    }
                }
            }
        }
    }
}
