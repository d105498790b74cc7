/*
 * Shows a transaction report list for the money transfer flow. onCreate reads the filters from the
 * navigation data and sends the first report request at once. requestReport turns a map of filter
 * values into a tagged request body and sends it through the shared view model. The response
 * observer is attached before that first request is sent. Later requests start from the filter
 * button, whose handler gets this activity. showMessage switches the screen between the list and
 * an error text.
 */
package com.vallatec.commonDMR.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.service.ServiceType
import databinding.TopupListBinding
import app.callback2.ActionClickListener
import com.vallatec.R
import com.vallatec.activity.ParentActivity
import app.actions.LiveDataObserverWrapper as DmrObserverWrapper
import app.dmr.beneficiary.ReportResponseHandler
import model.NavData
import viewmodel.ApiRequester
import androidx.viewbinding.ViewBindings
import java.util.ArrayList
import java.util.HashMap

class DMRCMNReportActivity : ParentActivity() {

    companion object{
        const val INITIAL_VALUE = 0
    }
    lateinit var binding: TopupListBinding
    private val viewModel: ApiRequester by viewModels()
    @JvmField
    var sptp: String = ""
    private var navData: NavData? = null
    @JvmField
    var isRefund: Boolean = false
    @JvmField
    val reportList = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_dmrcmnreport, null, false)
        // Fails the same way a view binding does when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnFilter = ViewBindings.findChildViewById(view, R.id.btnFilter) as Button?
            ?: missingView(R.id.btnFilter)
        val rvReport = ViewBindings.findChildViewById(view, R.id.rvReport) as RecyclerView?
            ?: missingView(R.id.rvReport)
        val tvError = ViewBindings.findChildViewById(view, R.id.tvError) as TextView?
            ?: missingView(R.id.tvError)
        binding = TopupListBinding(view as LinearLayout, btnFilter, rvReport, tvError)
        setContentView(binding.root)
        navData= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("NAV_DATA", NavData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("NAV_DATA") as? NavData
        }
        setScreenTitle("" + navData!!.title)
        // The cast throws if KEY_IS_REFUND is missing or not a Boolean, so callers must always
        // supply it.
        isRefund = navData!!.extraData["KEY_IS_REFUND"] as Boolean
        sptp = navData!!.extraData["SPTP"].toString()
        // Registered before the first request is sent, and tied to this activity's lifecycle.
        viewModel.apiResponse.observe(this, DmrObserverWrapper(ReportResponseHandler(this, 0), 1))
        requestReport(navData!!.extraData)
        binding.btnFilter.setOnClickListener(ActionClickListener(14, ReportResponseHandler(this, 1)))
    }
    /**
     * Takes a filter map with the same keys as the navigation extras, so the first load and later
     * filtered loads build their request the same way.
     */
    fun requestReport(extraData: HashMap<*, *>){
        // Calling toString on a missing key gives the text "null". For example, with no
        // KEY_FROM_DT the body carries <FDT>null</FDT>.
        val fromDt = extraData["KEY_FROM_DT"].toString()
        val toDt = extraData["KEY_TO_DT"].toString()
        val status = if (isRefund) {
            "-2"
        }else{
            extraData["KEY_STATUS"].toString()
        }
        val sender = extraData["KEY_SENDER"].toString()
        val trnNo = extraData["KEY_TRN_NO"].toString()
        val recipient = extraData["KEY_RECIPIENT"].toString()

        reportList.clear()
        // Values are inserted as they stand between fixed tags, and the account number tag is
        // always sent empty.
        val reqBody = buildString {
            append("<REQTYPE>DMRTRP</REQTYPE>")
            append("<SMN>${sender}</SMN>")
            append("<RMN>${recipient}</RMN>")
            append("<FDT>${fromDt}</FDT>")
            append("<TDT>${toDt}</TDT>")
            append("<ST>${status}</ST>")
            append("<SPTP>${sptp}</SPTP>")
            append("<TRNID>${trnNo}</TRNID>")
            append("<ACNO></ACNO>")
        }
        viewModel.sendRequest(this, reqBody,
            "DMRCMN_TransactionReport",
            ServiceType.APP)

    }
    /**
     * With noData, the error text gets the no-data string, a newline and msg, and the list is
     * hidden. Otherwise the list is shown and the error view is hidden, though its text is still
     * set.
     */
    fun showMessage(msg: String, noData: Boolean){
        if (noData){
            binding.tvError.setVisibility(View.VISIBLE)
            binding.rvReport.setVisibility(View.GONE)
            binding.tvError.setText(getString(R.string.no_data_emoji)+"\n"+msg)
        }else{
            binding.tvError.setVisibility(View.GONE)
            binding.rvReport.setVisibility(View.VISIBLE)
            binding.tvError.setText(msg)
        }

    }
}
