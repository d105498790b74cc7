/*
 * Spinner adapter that draws every row from masterData using rowLayout, showing KeyValuePair.key
 * when mode is 0 and DropdownItem.label otherwise.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.vallatec.R

class SpinnerItemAdapter(
    context: Context,
    layoutId: Int,
    val mode: Int
) : ArrayAdapter<Any?>(context, layoutId) {

    var rowLayout: Int = 0
    var masterData: ArrayList<Any?>? = null

    /**
     * Mode 0 counts masterData. Other modes count the ArrayAdapter's own items, which must not
     * exceed masterData's size because rows still index masterData.
     */
    override fun getCount(): Int {
        return if (mode != 0) super.getCount() else masterData!!.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        return if (mode != 0) buildRow(parent, position) else buildRow(parent, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        return if (mode != 0) buildRow(parent, position) else buildRow(parent, position)
    }

    /**
     * convertView is not reused: each call inflates a fresh row, so rowLayout and masterData must
     * be set before the spinner asks for views.
     */
    fun buildRow(parent: ViewGroup?, position: Int): View {
        var spinnerLabel: TextView
        if (mode == 0) {
            val spinnerView = (context.getSystemService("layout_inflater") as LayoutInflater).inflate(rowLayout, parent, false)
            spinnerLabel = spinnerView.findViewById(R.id.desc)
            spinnerLabel.setText((masterData!![position] as KeyValuePair).key)
            return spinnerView
        }
        val spinnerView = (context.getSystemService("layout_inflater") as LayoutInflater).inflate(rowLayout, parent, false)
        spinnerLabel = spinnerView.findViewById(R.id.desc)
        spinnerLabel.setText((masterData!![position] as DropdownItem).label)
        return spinnerView
    }
}
