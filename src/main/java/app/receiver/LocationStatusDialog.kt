package app.receiver

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.DrawableRes
import com.vallatec.activity.ParentActivity

/**
 * The dialog RefreshReceiver shows when the GPS provider is switched on or off while a screen is
 * visible. It is a stateless helper, so every access gives a fresh one bound to the activity.
 */
val ParentActivity.statusDialog: LocationStatusDialog
    get() = LocationStatusDialog(this)

class LocationStatusDialog(private val context: Context) {

    /**
     * A plain alert with a framework icon (android.R.drawable.*), the title and the message, closed
     * by its single OK button.
     */
    fun showStatusDialog(@DrawableRes iconRes: Int, title: String, message: String) {
        AlertDialog.Builder(context)
            .setIcon(iconRes)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
