package app.ui.input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.vallatec.customViews.CommonSpinnerView

/** Rows shown in the spinner's selection dialog (the items, narrowed by the dialog's search). */
val CommonSpinnerView.tags: ArrayList<String>
    get() = extraItems

/** All items of the spinner, in the order they were set. */
val CommonSpinnerView.items: ArrayList<String>
    get() = defaultItems

/** Values paired with items by index; empty when the items are their own values. */
val CommonSpinnerView.ids: ArrayList<String>
    get() = defaultIds

/** Focuses this view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
