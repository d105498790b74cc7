package app.voice;

import android.app.Dialog;
import android.speech.SpeechRecognizer;

import speech.TransactionItem;

/**
 * The two buttons of the listening dialog. Mode 0 (submit) stops listening, so the recognizer delivers what it heard
 * to VoiceRecognitionListener; mode 1 (cancel) closes the dialog and ends the session.
 */
public final class DialogHolder implements Runnable {
    public final TransactionItem controller;
    public final int mode;

    public DialogHolder(TransactionItem controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            SpeechRecognizer recognizer = controller.recognizer;
            if (recognizer != null) {
                recognizer.stopListening();
            }
            return;
        }
        Dialog dialog = controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        controller.reset();
    }
}
