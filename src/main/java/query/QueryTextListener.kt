package query

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.report.adapter.MultiTypeReportAdapter
import com.nornenix.MainActivity
import com.nornenix.NPOtherUtilityService
import com.nornenix.NPUtilityCategory
import com.vallatec.R
import model.ServiceRecord

/**
 * Search box of the nornenix utility lists; the kind picks the screen. Kind 16: the services of
 * NPOtherUtilityService, matched by service name. Kind 19: the service types of
 * NPUtilityCategory, matched by type name. Each change of the text shows the matching rows of the
 * loaded list (all rows for an empty text), ignoring case; with no match the "not found" view is
 * shown.
 */
class QueryTextListener(@JvmField val kind: Int, @JvmField val target: Any) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        val text = newText.orEmpty().trim()
        when (kind) {
            16 -> {
                val activity = target as NPOtherUtilityService
                val all = activity.services ?: return false
                show(activity, all.filter { (it.serviceName ?: "").contains(text, true) })
            }
            else -> {
                val activity = target as NPUtilityCategory
                show(activity, activity.serviceTypes.filter { (it.serviceTypeName ?: "").contains(text, true) })
            }
        }
        return true
    }

    private fun show(activity: MainActivity, rows: List<ServiceRecord>) {
        val list = activity.findViewById<RecyclerView>(R.id.categorylistrv)
        val adapter = list.adapter as? MultiTypeReportAdapter ?: return
        adapter.items = ArrayList<Any?>(rows)
        adapter.notifyDataSetChanged()
        activity.findViewById<TextView>(R.id.service_not_found).visibility =
            if (rows.isEmpty()) View.VISIBLE else View.GONE
    }
}
