package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

/**
 * "Share" button of a dialog: hands text (the payment link) to the system share sheet. Only kind
 * 0 is used.
 */
class ShareListener(
    @JvmField val kind: Int,
    @JvmField val text: String,
    @JvmField val activity: Activity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, "Share via"))
    }
}
