package speech

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import android.util.Log
import com.vallatec.activity.ParentActivity
import voice.SpeechResultHandler

/**
 * The toolbar's voice search. ActionHandler (kind 8) creates the recognizer, shows the listening dialog and arms an
 * 8 s timeout on [handler]; app.voice.VoiceRecognitionListener hands the recognised text to [callback]. ParentActivity
 * creates one per activity and destroys the recognizer in onDestroy.
 */
class TransactionItem(@JvmField val activity: ParentActivity, @JvmField val callback: SpeechResultHandler) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var recognizer: SpeechRecognizer? = null
    @JvmField var dialog: Dialog? = null
    @JvmField var startTime = 0L
    @JvmField val logger = Logger

    /** Ends a listening session: the timeout is dropped, the recognizer released and the dialog forgotten. */
    fun reset() {
        handler.removeCallbacksAndMessages(null)
        recognizer?.let {
            try { it.cancel() } catch (ignored: Exception) { }
            try { it.destroy() } catch (ignored: Exception) { }
        }
        recognizer = null
        dialog = null
    }

    object Logger {
        fun e(message: String) {
            Log.e("VoiceSearch", message)
        }
    }
}
