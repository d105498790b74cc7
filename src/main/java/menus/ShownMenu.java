package menus;

import androidx.appcompat.view.menu.MenuBuilder;

/** One menu of a cascading popup that is on screen (the first is the root, each next a submenu). */
public final class ShownMenu {
    public final MenuBuilder menu;

    public ShownMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}
