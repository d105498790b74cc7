package logging

import android.util.Log

/** Log of the animation loader, under the tag "LOTTIE". */
object AnimLogger {
    private const val TAG = "LOTTIE"

    /**
     * Marks the step the caller is at. Written only when debug logging is on for the tag, and
     * then names the calling method.
     */
    @JvmStatic
    fun trace() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, Throwable().stackTrace.getOrNull(1)?.toString() ?: "")
        }
    }

    @JvmStatic
    fun warning(message: String) {
        Log.w(TAG, message)
    }
}
