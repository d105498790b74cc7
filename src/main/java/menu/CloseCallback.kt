package menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/**
 * MenuPresenter.Callback under the names its implementers use: onCloseMenu goes to [onClosed] and
 * onOpenSubMenu to [onOpened].
 */
interface CloseCallback : MenuPresenter.Callback {

    /** The menu [builder] closes; [allClosing] is true when every menu of it closes too. */
    fun onClosed(builder: MenuBuilder, allClosing: Boolean)

    /** A submenu [builder] opens; true when this callback handled it. */
    fun onOpened(builder: MenuBuilder): Boolean

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) =
        onClosed(menu, allMenusAreClosing)

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = onOpened(subMenu)
}
