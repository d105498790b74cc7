package app.ui

import com.nornenix.MainActivity
import com.nornenix.NPSerreport
import android.widget.EditText

/*
 * Names the complaint dialog of the utility report (DialogActionListener, kind 0) uses for the
 * NpsReportAdapter members it reads.
 */

/** The SDK base activity whose sendRequest sends the complaint. */
val NpsReportAdapter.mainActivity: MainActivity
    get() = mainActObj

/** The complaint description field (et_details) of the open complaint dialog. */
val NpsReportAdapter.startDateInput: EditText?
    get() = fromDateInput

/** Complaint reasons shown in the dialog's spinner, in spinner order. */
val NpsReportAdapter.items: ArrayList<Any?>?
    get() = itemList

/** The report screen the adapter belongs to. */
val NpsReportAdapter.reportActivity: NPSerreport?
    get() = context

/** The receipt printer of PageWebClient mode 1: the adapter whose report screen prints the page. */
typealias PrintHost = NpsReportAdapter

/** The row's receipt button (ReportClickListener kind 0) holds the adapter under this name. */
typealias ContextHolder = NpsReportAdapter

/** The report screen, which sends the receipt-data request; the adapter must have one. */
val NpsReportAdapter.activity: NPSerreport
    get() = context!!
