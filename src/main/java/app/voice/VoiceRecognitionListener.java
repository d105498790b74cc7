package app.voice;

import android.app.Dialog;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import java.util.ArrayList;

import speech.TransactionItem;

/**
 * Listens to the voice search's recognizer: the first final result goes to
 * the controller's callback, and an error ends the session.
 */
public final class VoiceRecognitionListener implements RecognitionListener {
    public final TransactionItem controller;

    public VoiceRecognitionListener(TransactionItem controller) {
        this.controller = controller;
    }

    private void finish() {
        Dialog dialog = controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        controller.reset();
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        finish();
        if (texts != null && !texts.isEmpty()) {
            controller.callback.invoke(texts.get(0));
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onError(int error) {
        finish();
        controller.logger.e("Voice recognition error " + error);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
