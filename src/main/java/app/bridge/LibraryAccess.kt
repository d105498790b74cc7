package app.bridge

/**
 * Reaches fields and methods that a library keeps to its own package. The merged callbacks of this
 * package do work the libraries normally do inside themselves (AppCompat panels, CoordinatorLayout
 * insets, bottom sheet callbacks, fragment results); they read and change the library's own state
 * through this, so they act on the same objects the library uses.
 */
internal object LibraryAccess {

    /** The value of field [name] declared by [type] on [owner]. */
    fun get(owner: Any, type: Class<*>, name: String): Any? = field(type, name).get(owner)

    fun set(owner: Any, type: Class<*>, name: String, value: Any?) {
        field(type, name).set(owner, value)
    }

    /** Calls method [name] declared by [type] with [params] on [owner] with [args]. */
    fun call(owner: Any, type: Class<*>, name: String, params: Array<Class<*>>, vararg args: Any?): Any? {
        val method = type.getDeclaredMethod(name, *params)
        method.isAccessible = true
        return method.invoke(owner, *args)
    }

    private fun field(type: Class<*>, name: String) =
        type.getDeclaredField(name).also { it.isAccessible = true }
}
