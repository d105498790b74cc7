package provider

import android.content.Context

/** Holds the context a handler factory ([factory.HandlerFactory]) was asked to build on. */
class ContextHandler(@JvmField val context: Context)
