package app.adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.vallatec.R

/**
 * Spinner of plain texts (the eKYC types of the agent profile), one np_listview_raw row per text,
 * in the list's order. The list is used as it is, so later changes to it show on the next refresh.
 */
open class SpinnerItemAdapter(
    context: Context,
    items: ArrayList<String>
) : ArrayAdapter<String>(context, R.layout.np_listview_raw, R.id.desc, items)
