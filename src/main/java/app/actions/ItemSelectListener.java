package app.actions;

import app.model.MenuAction;

/**
 * Callback for a picked MenuAction. It has a single method, so a lambda can implement it.
 * It is the same callback as {@link ListUpdateListener} under another name: a screen sets one as
 * its menuBinding, and the stored-list update reaches onPicked.
 */
public interface ItemSelectListener extends ListUpdateListener {
    void onPicked(MenuAction item);

    @Override
    default void onUpdate(MenuAction action) {
        onPicked(action);
    }
}
