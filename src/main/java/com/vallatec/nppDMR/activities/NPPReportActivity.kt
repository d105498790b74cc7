/*
 * Shows a transaction report for the options carried in the "NAV_DATA" extra. onCreate inflates
 * the layout and builds ReportBinding by hand from three required child views. It registers an
 * observer on the view model's responseData before calling fetchReport, so the response to that
 * first request is observed. fetchReport turns the extra map into a request and sends it through
 * ApiRequester, and showStatus switches between the list and the message view. The filter button
 * is handled by ActionClickListener with a ReportResponseHandler.
 */
package com.vallatec.nppDMR.activities

import app.model.MenuAction
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callback.ObserverWrapper
import app.callback.ReportResponseHandler
import com.vallatec.R
import com.vallatec.activity.ParentActivity
import databinding.ReportBinding
import app.callback2.ActionClickListener
import app.service.ServiceType
import model.NavData
import viewmodel.ApiRequester

class NPPReportActivity : ParentActivity() {
    val viewModel by viewModels<ApiRequester>()
    lateinit var binding: ReportBinding
    lateinit var navData: NavData
    @JvmField val reportList = ArrayList<Any>()
    var requestType: MenuAction? = null
    @JvmField var isRefund=false
    companion object {
        const val CONST_ZERO = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_npp_report, null, false)
        // If a required view is missing from the layout, a NullPointerException naming its
        // resource is thrown before setContentView runs.
        val btnFilter = ViewBindings.findChildViewById<Button>(view, R.id.btnFilter)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnFilter))
        val rvReport = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvReport)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvReport))
        val tvError = ViewBindings.findChildViewById<TextView>(view, R.id.tvError)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvError))
        binding = ReportBinding(view as LinearLayout, btnFilter, rvReport, tvError)
        setContentView(binding.root)
        // Uses the typed getSerializableExtra on API 33 and above and the cast form below it; a
        // missing or wrong-typed extra throws at the !!.
        navData=(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("NAV_DATA", NavData::class.java) else intent.getSerializableExtra("NAV_DATA") as? NavData)!!
        setToolbarTitle("${navData.title}")
        // KEY_IS_REFUND must be in extraData as a Boolean; a missing key or any other type makes
        // this cast throw.
        isRefund=navData.extraData["KEY_IS_REFUND"] as Boolean
        viewModel.responseData.observe(this,
        ObserverWrapper(
            ReportResponseHandler(
                this,
                    1
                ),
            2
            ))
        fetchReport(navData.extraData)
        binding.btnFilter.setOnClickListener(
            ActionClickListener(14,
            ReportResponseHandler(
                    this,
                    0
                ))
        )
    }
    fun fetchReport(extraData: HashMap<String,Any?>){
        // toString on a missing key gives the text "null", which then goes into the request as it
        // is.
        val fromDt = extraData["KEY_FROM_DT"].toString()
        val toDt = extraData["KEY_TO_DT"].toString()
        val status = extraData["KEY_STATUS"].toString()
        val trnNo = extraData["KEY_TRN_NO"].toString()
        val sender = extraData["KEY_SENDER"].toString()
        val recipient = extraData["KEY_RECIPIENT"].toString()
        // Refund reports are always requested with status -2
        val sts = if (isRefund) "-2" else status
        // Marks a fresh fetch and clears the old rows before the request is sent.
        requestType=MenuAction.FETCH
        reportList.clear()
        val request="<REQTYPE>NTRP</REQTYPE><SMN>$sender</SMN><RMN>$recipient</RMN><FDT>${
            fromDt}</FDT><TDT>$toDt</TDT><ST>${sts}</ST><TRNID>$trnNo</TRNID><ACNO></ACNO>"
        viewModel.callApi(this@NPPReportActivity, request,
            "NPP_TransactionReport", ServiceType.DMR)
    }
    fun showStatus(message: String, isBlankMsg: Boolean) {
        // With isBlankMsg true, the list is hidden and the message is shown with the no-data
        // string on the line above it. Otherwise the list is shown and the message view is hidden
        // but still holds the text.
        if (isBlankMsg) {
            binding.tvError.visibility=View.VISIBLE
            binding.rvReport.visibility=View.GONE
            binding.tvError.text=getString(R.string.no_data_emoji)+"\n"+message
        }else {
            binding.tvError.visibility=View.GONE
            binding.rvReport.visibility=View.VISIBLE
            binding.tvError.text=(message)
        }
    }
}
