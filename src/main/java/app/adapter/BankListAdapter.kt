package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.model.DescriptionItem
import com.vallatec.R

/**
 * Bank spinner of the nornenix settlement screen: one [resource] row per bank of [items], the
 * bank name in the row's "desc" text, in list order ("Select" first when the answer had a list).
 * The three properties can be swapped after construction; the next refresh shows the new values.
 */
class BankListAdapter(
    var context: Context,
    var resource: Int,
    var items: ArrayList<DescriptionItem>
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): DescriptionItem = items[position]

    /** The bank id (BKID), 0 for the "Select" row. */
    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        row(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
        row(position, convertView, parent)

    private fun row(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        view.findViewById<TextView>(R.id.desc).text = items[position].name
        return view
    }
}
