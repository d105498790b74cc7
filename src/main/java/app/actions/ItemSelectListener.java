package app.actions;

import app.model.MenuAction;

/**
 * Callback for a picked MenuAction. It has a single method, so a lambda can implement it.
 */
public interface ItemSelectListener {
    void onPicked(MenuAction item);
}
