package menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/**
 * MenuPresenter.Callback under the names its implementers use: onCloseMenu goes to
 * [onPanelClosed] and onOpenSubMenu to [onMenuOpened].
 */
interface PresenterCallback : MenuPresenter.Callback {

    /** The menu [menu] closes; [allMenusAreClosing] is true when every menu of it closes too. */
    fun onPanelClosed(menu: MenuBuilder, allMenusAreClosing: Boolean)

    /** A submenu opens; true when this callback handled it. */
    fun onMenuOpened(subMenu: MenuBuilder): Boolean

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) =
        onPanelClosed(menu, allMenusAreClosing)

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = onMenuOpened(subMenu)
}
