package app.bridge

import android.content.Context
import android.view.Menu
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.material.bottomsheet.BottomSheetDialog
import compat.PanelState
import fragment.PendingRequest
import javax.inject.Provider
import okhttp3.internal.concurrent.TaskRunner

// The library state DispatchCallback works on, under the names it uses. Each of these reads or
// changes the library's own (non-public) member of the same meaning.

// AppCompat's delegate (AppCompatDelegateImpl): its panels and window.
private val delegateImpl: Class<*> by lazy { Class.forName("androidx.appcompat.app.AppCompatDelegateImpl") }
private val panelStateClass: Class<*> by lazy {
    Class.forName("androidx.appcompat.app.AppCompatDelegateImpl\$PanelFeatureState")
}

/** The delegate's panels by feature id; null until the first panel was made. */
internal val AppCompatDelegate.panels: Array<PanelState?>?
    get() = (LibraryAccess.get(this, delegateImpl, "mPanels") as Array<*>?)
        ?.map { state -> state?.let { PanelState(it) } }?.toTypedArray()

/** Tells the window callback that [panel] closed (only if it was open and the delegate lives). */
internal fun AppCompatDelegate.notifyPanelClosed(featureId: Int, panel: PanelState?, menu: Menu?) {
    LibraryAccess.call(
        this, delegateImpl, "callOnPanelClosed",
        arrayOf(Int::class.javaPrimitiveType!!, panelStateClass, Menu::class.java),
        featureId, panel?.state, menu
    )
}

/** Closes [panel]; with [doCallback] the window callback hears about it. */
internal fun AppCompatDelegate.closePanel(panel: PanelState, doCallback: Boolean) {
    LibraryAccess.call(
        this, delegateImpl, "closePanel",
        arrayOf(panelStateClass, Boolean::class.javaPrimitiveType!!),
        panel.state, doCallback
    )
}

internal val AppCompatDelegate.hasActionBar: Boolean
    get() = LibraryAccess.get(this, delegateImpl, "mHasActionBar") as Boolean

internal val AppCompatDelegate.window: Window
    get() = LibraryAccess.get(this, delegateImpl, "mWindow") as Window

internal val AppCompatDelegate.destroyed: Boolean
    get() = LibraryAccess.get(this, delegateImpl, "mIsDestroyed") as Boolean

// ActionMenuView's listeners.
internal val ActionMenuView.mOnMenuItemClickListener: ActionMenuView.OnMenuItemClickListener?
    get() = LibraryAccess.get(this, ActionMenuView::class.java, "mOnMenuItemClickListener")
            as ActionMenuView.OnMenuItemClickListener?

internal val ActionMenuView.mMenuBuilderCallback: MenuBuilder.Callback?
    get() = LibraryAccess.get(this, ActionMenuView::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?

/** MenuBuilder.Callback's onMenuModeChange under the name the callbacks here use. */
internal fun MenuBuilder.Callback.onMenuPrepared(menu: MenuBuilder) = onMenuModeChange(menu)

// CoordinatorLayout's last insets and status bar flag.
internal var CoordinatorLayout.mLastInsets: WindowInsetsCompat?
    get() = LibraryAccess.get(this, CoordinatorLayout::class.java, "mLastInsets") as WindowInsetsCompat?
    set(value) = LibraryAccess.set(this, CoordinatorLayout::class.java, "mLastInsets", value)

internal var CoordinatorLayout.mDrawStatusBarBackground: Boolean
    get() = LibraryAccess.get(this, CoordinatorLayout::class.java, "mDrawStatusBarBackground") as Boolean
    set(value) = LibraryAccess.set(this, CoordinatorLayout::class.java, "mDrawStatusBarBackground", value)

/** The insets' implementation; WindowInsetsCompat hands isConsumed() and the like on to it unchanged. */
internal val WindowInsetsCompat.impl: WindowInsetsCompat
    get() = this

// BottomSheetDialog's edge-to-edge callback and sheet, BottomSheetBehavior's callbacks.
internal var BottomSheetDialog.edgeToEdgeCallback: BottomSheetBehavior.BottomSheetCallback?
    get() = LibraryAccess.get(this, BottomSheetDialog::class.java, "edgeToEdgeCallback")
            as BottomSheetBehavior.BottomSheetCallback?
    set(value) = LibraryAccess.set(this, BottomSheetDialog::class.java, "edgeToEdgeCallback", value)

/** The sheet view inside the dialog's container (set up before any insets arrive). */
internal val BottomSheetDialog.sheetContainer: FrameLayout
    get() = LibraryAccess.get(this, BottomSheetDialog::class.java, "bottomSheet") as FrameLayout

@Suppress("UNCHECKED_CAST")
internal val BottomSheetBehavior<*>.callbacks: ArrayList<BottomSheetBehavior.BottomSheetCallback>
    get() = LibraryAccess.get(this, BottomSheetBehavior::class.java, "callbacks")
            as ArrayList<BottomSheetBehavior.BottomSheetCallback>

/**
 * Hands the dialog's window to an edge-to-edge callback. The callback of the material version in
 * use (1.4) sets the status bar icons through the sheet view itself, so it needs no window.
 */
@Suppress("UNUSED_PARAMETER")
internal fun BottomSheetBehavior.BottomSheetCallback.setWindow(window: Window?) {
}

// FragmentManager's launched requests and fragment lookup.
internal val FragmentManager.pendingRequests: PendingRequests
    get() = PendingRequests(this)

internal val FragmentManager.fragmentStore: FragmentLookup
    get() = FragmentLookup(this)

/** The requests [manager] launched for its fragments, oldest first. */
internal class PendingRequests(private val manager: FragmentManager) {
    /** Removes and returns the oldest request, or null when none waits. */
    fun pollFirst(): PendingRequest? {
        val launched = LibraryAccess.get(manager, FragmentManager::class.java, "mLaunchedFragments") as java.util.ArrayDeque<*>
        val info = launched.pollFirst() ?: return null
        return PendingRequest(LibraryAccess.get(info, info.javaClass, "mWho") as String,
            LibraryAccess.get(info, info.javaClass, "mRequestCode") as Int)
    }
}

/** Finds the fragments of [manager] by their internal name. */
internal class FragmentLookup(private val manager: FragmentManager) {
    fun findFragmentByWho(who: String): Fragment? =
        LibraryAccess.call(manager, FragmentManager::class.java, "findFragmentByWho", arrayOf(String::class.java), who)
            as Fragment?
}

// OkHttp's task runner.
/** The task runner all of OkHttp's background work shares. */
internal val TaskRunner.Companion.shared: TaskRunner
    get() = TaskRunner.INSTANCE

// Datatransport's backend creation context factory.
/**
 * A new CreationContextFactory of datatransport for [context] with the two clocks, made by the
 * library's own factory (the class itself is not public).
 */
internal fun creationContextFactory(context: Context, wallClock: Clock, monotonicClock: Clock): Any {
    val factory: Provider<*> = CreationContextFactory_Factory.create({ context }, { wallClock }, { monotonicClock })
    return factory.get()!!
}
