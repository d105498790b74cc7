package apiutil

import android.util.Log

/** Writes one line per API call (method name and member code) to the log. */
object ApiLogger {

    @JvmStatic
    fun log(tag: String, params: Map<*, *>) {
        Log.d(tag, params.entries.joinToString(", ") { "${it.key}=${it.value}" })
    }
}
