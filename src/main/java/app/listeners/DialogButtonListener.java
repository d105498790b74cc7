package app.listeners;

import android.view.View;

import speech.TransactionItem;

/**
 * A button of the voice search's listening dialog: kind 15 is cancel, kind 16 submit; the action does the work.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Runnable action;
    public final TransactionItem controller;

    public DialogButtonListener(int kind, Runnable action, TransactionItem controller) {
        this.kind = kind;
        this.action = action;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        action.run();
    }
}
