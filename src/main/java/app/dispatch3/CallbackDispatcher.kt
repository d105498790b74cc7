/*
 * Routes callbacks from many unrelated interfaces through one object: `kind` picks the branch that
 * `l()` runs, and `payload` holds the activity, adapter, helper or collection that each method
 * works on. The secondary constructors fix `kind` and build `payload`: preferences for kind 7,
 * constraint controller pairs for 3, an emoji helper for 9 and an open helper for 29. Each
 * interface method casts `payload` to the one type it expects. A dispatcher therefore has to be
 * built with the payload that matches the callbacks it will receive, or the cast throws
 * `ClassCastException`. Most branches parse a server reply with `STCODE` and `STMSG` and then
 * update the screen.
 */
package app.dispatch3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.work.impl.constraints.controllers.*

import app.actions.ListUpdateListener as ActionCallback
import app.adapter.BankListAdapter
import app.callback.DispatchFunction2 as ActivityAction
import config.ApiConfig
import app.request.CustomerLoginRequest as RequestBuilder
import documents.Attachment
import documents.DocType
import app.picker.AttachmentListener as DocumentCallback
import app.model.DescriptionItem
import app.model.ReportField
import model.ServiceRecord
import viewmodel.ApiRequester as ApiCaller
import app.ui.AdharPayActionListener
import app.ui.NpsReportAdapter
import app.model.MenuAction
import app.service.ServiceType
import app.ui2.OtpCallback
import app.ui2.StatusDialogs

import com.vallatec.R
import com.vallatec.activity.KYCActivity
import com.vallatec.activity.ParentActivity
import com.vallatec.activity.TopTransMemDebActivity
import com.vallatec.nppDMR.activities.NPPSendActivity
import com.nornenix.MainActivity
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPHomePage
import com.nornenix.NPHomePage as NPHomePage_test
import com.nornenix.NPOtherUtilityService
import com.nornenix.NPSelfBank
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPWallet
import com.nornenix.customEditTextView.NPCustomEditText

import kotlinx.coroutines.launch

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Consolidated callback dispatcher
class CallbackDispatcher(@JvmField val kind: Int, @JvmField var payload: Any?) :
    OtpCallback, fa.c_2, l.e1_2, gb.h, oe.JsonCallback, d4.a, javax.inject.Provider<Any>, f5.a, DocumentCallback, ActionCallback, androidx.sqlite.SQLiteDriver {

    companion object {
        @JvmField
        @Volatile
        var instance: CallbackDispatcher? = null
    }

    // Payloads
    constructor(k: Int) : this(k, null) {
        // Kind 1 gets an empty `AtomicReference`, kind 28 keeps a null payload, and every other
        // kind gets an empty `HashSet`. For example, `CallbackDispatcher(5)` holds an empty
        // `HashSet<Any>`.
        payload = when (k) {
            1 -> AtomicReference<Any?>(null)
            28 -> null
            else -> HashSet<Any>()
        }
    }

    /**
     * Kind 29. `open()` casts the payload back to this helper, so only this constructor prepares a
     * dispatcher for use as a `SQLiteDriver`.
     */
    constructor(openHelper: androidx.sqlite.db.SupportSQLiteOpenHelper) : this(29, openHelper)

    /**
     * Kind 7. The payload becomes the preferences file, and the rest of the constructor decides
     * whether that file has to be wiped.
     */
    constructor(ctx: Context) : this(7, null) {
        // Mode 0 is `Context.MODE_PRIVATE`.
        val prefs = ctx.getSharedPreferences("com.google.android.gms.appid", 0)
        payload = prefs
        // Android leaves the no-backup directory out of backups. After a restore, this marker is
        // missing even if restored preferences exist.
        val noBackupFile = File(ctx.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // Only a construction that finds the marker missing does this work. Once the file exists,
        // the check is skipped.
        if (!noBackupFile.exists()) {
            try {
                // `createNewFile` returns true only when this call made the file. On a fresh
                // install the preferences are empty and kept. If they already hold entries without
                // the marker, they came back from a restore and are cleared.
                if (noBackupFile.createNewFile() && !synchronized(this) { prefs.all.isEmpty() }) {
                    android.util.Log.i("FirebaseMessaging", "App restored, clearing state")
                    // `commit()` writes synchronously, so the wipe is finished before the
                    // constructor returns.
                    synchronized(this) { prefs.edit().clear().commit() }
                }
            } catch (e: IOException) {
                // Level 3 is `Log.DEBUG`. A failed create is only logged and the preferences stay
                // as they are. The marker is still missing, so the next construction tries again.
                if (android.util.Log.isLoggable("FirebaseMessaging", 3)) android.util.Log.d(
                    "FirebaseMessaging",
                    "Error creating file in no backup dir: ${e.message}"
                )
            }
        }
    }

    /**
     * Kind 3. Each controller is paired with the tracker whose state it is checked against in
     * `allConstraintsMet`.
     */
    constructor(trackers: androidx.work.impl.constraints.trackers.Trackers) : this(3, null) {
        // The four network controllers share this single tracker, so they all judge the same
        // network state.
        val tracker = trackers.networkStateTracker
        // The list order is the order in which blocking controllers appear in the debug log.
        payload = listOf<Pair<ConstraintController<*>, androidx.work.impl.constraints.trackers.ConstraintTracker<*>>>(
            BatteryChargingController(trackers.batteryChargingTracker) to trackers.batteryChargingTracker,
            BatteryNotLowController(trackers.batteryNotLowTracker) to trackers.batteryNotLowTracker,
            StorageNotLowController(trackers.storageNotLowTracker) to trackers.storageNotLowTracker,
            NetworkConnectedController(tracker) to tracker,
            NetworkUnmeteredController(tracker) to tracker,
            NetworkNotRoamingController(tracker) to tracker,
            NetworkMeteredController(tracker) to tracker
        )
    }

    constructor(v: TextView) : this(9, null) {
        // Kind 9. The payload wraps the given view in an `EmojiTextViewHelper`.
        payload = androidx.emoji2.viewsintegration.EmojiTextViewHelper(v)
    }

    // Interfaced methods
    override fun a(): Any {
        // Delegates to the payload's `a()` and casts the result. A null result becomes a
        // `NullPointerException` with the injection-style message instead of being returned.
        return (payload as fa.c_2).a() as com.google.android.play.core.appupdate.AppUpdateManager?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    @Throws(GeneralSecurityException::class)
    override fun b(algorithm: String): Any {
        // Providers are looked up by name, and the array order is the preference order.
        val pl = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt") // ORDER IS IMPORTANT
        val pl2 = ArrayList<Provider>()
        // The range 0..2 covers the three names. A provider that is not installed returns null and
        // is skipped.
        for (i in 0..2) {
            Security.getProvider(pl[i])?.let { pl2.add(it) }
        }
        var lastException: Exception? = null
        // The first provider whose `getInstance` succeeds wins. For example, if `GmsCore_OpenSSL`
        // is absent and `AndroidOpenSSL` throws, `Conscrypt` is tried next.
        for (p in pl2) {
            try {
                return (payload as com.google.crypto.tink.subtle.EngineWrapper<*>).getInstance(algorithm, p)!!
            } catch (e: Exception) {
                // Only the first failure is kept as the cause, even though the variable is called
                // `lastException`.
                if (lastException == null) lastException = e
            }
        }
        // Reached when no named provider is installed or every one of them threw. The cause is
        // null in the first case.
        throw GeneralSecurityException("No good Provider found.", lastException)
    }

    /**
     * The payload must be the open helper from the kind-29 constructor.
     */
    override fun open(fileName: String): androidx.sqlite.SQLiteConnection = (payload as androidx.sqlite.db.SupportSQLiteOpenHelper).run {
        val dbConf = databaseName

        // A null `databaseName` means the helper is in-memory, so only `":memory:"` is accepted.
        // Otherwise the names must match after the last '/', so "/data/x/app.db" and "app.db"
        // agree. On a mismatch, `require` throws `IllegalArgumentException`.
        if (dbConf == null) require(fileName == ":memory:") {
            "This driver is configured to open an in-memory database " +
                    "but a file-based named '$fileName' was requested."
        } else if (dbConf != fileName) require(dbConf.substringAfterLast('/') == fileName.substringAfterLast('/')) {
            "This driver is configured to open a database named '$databaseName' " +
                    "but '$fileName' was requested."
        }

        // Reading `writableDatabase` opens the database through the helper. The connection wraps
        // that one database.
        androidx.room.driver.SupportSQLiteConnection(writableDatabase)
    }

    /**
     * The payload is the pair list from the `Trackers` constructor. A controller is kept when the
     * work spec uses its constraint and the tracker's current state fails it. The result is true
     * only when no controller is kept. For example, work that needs charging while the tracker
     * reports not charging keeps `BatteryChargingController`, so the result is false.
     */
    fun allConstraintsMet(p: androidx.work.impl.model.WorkSpec): Boolean = (payload as List<*>).mapNotNull { x ->
        val (c, t) = @Suppress("UNCHECKED_CAST") (x as Pair<ConstraintController<Any?>, androidx.work.impl.constraints.trackers.ConstraintTracker<Any?>>)
        if (!c.hasConstraint(p) || !c.isConstrained(t.state)) null else c
    }.also {
        // Logs only when at least one controller blocks the work, naming each one by class.
        if (it.isNotEmpty()) androidx.work.Logger.get().debug(
            androidx.work.Logger.tagWithPrefix("WorkConstraintsTracker"),
            "Work ${p.id} constrained by ${it.joinToString { c -> c.javaClass.simpleName }}"
        )
    }.isEmpty()

    /**
     * The payload must be a `ParentActivity`. The message is logged and shown in a status dialog
     * of type 2 with a fixed title.
     */
    fun onVoiceSearchError(m: String) {
        Log.e("TAG", "onVoiceParsed: ".plus(m))
        StatusDialogs.showStatusDialog(
            2,
            (payload as ParentActivity),
            "Voice Search Error!",
            m
        )
    }

    /**
     * Shows the error, then clears the slot for that document type by passing null to
     * `setDocument`.
     */
    override fun onPickError(message: String, type: DocType) =
        (payload as KYCActivity).let { kycAct ->
            StatusDialogs.showStatusDialog(2, kycAct, "Error!", message)
            kycAct.setDocument(type, null)
        }

    override fun get(): Any {
        // The payload is a provider whose value must be a `Context`. That context and the events
        // name are handed to `j7.j_2`.
        val context = (payload as javax.inject.Provider<*>).get() as Context
        return j7.j_2(
            j7.j_2.u,
            context,
            "com.google.android.datatransport.events"
        )
    }

    /**
     * Dismisses the progress dialog before showing the error's `toString()` text in an alert.
     */
    override fun h(error: c4.a) = (payload as NPAdharpay).let {
        it.dismissProgressDialog()
        MainActivity.showAlertDialog(R.drawable.nperror, it, error.toString())
    }

    override fun i(): Any {
        val pl = payload as ae.b_2
        return k4.j_2(
            pl.c as s7.h,
            pl.d as g3.m_2
        )
    }

    /**
     * `docType!!` throws if the picked attachment has no type. Otherwise the attachment is stored
     * under its own type.
     */
    override fun onPicked(a1: Attachment) = (payload as KYCActivity).setDocument(a1.docType!!, a1)

    override fun onUpdate(action: MenuAction) {
        // Only the two member-list actions reach the reload. Any other `MenuAction` returns at
        // once.
        if (action != MenuAction.MEM_LIST_PROGRESS && action != MenuAction.MEM_LIST) {
            return
        }
        val tActivity = (payload as TopTransMemDebActivity)
        // An `ActivityAction` of kind 7 bound to the same activity is handed to `loadMemberList`.
        val onMembersLoaded = ActivityAction(7, tActivity)
        // Running in `lifecycleScope` ties the load to the activity: it is cancelled when the
        // activity is destroyed.
        tActivity.lifecycleScope.launch {
            tActivity.loadMemberList(onMembersLoaded)
        }
    }

    @Throws(JSONException::class)
    override fun l(response: JSONObject) {
        // The branch depends only on the `kind` given at construction, not on the response. The
        // payload must be the type that branch casts to.
        when (kind) {
            11 -> (payload as NpsReportAdapter).run {
                try {
                    // `STCODE` 0 is the success path. Any other code shows `STMSG` as an error
                    // text.
                    if (response.getInt("STCODE") == 0) {
                        var complId = ""
                        var compl = ""
                        var complMsg = ""
                        val jsonElement = response.get("STMSG")
                        // `STMSG` can be an array or a single object. For an array, each pass
                        // overwrites the three values, so only the last entry is shown. With two
                        // entries, the second entry's `MSG`, `CMPID` and `CASS` are used.
                        if (jsonElement is JSONArray) {
                            val jsonArray = response.getJSONArray("STMSG")
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                complMsg = jsonObject.getString("MSG")
                                complId = jsonObject.getString("CMPID")
                                compl = jsonObject.getString("CASS")
                            }
                        } else if (jsonElement is JSONObject) {
                            val jsonObject = response.getJSONObject("STMSG")
                            complMsg = jsonObject.getString("MSG")
                            complId = jsonObject.getString("CMPID")
                            compl = jsonObject.getString("CASS")
                        }

                        // For example, `MSG` "Done", `CMPID` "12" and `CASS` "A" give
                        // "Done\nComplaint Id : 12\nComplaint Assigned : A".
                        val resp =
                            complMsg + "\nComplaint Id : " + complId + "" + "\nComplaint Assigned : " + compl

                        MainActivity.showAlertDialog(R.drawable.npsuccess, context!!, resp)

                        // After the success alert, the progress dialog is closed and the search
                        // text, the date and the status spinner are reset to their first state.
                        progressDialog!!.dismiss()
                        searchInput!!.setText("")
                        fromDateInput!!.setText("")
                        statusSpinner!!.setSelection(0)

                    } else {
                        val stmsg = response.getString("STMSG")
                        MainActivity.showAlertDialog(R.drawable.nperror, context!!, stmsg)
                    }
                } catch (e: JSONException) {
                    // A JSON error is only printed, so the user sees no dialog for it.
                    e.printStackTrace()
                }
            }

            13 -> (payload as NPAeps).run {
                // Kind 13 ignores the response. With service type "6" the activity just closes.
                // Otherwise it first opens the home page with the pending message and a service
                // type.
                if (ApiConfig.serviceType == "6") {
                    finish()
                } else {
                    Intent(this, NPHomePage::class.java).apply {
                        putExtra("msg", pendingValue1)
                        // On back navigation, the global service type is cleared and an empty
                        // `Sertype` is passed. Otherwise the current type is forwarded.
                        if (isBackNavigation) {
                            ApiConfig.serviceType = ""
                            putExtra("Sertype", "")
                        } else putExtra("Sertype", ApiConfig.serviceType)
                    }.also { startActivity(it) }
                }
                // Runs after either branch, so the activity always closes.
                finish()
            }

            14 -> (payload as NPAepsFundsettlemnt).run {
                try {
                    val code = response.getInt("STCODE")
                    if (code == 0) {
                        // A fresh list replaces any earlier one, so repeated responses do not pile
                        // up entries.
                        bankList = ArrayList()
                        val jsonElement = response.get("STMSG")
                        if (jsonElement is JSONArray) {
                            val jsonArray: JSONArray = response.getJSONArray("STMSG")
                            // the first entry is read even for an empty array, as a do-while
                            var i = 0
                            do {
                                // For an array, a "Select" entry with id 0 is put ahead of the
                                // banks. Two banks give three spinner rows. The single-object
                                // branch adds no such entry.
                                if (i == 0) {

                                    val item =
                                        DescriptionItem()
                                    item.id = 0
                                    item.name = "Select"
                                    bankList!!.add(item)
                                }
                                val jsonObject = jsonArray.getJSONObject(i)
                                val items =
                                    DescriptionItem()

                                items.id = jsonObject.getInt("BKID")
                                items.name = jsonObject.getString("BKNM")

                                bankList!!.add(items)
                                i++
                            } while (i < jsonArray.length())
                        } else if (jsonElement is JSONObject) {
                            val jsonObject = response.getJSONObject("STMSG")
                            val items = DescriptionItem()
                            items.id = jsonObject.getInt("BKID")
                            items.name = jsonObject.getString("BKNM")
                            bankList!!.add(items)
                        }
                        if (bankList != null) {
                            // The adapter's resource, context and items are set again after
                            // construction, and the result is attached to the bank spinner.
                            val adapter = BankListAdapter(this, R.layout.np_listview_raw, bankList!!)
                            adapter.resource = R.layout.np_listview_raw
                            adapter.context = this
                            adapter.items = bankList!!
                            bankAdapter = adapter
                            findViewById<Spinner>(R.id.sp_npbanklist).adapter = bankAdapter
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, this, response.getString("STMSG"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Kind 15 ignores the response and reloads the home page data.
            15 -> (payload as NPHomePage).loadHomeData()

            16 -> (payload as NPHomePage_test).run {
                // Kind 16 hands `resultMessage` back to the caller as "msg" with `RESULT_OK`, then
                // closes.
                val intent = Intent()
                intent.putExtra("msg", resultMessage)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            17 -> (payload as NPOtherUtilityService).run {
                val serviceCats = serviceType
                val db = dbHelper
                var services: ArrayList<ServiceRecord>?
                if (loadServicesByType(serviceCats).size > 0) {
                    services = loadServicesByType(serviceCats)
                } else {
                    val parsedServices = ArrayList<ServiceRecord>()
                    try {
                        val code = response.getInt("STCODE")
                        if (code == 0) {
                            val jsonElement = response.get("STMSG")
                            if (jsonElement is JSONArray) {
                                val jsonArray = response.getJSONArray("STMSG")
                                for (i in 0 until jsonArray.length()) {

                                    val jsonObject = jsonArray.getJSONObject(i)

                                    val service =
                                        ServiceRecord()
                                    service.serviceId = jsonObject.getString("SERID")
                                    service.operatorId = jsonObject.getString("OPRID")
                                    service.serviceMode = jsonObject.getString("SERMODE")
                                    service.serviceName = jsonObject.getString("SERNAME")
                                    service.serviceType = jsonObject.getString("SERTYPE")
                                    service.serviceCode = jsonObject.getString("SERCODE")
                                    service.remark = jsonObject.getString("REM")
                                    service.ub = jsonObject.getInt("UB")

                                    parsedServices.add(service)
                                }
                            } else {
                                // Any `STMSG` that is not an array is read as an object. A plain
                                // string makes `getJSONObject` throw, which is caught below.
                                val jsonObject = response.getJSONObject("STMSG")
                                val service = ServiceRecord()

                                service.serviceId = jsonObject.getString("SERID")
                                service.operatorId = jsonObject.getString("OPRID")
                                service.serviceMode = jsonObject.getString("SERMODE")
                                service.serviceName = jsonObject.getString("SERNAME")
                                service.serviceType = jsonObject.getString("SERTYPE")
                                service.serviceCode = jsonObject.getString("SERCODE")
                                service.remark = jsonObject.getString("REM")
                                service.ub = jsonObject.getInt("UB")

                                parsedServices.add(service)
                            }

                            // The stored table is cleared and replaced only when at least one
                            // service was parsed, so an empty reply keeps the old rows.
                            if (parsedServices.size > 0) {
                                db.clearTable(db.otherServiceListTable)
                                db.insertServices(db.otherServiceListTable, parsedServices)
                            }
                            // Services are read back from the database, so the type filter applies
                            // to the fresh rows. A reply holding only other types gives an empty
                            // list, not null, and that empty list is shown.
                            services = loadServicesByType(serviceCats)
                        } else {
                            MainActivity.showAlertDialog(R.drawable.nperror, this, response.getString("STMSG"))
                            services = null
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        services = null
                    }
                }

                this.services = services
                if (services != null) {
                    this.showServices(services)
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, this, "Empty Data")
                }
            }

            // Kind 18 hands the whole response to `NPSelfBank`.
            18 -> NPSelfBank.handleBankListResponse(payload as NPSelfBank, response)

            19 -> (payload as NPUtilityCategory).run {
                // Kind 19 ignores the response. With `finishOnExit` set, it closes without a
                // result. Otherwise it returns the current service type with `RESULT_OK`.
                if (finishOnExit) {
                    finish()
                } else {
                    val intent = Intent()
                    intent.putExtra("Sertype", ApiConfig.serviceType)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            20 -> (payload as NPUtilityDetails).run {
                try {
                    if (response.getInt("STCODE") == 0) {
                        // Kind 20 rebuilds `fieldList` and adds one input per field described in
                        // `STMSG`.
                        fieldList = ArrayList()
                        var hasAutoFill: Boolean
                        val jsonElement = response.get("STMSG")
                        if (jsonElement is JSONArray) {
                            val jsonArray = response.getJSONArray("STMSG")
                            // In the array branch, `hasAutoFill` becomes true at an `ISAF` 1 field
                            // and false only when the current field is master or choice. For
                            // fields [A: `ISAF` 1, text; B: choice], it ends false while
                            // `autoFillTag` still names A.
                            hasAutoFill = false
                            for (i in 0 until jsonArray.length()) {

                                val jsonObject = jsonArray.getJSONObject(i)
                                val items = ReportField()
                                items.fieldId = jsonObject.getString("FLDID")
                                items.fieldName = jsonObject.getString("FLDNAME")
                                items.fieldType = jsonObject.getString("FLDTYPE")
                                jsonObject.getInt("MAXLEN")
                                items.prefill = jsonObject.getInt("ISPF")
                                items.autoFill = jsonObject.getInt("ISAF")
                                items.mandatory = jsonObject.getInt("ISMND") == 1
                                fieldList!!.add(items)


                                if (jsonObject.getString("FLDNAME") == "Customer Name") {
                                    jsonObject.getString("FLDID")
                                }

                                if (jsonObject.getInt("ISAF") == 1) {
                                    autoFillTag = "FIELD" + jsonObject.getString("FLDID")
                                    hasAutoFill = true
                                }

                                // "master" and "choice" (any case) become choice fields. Every
                                // other type becomes an input, which is numeric for "Numeric" and
                                // text otherwise.
                                if (jsonObject.getString("FLDTYPE")
                                        .equals("master", ignoreCase = true)
                                    || jsonObject.getString("FLDTYPE")
                                        .equals("choice", ignoreCase = true)
                                ) {
                                    addChoiceField(
                                        jsonObject.getString("FLDNAME"),
                                        jsonObject.getString("FLDID")
                                    )
                                    hasAutoFill = false
                                } else {

                                    addInputField(
                                        if (jsonObject.getString("FLDTYPE")
                                                .equals("Numeric", ignoreCase = true)
                                        ) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT,
                                        jsonObject.getInt("MAXLEN"),
                                        jsonObject.getString("FLDNAME"),
                                        jsonObject.getString("FLDID")
                                    )
                                }
                            }
                        } else {
                            val jsonObject = response.getJSONObject("STMSG")

                            val items = ReportField()
                            items.fieldId = jsonObject.getString("FLDID")
                            items.fieldName = jsonObject.getString("FLDNAME")
                            items.fieldType = jsonObject.getString("FLDTYPE")
                            jsonObject.getInt("MAXLEN")
                            items.prefill = jsonObject.getInt("ISPF")
                            items.autoFill = jsonObject.getInt("ISAF")
                            items.mandatory = jsonObject.getInt("ISMND") == 1
                            fieldList!!.add(items)


                            // A single field sets `hasAutoFill` from its own `ISAF` alone.
                            if (jsonObject.getInt("ISAF") == 1) {
                                autoFillTag = "FIELD" + jsonObject.getString("FLDID")
                                hasAutoFill = true
                            } else {
                                hasAutoFill = false
                            }
                            if (jsonObject.getString("FLDTYPE")
                                    .equals("master", ignoreCase = true)
                                || jsonObject.getString("FLDTYPE")
                                    .equals("choice", ignoreCase = true)
                            ) {
                                addChoiceField(
                                    jsonObject.getString("FLDNAME"),
                                    jsonObject.getString("FLDID")
                                )
                                hasAutoFill = false
                            } else {

                                // Only this single-object branch adds the decimal flag, and only
                                // for a numeric field that is also auto-filled.
                                addInputField(
                                    if (jsonObject.getString("FLDTYPE")
                                            .equals("Numeric", ignoreCase = true) && hasAutoFill
                                    ) (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                                    else if (jsonObject.getString("FLDTYPE")
                                            .equals("Numeric", ignoreCase = true)
                                    ) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT,
                                    jsonObject.getInt("MAXLEN"),
                                    jsonObject.getString("FLDNAME"),
                                    jsonObject.getString("FLDID")
                                )
                            }
                        }
                        val dynamicLayout = findViewById<View>(R.id.detail_container) as LinearLayout
                        // When `hasAutoFill` is set, the view carrying `autoFillTag` is taken as
                        // `autoFillInput`.
                        if (hasAutoFill) {
                            val view = dynamicLayout.findViewWithTag<View>(autoFillTag)
                            autoFillInput = view as EditText
                        }
                        // `ISVBE` 1 shows only verify and hides the customer view. `ISVBE` 2 shows
                        // recharge and the customer view. Any other value shows recharge and
                        // leaves verify as it was.
                        if (response.getInt("ISVBE") == 1) {
                            findViewById<Button>(R.id.npverify_btn).visibility = View.VISIBLE
                            findViewById<Button>(R.id.nprecharge_btn).visibility = View.GONE
                            customerView().visibility = View.GONE
                        } else if (response.getInt("ISVBE") == 2) {
                            findViewById<Button>(R.id.npverify_btn).visibility = View.GONE
                            findViewById<Button>(R.id.nprecharge_btn).visibility = View.VISIBLE
                            customerView().visibility = View.VISIBLE
                        } else {
                            findViewById<Button>(R.id.nprecharge_btn).visibility = View.VISIBLE
                        }
                    } else {
                        // On a failure code, fields built earlier are removed and both buttons are
                        // hidden, so no stale form can be submitted.
                        val dynamicLayout = findViewById<LinearLayout>(R.id.detail_container)
                        if (dynamicLayout.childCount > 0) {
                            dynamicLayout.removeAllViews()
                        }
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            this,
                            response.getString("STMSG")
                        )
                        findViewById<Button>(R.id.npverify_btn).visibility = View.GONE
                        findViewById<Button>(R.id.nprecharge_btn).visibility = View.GONE
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception, including a missing `ISVBE`, is only printed. Fields added
                    // before the failure stay on screen.
                    e.printStackTrace()
                }
            }

            else -> (payload as NPWallet).run {
                // Every other kind is treated as `NPWallet`. Success clears the mobile and amount
                // inputs and closes the OTP dialog. On failure the dialog stays open.
                if (response.getInt("STCODE") == 0) {
                    MainActivity.showAlertDialog(R.drawable.npsuccess, this, response.getString("STMSG"))

                    findViewById<NPCustomEditText>(R.id.npet_walletmobile).setText("")
                    findViewById<NPCustomEditText>(R.id.npet_walletamount).setText("")


                    getOtpDialog().dismiss()
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, this, response.getString("STMSG"))
                }
            }

        }

    }

    /**
     * The payload must be `NPPSendActivity`. `requestType` is set to OTP before the call. The
     * request is built from the selected customer, the sender mobile and the entered OTP, then
     * sent as "NPP_VerifyCustomer" for `ServiceType.DMR` with the arguments false and 48.
     */
    override fun onOtpSubmitted(otp: String) = (payload as NPPSendActivity).let {
        it.requestType = MenuAction.OTP
        val customerMobile = it.binding.customerSpinner.selectedValue
        val senderMobile = it.binding.mobileInput.text
        val json = RequestBuilder.verifyCustomer(customerMobile, senderMobile, otp)
        ApiCaller.callApi(
            it.viewModel,
            it,
            json,
            "NPP_VerifyCustomer",
            ServiceType.DMR,
            false,
            48
        )
    }

    /**
     * Always returns true.
     */
    override fun o(): Boolean = true

    /**
     * Intentionally does nothing with the sheet it receives.
     */
    override fun onPasteRequested(result: com.google.android.material.bottomsheet.BottomSheetDialogFragment) {}

    /**
     * The payload must be `NPAdharpay`. Text that starts with "{" is parsed as JSON. Anything else
     * is shown as it is.
     */
    override fun s(response: String) {
        val activity = payload as NPAdharpay
        // Only the first character is checked. Invalid JSON makes `JSONObject` throw a
        // `JSONException` out of this method after the progress dialog is already gone.
        if (response.startsWith("{")) {
            activity.dismissProgressDialog()
            val obj = JSONObject(response)
            // A `Success` value other than the text "null" opens the success dialog. `TxnID`,
            // `UTRNO` and `UIDAITxnID` are stored on the activity first. A missing key throws.
            if (obj.has("Success")) {
                if (obj.getString("Success") != "null") {

                    val txnId = obj.getString("TrnID")
                    activity.pendingMessage = obj.getString("TxnID")
                    activity.pendingStatus = obj.getString("UTRNO")
                    val ctrNo = obj.getString("CTRNO")
                    activity.pendingResponse = obj.getString("UIDAITxnID")

                    i7.j_2(activity).run {
                        m(ApiConfig.appTitle)
                        d(obj.getString("Success"))
                        b((R.color.dialogSuccessBackgroundColor))
                        c(R.drawable.succes)
                        (b as androidx.appcompat.app.AlertDialog).setCancelable(false)
                        j((activity.getString(R.string.dialog_yes_button)))
                        l((R.color.dialogInfoBackgroundColor))
                        k()
                        // Each dialog passes its own number (7 to 11) to `AdharPayActionListener`,
                        // so the listener can tell which outcome it came from.
                        i(AdharPayActionListener(activity, 7))
                        n()
                    }
                } else if ((obj.has("Error") && (obj.getString("Error") != "null"))) {

                    i7.j_2(activity).run {
                        m(ApiConfig.appTitle)
                        d(obj.getString("Error"))
                        b((R.color.dialogErrorBackgroundColor))
                        c(R.drawable.ic_dialog_error)
                        (b as androidx.appcompat.app.AlertDialog).setCancelable(false)
                        j((activity.getString(R.string.dialog_ok_button)))
                        l((R.color.dialogErrorBackgroundColor))
                        k()
                        i(AdharPayActionListener(activity, 8))
                        n()
                    }
                }
            } else if (obj.has("Error")) {

                // An `Error` of "null" shows nothing, even though the progress dialog was already
                // dismissed.
                if (obj.getString("Error") != "null") {

                    i7.j_2(activity).run {
                        m(ApiConfig.appTitle)
                        d(obj.getString("Error"))
                        b((R.color.dialogErrorBackgroundColor))
                        c(R.drawable.ic_dialog_error)
                        (b as androidx.appcompat.app.AlertDialog).setCancelable(false)
                        j((activity.getString(R.string.dialog_ok_button)))
                        l((R.color.dialogErrorBackgroundColor))
                        k()
                        i(AdharPayActionListener(activity, 9))
                        n()
                    }
                }

            } else {

                i7.j_2(activity).run {
                    m(ApiConfig.appTitle)
                    // With neither key present, the whole body is shown with its braces removed.
                    // For example, `{"a":1}` appears as `"a":1`.
                    d(response.replace("{", "").replace("}", ""))
                    b((R.color.dialogInfoBackgroundColor))
                    c(R.drawable.ic_dialog_info)
                    (b as androidx.appcompat.app.AlertDialog).setCancelable(false)
                    j((activity.getString(R.string.dialog_ok_button)))
                    l((R.color.dialogInfoBackgroundColor))
                    k()
                    i(AdharPayActionListener(activity, 10))
                    n()
                }
            }

            return
        }

        // Non-JSON text is shown unchanged in an info dialog.
        activity.dismissProgressDialog()
        i7.j_2(activity).run {
            m(ApiConfig.appTitle)
            d(response)
            b((R.color.dialogInfoBackgroundColor))
            c(R.drawable.ic_dialog_info)
            (b as androidx.appcompat.app.AlertDialog).setCancelable(false)
            j((activity.getString(R.string.dialog_ok_button)))
            l((R.color.dialogInfoBackgroundColor))
            k()
            i(AdharPayActionListener(activity, 11))
            n()
        }

    }

}
