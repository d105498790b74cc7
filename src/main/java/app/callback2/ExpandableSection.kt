package app.callback2

/**
 * The drop-down end icon of an exposed drop-down menu (Material's drop-down end-icon delegate,
 * which the library keeps package-private). Clicking the icon (ActionClickListener kind 1) shows
 * the drop-down when it is hidden and hides it when it is shown.
 */
interface ExpandableSection {
    fun toggle()
}
