package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.entity.BankEntry
import com.vallatec.R

/**
 * Suggestions of the bank field (an AutoCompleteTextView) of the nornenix AEPS screens. [source]
 * is the screen's own bank list of [BankEntry] rows; typing narrows the suggestions to the banks
 * whose name contains the text, ignoring case. [items] holds the suggestions now offered, so a
 * pick at position p is items[p].
 */
class BankAdapter(
    private val context: Context,
    private val source: List<*>
) : app.data.BankListHolder(), Filterable {

    init {
        items = ArrayList<Any?>(source)
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any? = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.np_listview_raw, parent, false)
        view.findViewById<TextView>(R.id.desc).text = (items[position] as BankEntry).bankName
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val matches = if (query.isEmpty()) {
                ArrayList(source)
            } else {
                source.filter { (it as BankEntry).bankName?.contains(query, ignoreCase = true) == true }
            }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        /** The picked bank is written into the field as its name. */
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? BankEntry)?.bankName.orEmpty()

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            items = (results?.values as? List<Any?>) ?: emptyList()
            if (items.isNotEmpty()) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }
}
