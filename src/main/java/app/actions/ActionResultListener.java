/*
 * Callback that receives a picked MenuAction together with a string payload.
 */
package app.actions;

import app.model.MenuAction;

public interface ActionResultListener {
    void onResult(MenuAction item, String payload);
}
