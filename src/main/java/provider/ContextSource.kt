package provider

import android.content.Context

/** Something that hands out the context it was built with (the network cache's directory provider). */
interface ContextSource {
    val context: Context
}
