/*
 * Shows a complaint's status: onCreate binds the layout, reads NavData from the intent, sends the
 * status request and observes the view model's response through ComplaintStatusCallback.
 * showMessage switches between the error text and the list.
 */
package com.vallatec.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.actions.ComplaintStatusCallback
import app.callback.ObserverWrapper
import app.callback2.ActionClickListener
import app.service.ServiceType
import viewmodel.ApiRequester
import app.report.adapter2.MultiLayoutAdapter
import databinding.ReportBinding
import model.NavData
import com.vallatec.R
import java.util.HashMap

class ComplaintStatusActivity : ParentActivity() {

    companion object {
        const val TYPE_HELP: Int = 0
    }

    lateinit var binding: ReportBinding

    val viewModel: ApiRequester by viewModels()
    val items = ArrayList<Any>()

    var adapter: MultiLayoutAdapter? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // bind the layout's views, failing when one of them is missing
        val view = layoutInflater.inflate(R.layout.activity_complaint_status, null, false)
        val button = ViewBindings.findChildViewById<Button>(view, R.id.btnFilter)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnFilter))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvReport)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvReport))
        val errorView = ViewBindings.findChildViewById<TextView>(view, R.id.tvError)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvError))
        binding = ReportBinding(view as LinearLayout, button, recyclerView, errorView)
        setContentView(binding.root)

        // The typed getSerializableExtra exists only from API 33, so older releases use the
        // untyped call with a safe cast; the !! crashes the activity when NAV_DATA is missing or
        // of another type.
        val data = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("NAV_DATA", NavData::class.java)
        } else {
            intent.getSerializableExtra("NAV_DATA") as? NavData
        })!!

        fetchFromExtras(data.extraData)
        binding.btnFilter.setOnClickListener(ActionClickListener(14, ComplaintStatusCallback(this, 1)))

        setHeaderTitle(data.title.toString())
        viewModel.response.observe(this, ObserverWrapper(ComplaintStatusCallback(this, 0), 6))
    }

    fun fetchFromExtras(extraData: HashMap<String, Any>) {
        // The cast throws when KEY_NOT_REM is absent or is not a Boolean.
        val isNotification: Boolean = extraData.get("KEY_NOT_REM") as Boolean

        // A notification launch sends empty id and date; otherwise toString turns a missing extra
        // into the text null.
        if (isNotification) fetchComplaintStatus("", "")
        else fetchComplaintStatus(
            extraData.get("KEY_COMP_ID").toString(),
            extraData.get("KEY_COMP_DT").toString()
        )
    }

    fun fetchComplaintStatus(cid: String, cdate: String) {
        items.clear()

        // Values go into the payload as they are, e.g. cid 17 and cdate d1 give
        // <REQTYPE>CMS</REQTYPE><CID>17</CID><CDATE>d1</CDATE>.
        val para = "<REQTYPE>CMS</REQTYPE>" +
                "<CID>$cid</CID>" +
                "<CDATE>$cdate</CDATE>"

        viewModel.callApi(this, para, "GetComplaintStatus",
            ServiceType.SERVICE)
    }

    fun showMessage(msg: String, isNoData: Boolean) {
        // No-data mode hides the list and puts the message under the no_data_emoji string;
        // otherwise the list shows and the message stays in the hidden error view.
        if (isNoData) {
            binding.tvError.setVisibility(View.VISIBLE)
            binding.rvReport.setVisibility(View.GONE)
            binding.tvError.text = getString(R.string.no_data_emoji) + "\n" + msg
        } else {
            binding.tvError.setVisibility(View.GONE)
            binding.rvReport.setVisibility(View.VISIBLE)
            binding.tvError.text = msg
        }
    }
}
