package menu

import androidx.appcompat.view.menu.MenuBuilder

/**
 * MenuBuilder.Callback under the names its implementers use: onMenuModeChange goes to
 * [onMenuPrepared]; onMenuItemSelected keeps its name.
 */
interface ContextHolder : MenuBuilder.Callback {

    /** The menu's presentation mode changed, so it is prepared again. */
    fun onMenuPrepared(menu: MenuBuilder)

    override fun onMenuModeChange(menu: MenuBuilder) = onMenuPrepared(menu)
}
