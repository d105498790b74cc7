package compat

import androidx.appcompat.view.menu.MenuBuilder
import app.bridge.LibraryAccess

/**
 * One panel of an AppCompat delegate. The library's own panel state
 * (AppCompatDelegateImpl.PanelFeatureState) is not public, so this wraps that object and reads
 * its fields.
 */
class PanelState internal constructor(@JvmField val state: Any) {

    /** The window feature this panel belongs to (0 for the options menu). */
    val featureId: Int
        get() = LibraryAccess.get(state, state.javaClass, "featureId") as Int

    /** The menu shown in this panel, or null before one was created. */
    val menu: MenuBuilder?
        get() = LibraryAccess.get(state, state.javaClass, "menu") as MenuBuilder?
}
