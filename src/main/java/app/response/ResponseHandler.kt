/*
 * ResponseHandler is one callback class whose integer kind picks the branch that runs, while
 * target holds the object that branch works on: an activity, a fragment manager, a state flow, an
 * executor or a context. Server replies enter through l for JSON objects, s for raw strings and h
 * for errors, and most branches turn them into alerts, dialogs, lists or follow-up requests. User
 * actions enter through searchOperators, onPicked, the OTP callbacks and onResult, which build XML
 * request strings and send them through the activity's view model. bumpTableVersions and
 * runSuspend share one MutableStateFlow of per-table counters, one writing it and the other
 * collecting it.
 */
package app.response

import android.app.AlertDialog
import android.content.Intent
import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.ItemSelectListener
import app.actions.RegistrationSpinnerCallback
import app.adapter.BankAdapter
import app.async.ActionHandler2 as ActionHandler
import app.async.SuspendTask
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.OtpCallback
import app.ui2.StringCallback
import config.ApiConfig
import app.request.CustomerLoginRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as OtpBottomSheet
import app.dispatch.TaskDispatcher
import app.entity.BankEntry
import model.ServiceRecord
import app.entity.TransactionItem
import app.handler.CallbackHandler
import app.input.QueryListener
import app.input.StringListener
import app.ui.DevSettings as LogFailureListener
import app.model.AppConstants
import app.model.MenuAction
import app.report.adapter.MultiTypeReportAdapter
import oe.JsonCallback
import app.service.ServiceType
import app.ui.DevSettings
import app.ui.DialogButtonListener
import app.ui.ProfileDialogListener
import app.ui.ServiceResponseHandler
import app.ui.ShareListener
import com.vallatec.R
import com.vallatec.activity.DTHActivity
import com.vallatec.activity.MemberListActivity
import com.vallatec.activity.RegistrationActivity
import com.vallatec.customViews.SmartInputField
import com.vallatec.nppDMR.activities.NPPBeneListActivity
import com.nornenix.MainActivity
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPEditeProfile
import com.nornenix.NPHomePage
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPSettingsList
import com.nornenix.NPUPIPaytm_rptlist
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NP_PaytmUPIActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.security.Provider
import java.security.Security
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// One handler type shared by many callbacks; `kind` selects the behaviour and `target` holds its state.
class ResponseHandler(@JvmField val kind: Int, @JvmField var target: Any?) :
    OtpCallback, fa.c_2, gb.h, d4.a, JsonCallback, QueryListener, androidx.activity.result.ActivityResultCallback<Any?>, StringCallback,
    ItemSelectListener, StringListener {

    /**
     * Builds the target from kind alone, and the marker byte only tells this overload apart from
     * the Any? constructor. Kind 7 gets an empty set, kind 8 gets null and every other kind gets a
     * fresh HandlerState. getInstance, for example, passes kind 0 and so gets a HandlerState.
     */
    constructor(kind: Int, marker: Byte) : this(
        kind, when (kind) {
            // LinkedHashSet keeps entries in insertion order and ignores duplicate adds.
            7 -> LinkedHashSet<Any?>()
            8 -> null
            else -> HandlerState()
        }
    )

    /**
     * Kind 3 keeps a single AtomicBoolean, started from flag, as its whole state.
     */
    constructor(flag: Boolean) : this(3, AtomicBoolean(flag))

    /**
     * Kind 5 wraps a pool with no core threads, no thread limit and a 60-second keep-alive.
     * Because a SynchronousQueue holds no tasks, each submit either hands the task to an idle
     * thread or starts a new one. Threads that sit idle for 60 seconds are ended, so an unused
     * pool shrinks to zero.
     */
    constructor(threadFactory: java.util.concurrent.ThreadFactory) : this(
        5,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    )

    // Holds one version counter per observed table.
    constructor(size: Int) : this(1, MutableStateFlow(IntArray(size)))

    /**
     * Holds the lazily created shared handler, which uses kind 0.
     */
    companion object {
        // With @JvmField inside the companion, this is exposed as a static field that any caller
        // can assign, and getInstance returns whatever non-null value it already holds.
        @JvmField
        var instance: ResponseHandler? = null

        @JvmStatic
        fun getInstance(): ResponseHandler {
            // The first check runs without a lock, so callers after the first one skip
            // synchronisation entirely.
            if (instance == null) {
                synchronized(ResponseHandler::class.java) {
                    // This is checked again under the lock because two threads can both see null
                    // above. Only the first thread to get the lock creates the handler.
                    if (instance == null) {
                        // Kind 0 with the byte constructor gives a HandlerState as the target.
                        instance = ResponseHandler(0, 0.toByte())
                    }
                }
            }

            // The value is non-null here because the block above either found an instance or
            // assigned one.
            return instance!!
        }
    }

    /**
     * Casts target to a Context and returns the update manager that the Play Core factory creates
     * for it. A target that is not a Context throws ClassCastException.
     */
    override fun a(): Any {
        val context = target as android.content.Context
        return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(context)
    }

    /**
     * Gets an engine instance for param by trying the named security providers in array order and
     * returning the first one that succeeds. Names that are not registered are skipped, because
     * Security.getProvider returns null for them. If only the second name is installed, the list
     * holds one provider. If no provider is found, or every attempt throws, the last line asks for
     * the instance with a null provider, and anything that call throws leaves this method.
     */
    override fun b(param: String): Any {
        val cipherHelper = target as com.google.crypto.tink.subtle.EngineWrapper<*>
        // Array order is preference order: the first listed provider is tried first.
        val providerStr = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        for (s in providerStr) {
            Security.getProvider(s)?.also { providers.add(it) }
        }
        var exception: Exception? = null
        providers.forEach { provider ->
            try {
                // Because forEach is inline, this return leaves b itself, not just the lambda, so
                // later providers are not tried once one works.
                return cipherHelper.getInstance(param, provider)!!
            } catch (e: Exception) {
                exception = exception ?: e
            }
        }
        // This is reached only when the provider list is empty or every listed provider threw.
        return cipherHelper.getInstance(param, null)!!
    }

    /**
     * Collects the shared counter flow into the given collector until the coroutine is cancelled.
     * A StateFlow collect never completes normally, which is why the return type is Nothing.
     * StateFlow conflates, so a slow collector may skip intermediate arrays and see only the
     * latest one.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun runSuspend(tableInvalidationFlow: FlowCollector<IntArray>): Nothing {
        (target as MutableStateFlow<IntArray>).collect(tableInvalidationFlow)
    }

    /**
     * Handles an IntentSender result for the fragment manager held in target. It takes the next
     * launch record from the manager and looks up the fragment by the record's who value. It then
     * forwards the record's requestCode with the result code and data to that fragment. Without a
     * record, or when no fragment matches who, it logs a warning and drops the result.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as androidx.activity.result.ActivityResult
        val fragmentManager = target as androidx.fragment.app.FragmentManager
        val fragmentIdentifier = androidx.fragment.app.LaunchedFragments.pollFirst(fragmentManager)
        if (fragmentIdentifier == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this)
            return
        }
        val who = fragmentIdentifier.who
        val requestCode = fragmentIdentifier.requestCode
        val fragment = androidx.fragment.app.LaunchedFragments.findByWho(fragmentManager, who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data)
    }

    /**
     * Filters the operator list as the user types, against the activity's table and database
     * helper. Text of three or more characters runs a LIKE search, and empty text restores the
     * full list. One or two characters do nothing. For example, "ab" is ignored, while "air"
     * matches any service name containing "air".
     */
    override fun searchOperators(s: String) {
        val mContext = target as NPUtilityCategory
        val db = mContext.dbHelper
        val utility = mContext.tableName
        try {
            if (s.length >= 3) {
                var categoryName: Cursor? = null
                try {
                    val query = ("Select * From " + utility + " Where "
                            + db.serviceNameColumnCopy + " like '%" + s.replace("'", "''") + "%'")
                    categoryName = db.runQuery(query)
                    val serviceTypes = ArrayList<ServiceRecord>()
                    // A null cursor or zero rows shows the not-found alert, and the existing list
                    // stays as it is.
                    if (categoryName != null && categoryName.count > 0) {
                        // The cursor has to be moved onto its first row before reading. A do-while
                        // loop works here because count > 0 guarantees at least one row.
                        categoryName.moveToFirst()
                        do {
                            // If the column name is missing, getColumnIndex returns -1 and
                            // getString throws. The inner catch then prints the error and the list
                            // is not updated.
                            val typeId =
                                categoryName.getString(categoryName.getColumnIndex(db.serviceTypeIdColumn))
                            val name = categoryName
                                .getString(categoryName.getColumnIndex(db.serviceNameColumnCopy))
                            val djkServiceTypes = ServiceRecord()
                            djkServiceTypes.serviceTypeId = typeId
                            djkServiceTypes.serviceTypeName = name
                            serviceTypes.add(djkServiceTypes)
                        } while (categoryName.moveToNext())

                        if (serviceTypes.size > 0) {
                            mContext.findViewById<TextView>(R.id.service_not_found).setVisibility(View
                                .GONE)
                            // The adapter is rebuilt on every search and stored on the activity,
                            // replacing the previous result set.
                            mContext.categoryAdapter = MultiTypeReportAdapter(mContext,
                                serviceTypes, mContext.pageName)
                            mContext.findViewById<RecyclerView>(R.id.categorylistrv)
                                .setLayoutManager(LinearLayoutManager(mContext, 1, false))
                            mContext.findViewById<RecyclerView>(R.id.categorylistrv)
                                .setItemAnimator(androidx.recyclerview.widget.DefaultItemAnimator())
                            mContext.findViewById<RecyclerView>(R.id.categorylistrv)
                                .setAdapter(mContext.categoryAdapter)
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, mContext, "Service Type Not Found," +
                                "Please try after sometime or Invalid Operator Character")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The finally block runs on success, on no rows and on failure, so the cursor
                    // and the database helper are both closed after every search of three or more
                    // characters.
                    categoryName?.close()
                    db.close()
                }
            } else if (s == "") {
                // The full list cached on the activity is shown again without a database query.
                mContext.showServiceTypes(mContext.serviceTypes)
            }
        } catch (ex: Exception) {
            // Catches anything thrown outside the inner try, such as from showServiceTypes or from
            // closing in the finally block, and shows a short toast instead.
            Toast.makeText(mContext, "Operator Data Not Found", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Adds one to the counter of each listed table without locking. It reads the current array,
     * builds a new one and publishes it only if no other writer replaced the array in between.
     * Otherwise it retries. For example, [3, 0, 5] with ids {0, 2} becomes [4, 0, 6]. Ids outside
     * 0 until size are never matched, so they change nothing. A fresh array is needed so that
     * collectors in runSuspend see a new value.
     */
    @Suppress("UNCHECKED_CAST")
    fun bumpTableVersions(tableIds: Set<Int>) {
        // An empty set returns here, so no copy is made and nothing is emitted to collectors.
        if (tableIds.isEmpty()) return

        val trackerFlow = target as MutableStateFlow<IntArray>
        while (true) {
            val current = trackerFlow.value
            val next = IntArray(current.size) { i ->
                if (i in tableIds) current[i] + 1 else current[i]
            }
            // StateFlow compares with equals, which for IntArray is identity. The swap therefore
            // fails only when another writer has installed a different array object.
            if (trackerFlow.compareAndSet(current, next)) break
        }

    }

    /**
     * Handles an error reply by closing the progress dialog and then showing an alert. Kinds 11
     * and 12 show error.toString(), and every other kind shows the literal "Anerror" joined to
     * error.t.
     */
    override fun h(error: c4.a) {
        when (this.kind) {
            11 -> {
                val mContext = target as NPAdharpay
                mContext.dismissProgressDialog()
                MainActivity.showAlertDialog(R.drawable.nperror, mContext, error.toString())
            }
            12 -> {
                val mContext = target as NPAeps
                mContext.dismissProgressDialog()
                MainActivity.showAlertDialog(R.drawable.nperror, mContext, error.toString())
            }
            else -> {
                val mContext = target as NPAepsFundsettlemnt
                mContext.dismissProgressDialog()
                MainActivity.showAlertDialog(R.drawable.nperror, mContext, "Anerror" + error.t)
            }
        }
    }

    /**
     * For kind 26, the picked action is ignored: a SuspendTask with an ActionHandler of kind 7 is
     * launched in the member list's lifecycleScope, so it is cancelled when that lifecycle is
     * destroyed. Every other kind reacts only to STATE, loading the state list into a spinner
     * callback for the registration screen.
     */
    override fun onPicked(funcType: MenuAction) {
        when (this.kind) {
            26 -> {
                val mContext: MemberListActivity = target as MemberListActivity
                val action = ActionHandler(7, mContext)
                mContext.lifecycleScope.launch(block = SuspendTask(mContext, action, null, 12))
            }
            else -> if (funcType === MenuAction.STATE) {
                val mContext: RegistrationActivity = target as RegistrationActivity
                mContext.fetchStateList(RegistrationSpinnerCallback(mContext, 1))
            }
        }
    }

    /**
     * Handles a JSON reply according to kind. Most branches treat STCODE 0 as success and
     * otherwise show STMSG as the error text.
     */
    override fun l(response: JSONObject) {
        when (this.kind) {
            17 -> {
                val mContext = target as NPPaytmUPIReport
                val transactionList = mContext.transactionList
                try {
                    // For kind 17, STMSG may be either an array of transactions or one object.
                    // Both shapes map the same seven keys and are appended to the list the
                    // activity already holds.
                    if (response.getInt("STCODE") == 0) {
                        val check = response.get("STMSG")
                        if (check is JSONArray) {
                            val dataarray = response.getJSONArray("STMSG")
                            for (k in 0 until dataarray.length()) {
                                val data = dataarray.getJSONObject(k)
                                val transactionData = TransactionItem()
                                transactionData.transactionId = data.getString("TRNID")
                                transactionData.transactionDate = data.getString("TRNDATE")
                                transactionData.customerName = data.getString("CNM")
                                transactionData.customerMobile = data.getString("CMOBNO")
                                transactionData.customerEmail = data.getString("CEML")
                                transactionData.description = data.getString("DISC")
                                transactionData.status = data.getString("STATUS")
                                transactionList.add(transactionData)
                            }
                        } else {
                            val data = response.getJSONObject("STMSG")
                            val transactionData = TransactionItem()
                            transactionData.transactionId = data.getString("TRNID")
                            transactionData.transactionDate = data.getString("TRNDATE")
                            transactionData.customerName = data.getString("CNM")
                            transactionData.customerMobile = data.getString("CMOBNO")
                            transactionData.customerEmail = data.getString("CEML")
                            transactionData.description = data.getString("DISC")
                            transactionData.status = data.getString("STATUS")
                            transactionList.add(transactionData)
                        }
                        // The code navigates only when the list has entries. It hands the list
                        // over through the static ApiConfig.reportList, opens the report screen
                        // with a slide animation and finishes this screen so Back does not return
                        // to it.
                        if (transactionList.size > 0) {
                            ApiConfig.reportList = transactionList
                            val intent = Intent(mContext, NPUPIPaytm_rptlist::class.java)
                            mContext.startActivity(intent)
                            mContext.overridePendingTransition(R.anim.pull_in_right,
                                R.anim.push_out_left)
                            mContext.finish()
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, mContext, response.getString("STMSG"))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            14 -> {
                val mContext = target as NPEditeProfile
                try {
                    // This branch reads STCODE as a string. org.json's getString also converts a
                    // numeric 0 to "0", so numeric and text codes both match.
                    if (response.getString("STCODE") == "0") {
                        mContext.dismissProgressDialog()
                        val builder = androidx.appcompat.app.AlertDialog.Builder(mContext)
                        builder.setTitle(mContext.getText(R.string.app_name))
                        builder.setMessage(response.getString("STMSG"))
                        val okListener = ProfileDialogListener(mContext, 0)
                        builder.setPositiveButton("OK", okListener)
                        // The dialog cannot be cancelled, so the user has to press OK, which
                        // ProfileDialogListener kind 0 handles.
                        builder.setCancelable(false)
                        builder.create().show()
                    } else {
                        mContext.dismissProgressDialog()
                        MainActivity.showAlertDialog(R.drawable.nperror, mContext, response.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            20 -> {
                val mContext = target as NPUtilityDetails
                try {
                    // For kind 20, a successful first reply triggers a second request. It is an
                    // XML fragment with the service id, the trimmed request data and the location
                    // fields from ApiConfig, sent as NPWA_UBBillPayment. ServiceResponseHandler
                    // kind 1 handles that request's reply.
                    if (response.getInt("STCODE") == 0) {
                        val xmlPayload = "<REQTYPE>NPWAUBP</REQTYPE>" +
                                "<SID>${mContext.serviceId}</SID>" +
                                "<DATA>${mContext.requestData!!.trim()}</DATA>" +
                                "<LAT>${ApiConfig.latitude}</LAT>" +
                                "<LONG>${ApiConfig.longitude}</LONG>" +
                                "<GA>${ApiConfig.geoAccuracy}</GA>"

                        mContext.submitRequest(xmlPayload,
                            "NPWA_UBBillPayment",
                            mContext,
                            ServiceResponseHandler(mContext, 1))
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, mContext, response.getString("STMSG"))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // A parsing failure, or null request data hitting the !! above, ends up here
                    // as a generic alert.
                    MainActivity.showAlertDialog(R.drawable.nperror, mContext, "Data Parsing Error")
                }
            }
            21 -> {
                val mContext = target as NPUtilitytransactionReport
                val mDatabase = mContext.dbHelper
                val serviceTypes = ArrayList<ServiceRecord>()
                try {
                    // For kind 21, STMSG also arrives as either an array or a single object of
                    // operator rows, and UB is read as an int.
                    if (response.getInt("STCODE") == 0) {
                        val check = response.get("STMSG")
                        if (check is JSONArray) {
                            val dataarray = response.getJSONArray("STMSG")
                            for (k in 0 until dataarray.length()) {
                                val data = dataarray.getJSONObject(k)
                                val utilityserviceType = ServiceRecord()
                                utilityserviceType.serviceId = data.getString("SERID")
                                utilityserviceType.operatorId = data.getString("OPRID")
                                utilityserviceType.serviceMode = data.getString("SERMODE")
                                utilityserviceType.serviceName = data.getString("SERNAME")
                                utilityserviceType.serviceType = data.getString("SERTYPE")
                                utilityserviceType.serviceCode = data.getString("SERCODE")
                                utilityserviceType.remark = data.getString("REM")
                                utilityserviceType.ubFlag = data.getInt("UB")
                                serviceTypes.add(utilityserviceType)
                            }
                        } else {
                            val data = response.getJSONObject("STMSG")
                            val utilityserviceType = ServiceRecord()
                            utilityserviceType.serviceId = data.getString("SERID")
                            utilityserviceType.operatorId = data.getString("OPRID")
                            utilityserviceType.serviceMode = data.getString("SERMODE")
                            utilityserviceType.serviceName = data.getString("SERNAME")
                            utilityserviceType.serviceType = data.getString("SERTYPE")
                            utilityserviceType.serviceCode = data.getString("SERCODE")
                            utilityserviceType.remark = data.getString("REM")
                            utilityserviceType.ubFlag = data.getInt("UB")
                            serviceTypes.add(utilityserviceType)
                        }
                        if (serviceTypes.size > 0) {

                            // The table is cleared before inserting, so only the rows from this
                            // reply remain. This happens only when at least one row was parsed.
                            mDatabase.clearTable(mDatabase.operatorListTable)
                            mDatabase.insertServices(mDatabase.operatorListTable, serviceTypes)
                        }
                        // The operator list is reloaded on every success, so an empty reply still
                        // shows whatever the table already held.
                        mContext.loadOperatorList()
                    } else
                        MainActivity.showAlertDialog(R.drawable.nperror, mContext, response.getString("STMSG"))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // This check runs after the try block whatever its outcome. If no operators are
                // cached, "Empty Data" is shown, even after an STMSG error alert.
                if (mContext.cachedOperators == null)
                    MainActivity.showAlertDialog(R.drawable.nperror, mContext, "Empty Data")
            }
            16 -> {
                // Kind 16 has no try block, so a missing STCODE or STMSG throws to the caller. On
                // success, the returned STMSG is saved as cardnumbr and shown in a confirmation
                // text together with the entered name, mobile and amount. The dialog is also given
                // TaskDispatcher kind 11 and LogFailureListener kind 13.
                val mContext = target as NPIPCreditCardActivity
                if (response.getInt("STCODE") == 0) {
                    mContext.dismissProgressDialog()
                    mContext.cardnumbr = response.getString("STMSG")
                    val dialog = i7.j_2(mContext)
                    dialog.m(ApiConfig.appTitle)
                    val cardInfo = "Card Info : ${mContext.cardnumbr}\n" +
                            "Card No : ${mContext.getCardNumberDigits()}\n" +
                            "Name : ${mContext.cardHolderField!!.text}\n" +
                            "Mobile No : ${mContext.mobileField!!.text}\n" +
                            "Amount : ${mContext.amountField!!.text}"
                    dialog.d(cardInfo)
                    dialog.b(R.color.dialogInfoBackgroundColor)
                    dialog.c(R.drawable.ic_dialog_info)
                    (dialog.b as androidx.appcompat.app.AlertDialog).setCancelable(true)
                    dialog.j(mContext.getString(R.string.dialog_yes_button))
                    dialog.f(mContext.getString(R.string.dialog_no_button))
                    dialog.h()
                    dialog.l(R.color.dialogInfoBackgroundColor)
                    dialog.k()
                    dialog.g()
                    dialog.i(TaskDispatcher(11, mContext))

                    dialog.e(LogFailureListener(13))
                    dialog.n()
                } else {
                    mContext.dismissProgressDialog()
                    MainActivity.showAlertDialog(R.drawable.nperror, mContext, response.getString("STMSG"))
                }
            }
            18 -> {
                val mContext = target as NPSettingsList
                // Kind 18 ignores the reply's contents and only finishes the settings screen.
                NPSettingsList.finishWithResult(mContext)
            }
            15 -> {
                val mContext = target as NPHomePage
                // Kind 15 passes the string resource named aeps as the service type, and the home
                // page handles the reply.
                val serviceType = mContext.resources.getString(R.string.aeps)
                NPHomePage.handleServiceResponse(mContext, response, serviceType)
            }
            else -> {
                // In the default branch, a success joins STMSG and LNK on two lines in a dialog
                // that cannot be cancelled. Its Share button gets LNK alone.
                val mContext = target as NP_PaytmUPIActivity
                if (response.getInt("STCODE") == 0) {
                    mContext.dismissProgressDialog()
                    val message = response.getString("STMSG")
                    val time: String = response.getString("LNK")
                    val link = "$message\n$time"
                    val builder = AlertDialog.Builder(mContext)
                    builder.setMessage(link)
                        .setTitle(ApiConfig.appTitle)
                        .setIcon(R.drawable.npsuccess)
                        .setCancelable(false)
                        .setPositiveButton("Ok", DialogButtonListener(3))
                        .setNegativeButton("Share", ShareListener(0, time, mContext))
                    builder.create()
                    builder.setCancelable(false)
                    builder.show()


                    // The customer fields are cleared after the dialog is shown, ready for the
                    // next entry.
                    mContext.customerNameField!!.setText("")
                    mContext.customerMobileField!!.setText("")
                    mContext.customerEmailField!!.setText("")
                } else {
                    mContext.dismissProgressDialog()
                    MainActivity.showAlertDialog(R.drawable.nperror, mContext, response.getString("STMSG"))
                }
            }
        }
    }

    /**
     * Handles a raw string reply according to kind. Kinds 12 and 11 expect a JSON array of banks,
     * and any other kind expects a JSON object.
     */
    override fun s(sRresponse: String) {
        when (this.kind) {
            12 -> {
                val mContext = target as NPAeps
                val banklist = mContext.pendingItems

                // Only a body whose first character is "[" is parsed. Leading whitespace, or any
                // other text, goes to the alert branch and is shown word for word.
                val jsonArrayCheck = sRresponse.startsWith("[")
                if (jsonArrayCheck) {
                    val dataarray = JSONArray(sRresponse)
                    // Each element needs a numeric IIN and a BankName. A malformed element throws
                    // out of s before the progress dialog is dismissed.
                    for (k in 0 until dataarray.length()) {
                        val data = dataarray.getJSONObject(k)
                        val bankdetails = BankEntry()
                        bankdetails.iin = data.getLong("IIN")
                        bankdetails.bankName = data.getString("BankName")
                        banklist.add(bankdetails)
                    }
                    // Rows are appended to the activity's existing list, and the bank adapter is
                    // attached to the AutoCompleteTextView only when the list is non-empty.
                    if (banklist.size > 0) {
                        mContext.activeRequest = BankAdapter(mContext, banklist)
                        mContext.findViewById<AutoCompleteTextView>(R.id.bankList)
                            .setAdapter(mContext.activeRequest)
                    }
                } else
                    MainActivity.showAlertDialog(R.drawable.nperror, mContext, sRresponse)
                mContext.dismissProgressDialog()
            }
            11 -> {
                val mContext = target as NPAdharpay
                val banklist = mContext.packageNames

                val jsonArrayCheck = sRresponse.startsWith("[")
                if (jsonArrayCheck) {
                    val dataarray = JSONArray(sRresponse)
                    for (k in 0 until dataarray.length()) {
                        val data = dataarray.getJSONObject(k)
                        val bankdetails = BankEntry()
                        bankdetails.iin = data.getLong("IIN")
                        bankdetails.bankName = data.getString("BankName")
                        banklist.add(bankdetails)
                    }
                    if (banklist.size > 0) {
                        mContext.dataHolder = (BankAdapter(mContext, banklist))
                        mContext.findViewById<AutoCompleteTextView>(R.id.bankList)
                            .setAdapter(mContext.dataHolder)
                    }
                } else
                    MainActivity.showAlertDialog(R.drawable.nperror, mContext, sRresponse)
                mContext.dismissProgressDialog()
            }
            else -> {

                val mContext = target as NPAepsFundsettlemnt

                // Only bodies starting with "{" are parsed. Any other text is shown as the error
                // message. The progress dialog is dismissed in both cases.
                val jsonObjectCheck = sRresponse.startsWith("{")
                if (jsonObjectCheck) {
                    mContext.dismissProgressDialog()
                    val json = JSONObject(sRresponse)

                    // Nothing happens without a Success key, apart from the dismissal already done
                    // above.
                    if (json.has("Success")) {
                        // org.json returns the text "null" for a JSON null, so a Success set to
                        // null does not count as a charge. Only transaction type "8" with a real
                        // Success value opens the confirmation.
                        if (mContext.transactionType == "8" && json.getString("Success") != "null") {
                            // trimIndent removes only the indentation shared by all lines. Lines
                            // indented further than the least-indented one keep their extra
                            // leading spaces.
                            val message = """
                             Transaction Confirmation
                            Transaction Mode : ${mContext.transactionMode}
                            Bank Name : ${mContext.bankName}
                             Amount : ${mContext.amount}
                              Charge : ${json.getString("Success")}
                            """.trimIndent()
                            val dialog = i7.j_2(mContext)
                            dialog.m((dialog.c as View).context.getString(R.string.app_name))
                            dialog.d(message)
                            dialog.b(R.color.dialogInfoBackgroundColor)
                            dialog.c(R.drawable.ic_dialog_info)
                            (dialog.b as androidx.appcompat.app.AlertDialog).setCancelable(true)
                            dialog.j(mContext.getString(R.string.dialog_yes_button))
                            dialog.l(R.color.dialogInfoBackgroundColor)
                            dialog.k()
                            dialog.f(mContext.getString(R.string.dialog_no_button))
                            dialog.h()
                            dialog.g()
                            // The dialog receives CallbackHandler kind 12 and DevSettings kind 1.
                            dialog.i(CallbackHandler(12, mContext))

                            dialog.e(DevSettings(1))
                            dialog.n()
                        } else if (json.getString("Error") != "null") {
                            MainActivity.showAlertDialog(R.drawable.nperror, mContext, json.getString("Error"))
                        }
                    }
                } else {
                    mContext.dismissProgressDialog()
                    MainActivity.showAlertDialog(R.drawable.nperror, mContext, sRresponse)
                }

            }
        }
    }

    override fun onPasteRequested(dialog: OtpBottomSheet) {
        // The sheet stays open for the new OTP; RESEND is recorded and the OTP request is sent again
        // for the number typed in the mobile field.
        val mContext = target as NPPBeneListActivity
        mContext.requestType = MenuAction.RESEND
        // The request is built from the text currently in the mobile field and the stored bank id,
        // so changing the number before resending changes where the OTP goes.
        val rawRequest = CustomerLoginRequest.buildOtpRequest(mContext.binding.mobileInput.text.toString(), mContext.bankId)
        mContext.viewModel.send(mContext, rawRequest, "NPP_GenerateOTP", ServiceType.DMR)
    }

    /**
     * Sends the transaction once the OTP is entered. It builds the NTR XML from the activity's
     * amount text in AMT, mode text in MODE and charge text in OTPREF. The mobile field goes in
     * CM, the selected beneficiary's rNo in RNO, and the AppConstants selections in LT, LG and
     * GAC. GI and PID are empty, TMOD is APP and KYCTYPE is 2.
     */
    override fun onOtpSubmitted(otp: String) {

        val mContext = target as NPPBeneListActivity
        val amountStr = mContext.amountText
        val name = mContext.modeText
        val mobile = mContext.chargeText
        // requestType is switched from RESEND to SUBMIT before sending.
        mContext.requestType = MenuAction.SUBMIT
        val rawRequest = mContext.binding.mobileInput.text.toString()
        // This throws NullPointerException if no beneficiary is selected, and then nothing is
        // sent.
        val Rno = mContext.selectedBeneficiary!!.rNo
        val bnkpp = mContext.bankId
        val lt = AppConstants.selectedDeviceName
        val lg = AppConstants.selectedPackageName
        val gac = AppConstants.selectedDeviceCode

        val finalXml = "<REQTYPE>NTR</REQTYPE><BNKPP>" + bnkpp + "</BNKPP><CM>" + rawRequest +
                "</CM><RNO>" + Rno + "</RNO><AMT>" + amountStr + "</AMT><MODE>" + name +
                "</MODE><GI></GI><TMOD>APP</TMOD><OTP>" + otp + "</OTP><OTPREF>" + mobile +
                "</OTPREF><PID></PID><KYCTYPE>2</KYCTYPE><LT>" + lt + "</LT><LG>" + lg +
                "</LG><GAC>" + gac + "</GAC>"
        mContext.viewModel.send(mContext, finalXml, "NPP_TransactionRequest", ServiceType.DMR)

    }

    /**
     * Submits a DTH recharge and ignores value. The request uses the typed customer id, the
     * amount, the chosen operator's smsCode and a fixed STV of "0". If no operator is chosen, or
     * it has no smsCode, a NullPointerException is thrown before anything is sent. The request
     * goes out as DTHRecharge through the view model's ApiRequester.
     */
    override fun onResult(value: String) {
        val mContext = target as DTHActivity
        mContext.requestType = (MenuAction.SUBMIT)
        val customerID = (mContext.binding.customerIdInput as SmartInputField).getText()
        val amount = mContext.binding.amountInput.text
        val operator = mContext.customerInfo!!
        val operatorID = operator.smsCode!!
        val stv = "0"
        val rawRequest = "<REQTYPE>DRCH</REQTYPE><CID>" + customerID +
                "</CID><OPCODE>" + operatorID + "</OPCODE><AMT>" + amount + "</AMT><STV>" + stv + "</STV>"
        (mContext.viewModel.value as viewmodel.ApiRequester).send(mContext, rawRequest, "DTHRecharge", ServiceType.SERVICE)

    }

    override fun onEmpty(s: String) {
        // Nothing to do for this callback.
    }
}
