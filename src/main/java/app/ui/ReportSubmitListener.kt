/*
 * Handles a click on a report screen's submit button: it reads the chosen filters and dates,
 * stores them on the activity and sends a transaction report request. mode picks the screen. With
 * 0, activity is treated as NPAEPSReport and the reply goes to ResponseHandler(10); with any other
 * value, it is treated as NPAdharPayReport and the reply goes to DispatchCallback(12). Both paths
 * build a tag string with request type NPWAAEPSTR and call sendRequest with
 * NPWA_AEPSTransactionRep.
 */
package app.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.bridge.DispatchCallback
import app.bridge.ResponseHandler
import com.vallatec.R
import com.nornenix.MainActivity
import com.nornenix.NPAEPSReport
import com.nornenix.NPAdharPayReport

/**
 * The text of tid goes into CMOBNO and the text of mid into UIDVID. activity must be of the type
 * that mode selects, or the cast in onClick throws.
 */
class ReportSubmitListener(
    val activity: MainActivity?,
    val fromDateView: TextView,
    val toDateView: TextView,
    val tid: EditText,
    val mid: EditText,
    val mode: Int
) :
    View.OnClickListener {

    /**
     * Perform action on click
     */
    override fun onClick(p0: View?) {
        when(mode){
            //0 for AEPS
            0->{
                (activity as NPAEPSReport).apply {
                    val date = NPAEPSReport.reportDefaultFlag

                    val walletSpinner = walletStatusSpinner!!
                    //Check spinner is selected or not
                    if (walletSpinner.selectedItemPosition < 0) {
                        val errorText = walletSpinner.getChildAt(0) as TextView
                        errorText.error = resources.getString(R.string.plsselectstatusoption)
                        walletStatusSpinner!!.requestFocus()
                    } else {
                        val selectedStatus = walletSpinner.selectedItem.toString()
                        // statusMap turns the shown label into the code sent in ST. A label
                        // missing from the map gives null, which the template writes as the text
                        // null.
                        statusFilter = statusMap!![selectedStatus] as String?
                        //Get current date from editbox - from
                        currentDate = fromDateView.text.toString()
                        //To date from edit box
                        currentDateAlt = toDateView.text.toString()
                        //Get user input text
                        val aadhar: String = tid.text.toString()
                        //Get user input text for uid
                        val uid: String = mid.text.toString()
                        //Get transaction type
                        val transactionSpinner = transactionTypeSpinner!!
                        val reqTransactionType =
                            transactionSpinner.selectedItem.toString()
                        // The transaction type label is looked up in the same statusMap as the
                        // status, so that map must hold both kinds of label.
                        transactionTypeFilter = statusMap!![reqTransactionType] as String?

                        //Prepare request
                        val request =
                            "<REQTYPE>NPWAAEPSTR</REQTYPE>" +
                                    "<FDT>$currentDate</FDT>" +
                                    "<TDT>$currentDateAlt</TDT>" +
                                    "<UIDVID>$uid</UIDVID>" +
                                    "<CMOBNO>$aadhar</CMOBNO>" +
                                    "<TT>$transactionTypeFilter</TT>" +
                                    "<ST>$statusFilter</ST>"
                        //Send request to server
                        sendRequest(
                            request, "NPWA_AEPSTransactionRep", activity,
                            ResponseHandler(10, activity)
                        )
                    }
                }

            }
            //otherwise AadharPay
            else->{
                (activity as NPAdharPayReport).apply {
                    val defaultStatus = NPAdharPayReport.NO_FILTER
                    val walletSpinner = walletStatusSpinner!!
                    //Check spinner is selected or not
                    if (walletSpinner.selectedItemPosition < 0) {
                        val errorText = walletSpinner.getChildAt(0) as TextView
                        errorText.error = resources.getString(R.string.plsselectstatusoption)
                        walletStatusSpinner!!.requestFocus()
                    } else {
                        val selectedStatus = walletSpinner.selectedItem.toString()
                        // Same status check and lookup as the AEPS branch, but the code is stored
                        // in selectedStatusId and no transaction type spinner is read.
                        selectedStatusId = statusMap!![selectedStatus] as String?
                        //Get current date from editbox - from
                        currentDate = fromDateView.text.toString()
                        //To date from edit box
                        currentDateAlt = toDateView.text.toString()
                        //Get user input text
                        val aadhar: String = tid.text.toString()
                        //Get user input text for uid
                        val uid: String = mid.text.toString()

                        //Prepare request
                        val request =
                            "<REQTYPE>NPWAAEPSTR</REQTYPE>" +
                                    "<FDT>$currentDate</FDT>" +
                                    "<TDT>$currentDateAlt</TDT>" +
                                    "<UIDVID>$uid</UIDVID>" +
                                    "<CMOBNO>$aadhar</CMOBNO>" +
                                    "<TT>AadharPay</TT>" +
                                    "<ST>$selectedStatusId</ST>"
                        //Send request to server
                        sendRequest(
                            request, "NPWA_AEPSTransactionRep", activity,
                            DispatchCallback(12, activity)
                        )
                    }
                }

            }
        }
    }
}
