package menus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The state of a cascading popup menu that its item-hover listener (app.handler.CallbackHandler with
 * this popup as target) works on: the menus on screen, root first, and the handler on which the
 * delayed submenu opening is posted (tokened by the menu it belongs to).
 */
public final class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShownMenu> showingMenus = new ArrayList<>();
}
