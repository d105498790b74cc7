/*
 * Handles a tap on a row of a spinner's pick-list dialog. It copies the chosen entry into the
 * CommonSpinnerView's selection fields and shown text, clears the error, and notifies the
 * listener. It then dismisses the dialog and moves input on to the field named by nextFieldId.
 */
package app.ui.input

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import com.vallatec.R
import com.vallatec.customViews.CommonSpinnerView
import com.vallatec.customViews.SmartInputField

class SpinnerItemClickListener(
    @JvmField val spinner: CommonSpinnerView,
    @JvmField val dialog: Dialog
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
        // position indexes tags, not items, so the entry is looked up again in items. For example,
        // tags ["B"], items ["A","B"] and ids ["10","20"] at position 0 give item "B", position 1
        // and value "20". With no ids, the text itself is the value.
        val selectedItem = spinner.tags[position]
        spinner.selectedItem = selectedItem
        spinner.selectedPosition = spinner.items.indexOf(selectedItem)
        spinner.selectedValue =
            if (spinner.ids.isEmpty()) spinner.selectedItem else spinner.ids[spinner.selectedPosition]
        spinner.selectedText.setText(spinner.selectedItem)
        spinner.selectedText.setTextColor(spinner.context.getColor(R.color.black))
        spinner.hideError()

        spinner.onItemSelectedListener?.invoke(
            spinner.selectedItem,
            spinner.selectedValue,
            spinner.selectedPosition
        )
        spinner.animateBounce()
        dialog.dismiss()

        val nextView = if (spinner.nextFieldId != View.NO_ID) {
            (spinner.parent as View).findViewById<View>(spinner.nextFieldId)
        } else null

        nextView?.let { view ->
            view.requestFocus()
            when (view) {
                is SmartInputField -> view.inputEditText.post {
                    view.inputEditText.showKeyboard()
                }
                is AutoCompleteTextView -> view.showDropDown()
                is CommonSpinnerView -> view.performContainerClick()
                is Spinner -> view.performClick()
                else -> view.performClick()
            }
        }
    }

}
