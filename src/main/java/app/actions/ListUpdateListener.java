package app.actions;

import app.model.MenuAction;

/**
 * Told when a list the activity fetched has been stored: the member list (MEM_LIST,
 * MEM_LIST_PROGRESS, through memberCallType) or the state list (STATE). ActionHandler calls it
 * after the records have been handed on for saving.
 */
public interface ListUpdateListener {
    void onUpdate(MenuAction action);
}
