/*
 * Requests a UPI ATM transaction report from the server and shows either the list or a message.
 * onCreate binds the views, hands the filter button to FilterClickHandler and sends the first
 * request with the "NAV_DATA" extras. sendUpiAtmReportRequest checks for an internet-capable
 * network and shows a progress dialog. It then builds the request from the filter values and two
 * stored preference strings, wraps it with SoapEnvelope.wrap and posts it, and the reply goes to
 * ResponseHandler with this activity. showMessage switches between the list and the error view.
 */
package com.vallatec.upiCollectDialog

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallatec.R
import com.vallatec.activity.ParentActivity
import core.AppSession as AppPreferences
import apiutil.RequestFactory as SoapEnvelope
import app.merchant.DatePickerCallback as FilterClickHandler
import app.merchant.ResponseHandler
import model.NavData
import app.prefs.PreferenceStore as SecurePreferences
import app.math.ProgressDialogs as ProgressHelper
import app.math.RequestFactory

open class UPIATMReportActivity : ParentActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var errorView: TextView
    @JvmField val reportList = ArrayList<Any>()


    /**
     * Declared final, so subclasses of this open class cannot replace this setup.
     */
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upiatmreport)

        // NAV_DATA must be present; the !! below throws if it is missing, and this cast throws if
        // the extra is of another type.
        val navData = intent.getSerializableExtra("NAV_DATA") as NavData?

        recyclerView = findViewById(R.id.rvReport)
        errorView = findViewById(R.id.tvError)
        val btnFilter = findViewById<Button>(R.id.btnFilter)

        btnFilter.setOnClickListener(
            FilterClickHandler(
                2,
                this
            )
        )

        sendUpiAtmReportRequest(navData!!.extraData)
    }
    fun sendUpiAtmReportRequest(extraData: HashMap<String, Any?>) {
        // Each key must be present. These !! run before the try block, so a missing key throws out
        // of this method rather than reaching the catch.
        val fromDt = extraData["KEY_FROM_DT"]!!.toString()
        val toDt = extraData["KEY_TO_DT"]!!.toString()
        val status = extraData["KEY_STATUS"]!!.toString()
        val trnNo = extraData["KEY_TRN_NO"]!!.toString()
        val sender = extraData["KEY_SENDER"]!!.toString()
        try {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            var isInternetWorking = false
            val activeNetwork = connectivityManager.activeNetwork
            // Only the active network is checked; with no network, or one without internet
            // capability, nothing is sent and no message is shown.
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                isInternetWorking =
                    networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ?: false
            }

            if (isInternetWorking) {
                ProgressHelper.showProgress(this)
                // AppPreferences.holder must be set before this call; if it is not, the exception
                // is caught below and only printed.
                val usernameHolder = AppPreferences.holder
                    ?: throw IllegalStateException("Call init() first")
                val username = (usernameHolder.preferences as SecurePreferences).getString("key_username", "")
                val passwordHolder = AppPreferences.holder
                    ?: throw IllegalStateException("Call init() first")
                val smsPassword = (passwordHolder.preferences as SecurePreferences).getString("key_sms_pass", "")
                val gsonRequest =
                    "<MRREQ><REQTYPE>NPUATRP</REQTYPE><MOBILENO>${username}</MOBILENO><SMSPWD>${smsPassword}</SMSPWD><FDT>${fromDt}</FDT><TDT>$toDt</TDT><ST>${status}</ST><TRNID>$trnNo</TRNID><CMNO>$sender</CMNO></MRREQ>"
                // The wrap call pairs the request with the method name
                // NPP_UPIATMTransactionReport.
                val encryptedRequest =
                    SoapEnvelope.wrap(
                        gsonRequest,
                        "NPP_UPIATMTransactionReport"
                    )
              // Posts the wrapped request as application/soap+xml content with priority 3;
              // getAsString delivers the reply to ResponseHandler.
              RequestFactory.create("https://www.backend.example/mRechargeWSA/AppService.asmx").apply {
                    contentType = "application/soap+xml"
                   body = encryptedRequest.toByteArray()
                    priority = 3
                }.build().getAsString(ResponseHandler(7, this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showMessage(msg: String, isBlankMsg: Boolean) {
        // With isBlankMsg true, the error view shows the no-data string with msg on a new line and
        // the list is hidden. Otherwise the list is shown and msg is kept in the hidden view.
        if (isBlankMsg) {
            errorView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            errorView.text = getString(R.string.no_data_emoji) + "\n$msg"
        } else {
            errorView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            errorView.text = msg
        }
    }
}
