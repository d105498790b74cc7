package inject

import android.content.Context

/** A dependency module that supplies the application context. */
interface ContextModule {
    val context: Context
}
