package popups

import android.app.Dialog

/** A confirmation popup; dialog is the shown dialog, closed after its action has run. */
class ConfirmPopup {
    @JvmField
    var dialog: Dialog? = null
}
