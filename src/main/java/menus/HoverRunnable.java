package menus;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Runs when the pointer has rested on an item of a cascading popup: the menu shown after the
 * hovered one is closed, and an enabled item with a submenu opens it (the hovered menu stays open).
 */
public final class HoverRunnable implements Runnable {
    /** MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED. */
    private static final int KEEP_OPEN_ON_SUBMENU_OPENED = 4;

    public final Object listener;
    public final ShownMenu next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public HoverRunnable(Object listener, ShownMenu next, MenuItem item, MenuBuilder menu, int kind) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
