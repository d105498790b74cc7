package entries

/**
 * An entry of a clickable list (app.listeners.ActionClickListener kind 0). While its guard is set,
 * a click on the entry is swallowed instead of reaching the host's callback.
 */
interface Entry {
    val guard: Guard

    interface Guard {
        fun isSet(): Boolean
    }
}
