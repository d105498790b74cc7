/*
 * Requests a member ledger or a discount ledger for a date range and shows the outcome. onCreate
 * binds the layout, registers the response observer, reads the ledger kind from KEY_NAV_TYPE in
 * the NavData extras and only then calls fetchLedger, which picks its request from navType. Filter
 * clicks and responses are both handled by MyLedgerResponseHandler, created with different second
 * arguments.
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
import app.actions.MyLedgerResponseHandler
import app.callback.ObserverWrapper
import app.callback2.ActionClickListener
import app.service.ServiceType
import viewmodel.ApiRequester
import app.report.adapter2.MultiLayoutAdapter
import databinding.TopupListBinding
import model.NavData
import com.vallatec.R
import app.model.ServiceType as NavigationType
import java.util.HashMap

/* MyLedgerActivity displays all transactions in list */
class MyLedgerActivity : ParentActivity() {

    companion object {
        const val defaultType = 0
    }

    lateinit var binding: TopupListBinding
    /**
     * Overwritten in onCreate; any value other than DISC_LEDGER produces the plain ledger request.
     */
    var navType: NavigationType = NavigationType.LEDGER

    val viewModel: ApiRequester by viewModels()
    val items = ArrayList<Any>()

    var adapter: MultiLayoutAdapter? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // bind the layout's views, failing when one of them is missing
        val view = layoutInflater.inflate(R.layout.activity_my_ledger, null, false)
        val button = ViewBindings.findChildViewById<Button>(view, R.id.btnFilter)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnFilter))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvReport)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvReport))
        val errorView = ViewBindings.findChildViewById<TextView>(view, R.id.tvError)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvError))
        binding = TopupListBinding(view as LinearLayout, button, recyclerView, errorView)
        setContentView(binding.root)

        viewModel.response.observe(this,
            ObserverWrapper(
                MyLedgerResponseHandler(this, 1), 13
            )
        )

        val data = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("NAV_DATA", NavData::class.java)
        } else {
            intent.getSerializableExtra("NAV_DATA") as? NavData
        })!!

        // The cast throws when the extra is missing or of another type.
        navType = data.extraData.get("KEY_NAV_TYPE") as NavigationType

        setHeaderTitle(data.title.toString())
        fetchLedger(data.extraData)

        binding.btnFilter.setOnClickListener(ActionClickListener(14, MyLedgerResponseHandler(this, 0)))
    }

    fun showMessage(msg: String, isNoData: Boolean) {
        // No-data mode hides the list and puts the message under the no_data_emoji string;
        // otherwise the list shows and the text is set on the hidden error view.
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

    fun fetchLedger(extraData: HashMap<String, Any>) {
        // toString turns a missing extra into the text null, which is then sent in the request.
        val fDate = extraData.get("KEY_FROM_DT").toString()
        val tDate = extraData.get("KEY_TO_DT").toString()
        val mCode = extraData.get("KEY_MCODE").toString()
        val wType = extraData.get("KEY_WTYPE").toString()

        items.clear()

        val requestPara: String
        val url: String

        // DISC_LEDGER sends an empty MEMBERCODE and no WT element; the other branch fills both,
        // e.g. mCode M1, fDate a, tDate b, wType 2 give
        // <REQTYPE>LEDGER</REQTYPE><MEMBERCODE>M1</MEMBERCODE><FDT>a</FDT><TDT>b</TDT><WT>2</WT>.
        when (navType) {
            NavigationType.DISC_LEDGER -> {
                requestPara = "<REQTYPE>DLEDGER</REQTYPE>" +
                        "<MEMBERCODE></MEMBERCODE>" +
                        "<FDT>" + fDate + "</FDT>" +
                        "<TDT>" + tDate + "</TDT>"

                url = "GetMemberDiscLedger"
            }

            else -> {
                requestPara = "<REQTYPE>LEDGER</REQTYPE>" +
                        "<MEMBERCODE>" + mCode + "</MEMBERCODE>" +
                        "<FDT>" + fDate + "</FDT>" +
                        "<TDT>" + tDate + "</TDT>" +
                        "<WT>" + wType + "</WT>"

                url = "GetMemberLedger"
            }
        }

        // Both branches assign requestPara and url, so both are set here; the reply arrives
        // through the observer registered in onCreate.
        viewModel.callApi(this, requestPara, url,
            ServiceType.SERVICE)
    }
}
