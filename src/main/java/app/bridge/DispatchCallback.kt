/*
 * Routes many unrelated framework and app callbacks through one object: every method except
 * getSelf casts target to the type it needs, then either forwards to that object or does the work
 * itself, so an instance only works through the interfaces that match the target it was built
 * with; any other target fails at the cast with a ClassCastException. Only l, the single-argument
 * onResult and onApplyWindowInsets branch on type. The JSON paths in l share one shape: STCODE 0
 * means success, and STMSG is then read as an array of rows or as a single object. Rows become
 * records that go to a database table, to static fields on SessionData or NewsState, or straight
 * into the target's views, and failures are shown through MainActivity.showAlertDialog. Lottie
 * loading picks a zip, gzip or plain JSON reader and, when caching, parses from a temp file before
 * renaming it to its final name.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.vallatec.R
import com.vallatec.activity.LoginActivity
import com.vallatec.activity.PostpaidActivity
import com.vallatec.activity.VoucherEntryActivity
import com.vallatec.customViews.SmartInputField
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nornenix.MainActivity
import com.nornenix.NPAadharpayrptlist
import com.nornenix.NPAdharPayReport
import com.nornenix.NPAeps
import com.nornenix.NPAepsFAAuthentication
import com.nornenix.NPEditeProfile
import com.nornenix.NPHomePage
import com.nornenix.NPHomePage as NPHomePage_test
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPSelfBank
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilityService
import com.nornenix.NPWalletReport
import com.nornenix.NPWalletrptlist
import text.PastListFragment
import text.PaymentSelectionListener
import provider.ContextSource
import provider.ContextHandler
import factory.HandlerFactory
import inject.InstanceProvider
import inject.ContextModule
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import sheet.InsetsCallback
import androidx.appcompat.app.AlertDialog as DialogBuilder
import androidx.appcompat.app.AppCompatDelegate as PanelDelegate
import compat.PanelState
import app.ui.DevSettings as DialogClickHandler
import model.ServiceRecord
import app.model.SettlementItem
import app.data.MatmItem
import com.google.android.datatransport.runtime.time.WallTimeClock
import app.actions.ActionResultListener
import app.report.adapter.MultiTypeReportAdapter
import androidx.fragment.app.FragmentManager as FragmentRegistry
import fragment.PendingRequest
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import menu.ContextHolder
import androidx.appcompat.view.menu.MenuBuilder as PanelMenu
import menu.PresenterCallback
import com.google.android.datatransport.runtime.time.UptimeClock
import shared.NewsState as NewsCache
import shared.NewsState
import config.ApiConfig as SessionData
import org.json.JSONArray
import org.json.JSONObject
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsState
import app.model.MenuAction as RequestStep
import viewmodel.ApiRequester
import app.ui2.StringCallback
import androidx.activity.result.ActivityResultCallback
import oe.JsonCallback as WebCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as ChildLayoutParams
import connection.ConnectionPoolCore
import okhttp3.internal.concurrent.TaskRunner as TaskScheduler
import i7.j_2 as InfoDialog
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.network.FileExtension as CacheFormat
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.network.LottieNetworkFetcher
import app.service.ServiceType as RequestCategory

/**
 * Shared callback whose behaviour is picked by [type]; [target] is the object it works on.
 */
class DispatchCallback(
    @JvmField val type: Int,
    @JvmField val target: Any
) : InsetsListener,
    InstanceProvider,
    PastListFragment,
    HandlerFactory,
    PresenterCallback,
    WebCallback,
    ActivityResultCallback<Any>,
    StringCallback,
    ActionResultListener,
    ContextHolder {
    /**
     * Builds a type 0 instance whose target is the handler, which is what createHandler and
     * fetchLottieComposition cast target back to.
     */
    constructor(handler: ResponseHandler, options: LottieNetworkFetcher) : this(0, handler)
    /**
     * Builds a type 2 instance whose target is a new ConnectionPoolCore made on the shared
     * TaskScheduler.
     */
    constructor() : this(2, ConnectionPoolCore(TaskScheduler.shared))

    /**
     * Target must be a ResponseHandler whose owner is a ContextSource; each call wraps that
     * owner's context in a new ContextHandler.
     */
    override fun createHandler(): Any {
        val context = ((target as ResponseHandler).owner as ContextSource).context
        return ContextHandler(context)
    }

    /**
     * Finds the panel whose menu is the menu being closed and closes it through the delegate; if
     * no panel matches, nothing happens.
     */
    override fun onPanelClosed(menu: PanelMenu, allMenusAreClosing: Boolean) {
        val delegate = target as PanelDelegate
        var closedMenu = menu
        // For a sub-menu the panel is looked up by its root menu, because panels are matched
        // against the menu they hold, and the sub-menu is not that menu.
        val rootMenu = closedMenu.getRootMenu()
        var index = 0
        // Kept as 0 or 1 and tested later to choose how the panel is closed.
        val isSubMenu = if (rootMenu !== closedMenu) 1 else 0
        if (isSubMenu != 0) closedMenu = rootMenu
        val panels = delegate.panels
        // A null panel list gives a count of 0, so the loop is skipped and panel stays null.
        val count = if (panels == null) 0 else panels.size
        var panel: PanelState? = null
        while (index < count) {
            panel = panels!![index]
            if (panel != null && panel.menu === closedMenu) break
            // The index step and the reset to null mean a loop that runs out without a match
            // leaves panel null, so only a panel whose menu matched reaches the close calls.
            index++
            panel = null
        }
        if (panel != null) {
            // When a sub-menu closed, listeners are told with the root menu and the panel is
            // always closed with true, whatever allMenusAreClosing was; a root menu passes that
            // flag through unchanged.
            if (isSubMenu != 0) {
                delegate.notifyPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else delegate.closePanel(panel, allMenusAreClosing)
        }
    }

    /**
     * Used by l for type 22. Services already stored for the category win: when getServices
     * returns any rows, the response is not parsed at all. Otherwise the response is parsed,
     * stored, and the list is read back from the database. In every case the result ends in
     * service.serviceList and is either shown or replaced by an "Empty Data" alert.
     */
    private fun handleServiceList(json: JSONObject) {
        val service = target as NPUtilityService
        val categoryId = service.categoryId
        val dbHelper = service.dbHelper
        var list: ArrayList<ServiceRecord>? = null
        if (service.getServices(categoryId).size > 0) {
            list = service.getServices(categoryId)
        } else {
            val records = ArrayList<ServiceRecord>()
            try {
                // STCODE 0 marks success; any other value means STMSG holds a message, which is
                // shown as an error.
                val responceSTCODE = json.getInt("STCODE");
                if (responceSTCODE == 0) {
                    val any = json["STMSG"];
                    // STMSG may be an array of rows or one object; both branches fill the same
                    // eight fields. A missing key makes getString or getInt throw, which the catch
                    // below turns into a null list.
                    if (any is JSONArray) {
                        val actionsArray = json.getJSONArray("STMSG");
                        for (i in 0 until actionsArray.length()) {
                            val jsonGetter = actionsArray.getJSONObject(i)
                            val serviceIteam = ServiceRecord()
                            serviceIteam.serviceId = jsonGetter.getString("SERID")
                            serviceIteam.operatorId = jsonGetter.getString("OPRID")
                            serviceIteam.serviceMode = jsonGetter.getString("SERMODE")
                            serviceIteam.serviceName = jsonGetter.getString("SERNAME")
                            serviceIteam.serviceType = jsonGetter.getString("SERTYPE")
                            serviceIteam.serviceCode = jsonGetter.getString("SERCODE")
                            serviceIteam.remark = jsonGetter.getString("REM")
                            serviceIteam.ub = jsonGetter.getInt("UB")
                            records.add(serviceIteam)
                        }
                    } else {
                        val jsonGetter = json.getJSONObject("STMSG")
                        val serviceIteam = ServiceRecord()
                        serviceIteam.serviceId = jsonGetter.getString("SERID")
                        serviceIteam.operatorId = jsonGetter.getString("OPRID")
                        serviceIteam.serviceMode = jsonGetter.getString("SERMODE")
                        serviceIteam.serviceName = jsonGetter.getString("SERNAME")
                        serviceIteam.serviceType = jsonGetter.getString("SERTYPE")
                        serviceIteam.serviceCode = jsonGetter.getString("SERCODE")
                        serviceIteam.remark = jsonGetter.getString("REM")
                        serviceIteam.ub = jsonGetter.getInt("UB")
                        records.add(serviceIteam)
                    }

                    // The table is cleared and refilled only when at least one record was parsed,
                    // so an empty STMSG array leaves earlier rows in place.
                    if (records.size > 0) {
                        dbHelper.clearTable(dbHelper.operatorListTable);
                        dbHelper.insertServices(dbHelper.operatorListTable, records);
                    }
                    // The list shown comes from the database, not from records, so it holds what
                    // insertServices stored for this category.
                    list = service.getServices(categoryId);
                } else {
                    // After this alert list is null, so the check further down also shows "Empty
                    // Data"; a failed response therefore produces two alerts in a row.
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        service,
                        json.getString("STMSG"),
                    )
                    list = null
                }
            } catch (e: Exception) {
                e.printStackTrace();
                list = null
            }
        }
        // Assigned even when null, so the target never keeps an older list after a failed load.
        service.serviceList = list
        if (list != null) {
            service.showServices(list)
        } else {
            MainActivity.showAlertDialog(
                R.drawable.nperror,
                service,
                "Empty Data",
            )
        }
    }

    /**
     * Used by l for type 23. Parsed rows are appended to report.items. When that list is non-empty
     * it is published in SessionData.walletReportList, NPWalletrptlist is started, and the report
     * activity finishes itself. Parse errors are only printed, with no alert.
     */
    private fun handleWalletTransactions(json: JSONObject) {
        val report = target as NPWalletReport
        // Rows are appended after whatever report.items already holds; nothing here clears it
        // first.
        val list = report.items

        try {
            val responceSTCODE = json.getInt("STCODE");
            if (responceSTCODE == 0) {
                val any = json["STMSG"];
                if (any is JSONArray) {
                    val actionsArray = json.getJSONArray("STMSG");
                    for (i in 0 until actionsArray.length()) {
                        val jsonGetter = actionsArray.getJSONObject(i)
                        val walletTransactionItem = SettlementItem()
                        walletTransactionItem.transactionId = jsonGetter.getString("TRNID")
                        walletTransactionItem.transactionDate = jsonGetter.getString("TRNDATE")
                        walletTransactionItem.customerMobile = jsonGetter.getString("CMOBNO")
                        walletTransactionItem.amount = jsonGetter.getString("AMT")
                        walletTransactionItem.bankReference = jsonGetter.getString("BRNO")
                        walletTransactionItem.status = jsonGetter.getString("STATUS")
                        walletTransactionItem.statusMessage = jsonGetter.getString("STATUSMSG")
                        list.add(walletTransactionItem)
                    }
                } else {
                    val jsonGetter = json.getJSONObject("STMSG")
                    val walletTransactionItem = SettlementItem()
                    walletTransactionItem.transactionId = jsonGetter.getString("TRNID")
                    walletTransactionItem.transactionDate = jsonGetter.getString("TRNDATE")
                    walletTransactionItem.customerMobile = jsonGetter.getString("CMOBNO")
                    walletTransactionItem.amount = jsonGetter.getString("AMT")
                    walletTransactionItem.bankReference = jsonGetter.getString("BRNO")
                    walletTransactionItem.status = jsonGetter.getString("STATUS")
                    walletTransactionItem.statusMessage = jsonGetter.getString("STATUSMSG")
                    list.add(walletTransactionItem)
                }

                // The size counts earlier entries too. For example, an empty STMSG array still
                // navigates if report.items already held 3 items.
                if (list.size > 0) {
                    val intent = Intent(report, NPWalletrptlist::class.java)
                    SessionData.walletReportList = list
                    report.startActivity(intent)
                    // Called right after startActivity so that the slide animation applies to this
                    // transition.
                    report.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    report.finish()
                }
            } else {
                MainActivity.showAlertDialog(
                    R.drawable.nperror,
                    report,
                    json.getString("STMSG")
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns this callback, not target.
     */
    override fun getSelf(): Any {
        return this
    }

    /**
     * Checks whether the text between start (inclusive) and end (exclusive) equals target, which
     * must be a String. A match updates selection.flags and returns false; any other text returns
     * true and leaves the flags alone.
     */
    override fun onFindMatch(
        sequence: CharSequence,
        start: Int,
        end: Int,
        selection: PaymentSelectionListener
    ): Boolean {
        // TextUtils.equals compares the characters, so a CharSequence slice can match a String.
        if (TextUtils.equals(sequence.subSequence(start, end), target as String)) {
            // keep the low two bits and mark the match
            selection.flags = selection.flags and 3 or 4
            // Worked example: flags 11 (binary 1011) become (11 and 3) or 4 = 7 (binary 0111), so
            // bit 3 is cleared and bit 2 is set.
            return false
        }
        return true
    }

    /**
     * Takes a map from permission name to a Boolean grant flag and delivers it to the fragment
     * that asked first. Each call removes one entry from registry.pendingRequests, so results pair
     * with requests in first-in, first-out order.
     */
    override fun onActivityResult(value: Any) {
        val permissionResults = value as Map<*, *>
        val registry = target as FragmentRegistry
        val permissions = permissionResults.keys.toTypedArray()
        val grantResults = ArrayList(permissionResults.values)
        // Index i of permissions and of result both come from entry i of the same map, which keeps
        // names and codes aligned.
        val result = IntArray(grantResults.size)

        for (i in grantResults.indices) {
            // Granted becomes 0 and denied becomes -1, the integer form that
            // onRequestPermissionsResult expects.
            result[i] = if (grantResults[i] as Boolean) 0 else -1
        }
        // pollFirst removes the oldest pending request. When none is left, the result is logged
        // and dropped.
        val requestedPermissionsFragmentStates = registry.pendingRequests.pollFirst() as PendingRequest?
        if (requestedPermissionsFragmentStates == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = requestedPermissionsFragmentStates.who
        // The fragment is found by its who key. If it is gone, the request has still been removed,
        // so this result is lost.
        val fragment = registry.fragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
        } else {
            fragment.onRequestPermissionsResult(requestedPermissionsFragmentStates.requestCode, Array(permissions.size) { permissions[it] as String }, result)
        }
    }

    /**
     * Only the MEM_OS step has an effect: it appends an "Outstanding" line, the app_rupees string
     * and data to the info text. Every call appends again, so two calls add two lines.
     */
    override fun onResult(step: RequestStep, data: String) {
        val activity = target as VoucherEntryActivity;
        if (step === RequestStep.MEM_OS) {
            val message = (activity.getBinding().infoText as TextView).text.toString() + "\nOutstanding : " + activity.getString(
                R.string.app_rupees
            ) + data
            (activity.getBinding().infoText as TextView).text = message
        }
    }

    /**
     * Each call builds a new backend creation context factory (datatransport's, on the wall and
     * uptime clocks) and shares nothing with earlier calls. target must be a
     * ContextModule.
     */
    override fun get(): Any {
        // The context field of the module is cast to Context, so a module holding anything else
        // fails here.
        return creationContextFactory(
            (target as ContextModule).context as Context,
            WallTimeClock(),
            UptimeClock(),
        )
    }

    /**
     * The item goes to the view's item click listener (a Toolbar's passes it on to the Toolbar's
     * own listener). With no listener, or none handling it, the result is false.
     */
    override fun onMenuItemSelected(menu: PanelMenu, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).mOnMenuItemClickListener
        if (listener != null) {
            return listener.onMenuItemClick(item)
        }
        return false
    }

    /**
     * Target must be a ResponseHandler. With a non-null extension, the stream is first written to
     * a temp cache file and parsed from that file under cacheKey, and the file is renamed to its
     * final name only after a composition is parsed. With a null extension, the stream is parsed
     * directly with a null cache key and nothing is written to disk. IOException from the cache
     * file propagates to the caller.
     */
    @Throws(IOException::class)
    fun fetchLottieComposition(
        context: Context,
        cacheKey: String,
        inputStream: InputStream,
        contentType: String?,
        extension: String?
    ): LottieResult<LottieComposition> {
        val responseHandler = target as ResponseHandler
        val compositionResult: LottieResult<LottieComposition>
        // A null content type counts as application/json, so the choice then rests on the content
        // type checks and on the key's suffix.
        val actualContentType = contentType ?: "application/json"
        // Zip is tested before gzip, and each test also looks at the part of cacheKey before the
        // first "?". For example, "anim.lottie?v=2" splits into "anim.lottie" and "v=2", so it is
        // read as ZIP even when the content type says JSON.
        val cacheFormat = when {
            actualContentType.contains("application/zip") ||
                    actualContentType.contains("application/x-zip") ||
                    actualContentType.contains("application/x-zip-compressed") ||
                    cacheKey.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(
                        ".lottie"
                    ) -> {
                Logger.debug("Handling zip response.")
                CacheFormat.ZIP
            }
            // A .tgs path or a gzip content type selects GZIP; anything that matches neither test
            // is read as plain JSON.
            actualContentType.contains("application/gzip") ||
                    actualContentType.contains("application/x-gzip") ||
                    cacheKey.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                        .endsWith(".tgs") -> {
                Logger.debug("Handling gzip response.")
                CacheFormat.GZIP
            }
            else -> {
                Logger.debug("Received json response.")
                CacheFormat.JSON
            }
        }
        if (extension != null) {
            // The temp file is written in the chosen format, and every branch below reopens it
            // from disk.
            val cacheFile = responseHandler.writeTempCacheFile(cacheKey, inputStream, cacheFormat)
            when (cacheFormat) {
                CacheFormat.ZIP -> {
                    val zipStream = ZipInputStream(FileInputStream(cacheFile))
                    compositionResult = LottieCompositionFactory.fromZipStreamSync(context, zipStream, cacheKey)
                }
                CacheFormat.GZIP -> {
                    val gzipStream = GZIPInputStream((FileInputStream(cacheFile)))
                    compositionResult = LottieCompositionFactory.fromJsonInputStreamSync(gzipStream, cacheKey)
                }
                else -> {
                    val fileStream = FileInputStream(cacheFile.absolutePath)
                    compositionResult = LottieCompositionFactory.fromJsonInputStreamSync(fileStream, cacheKey)
                }
            }
        } else {
            // With no cache file, the readers wrap the caller's stream directly; the zip reader
            // still gets context, and only the cache key is null.
            when (cacheFormat) {
                CacheFormat.ZIP -> {
                    val zipStream = ZipInputStream(inputStream)
                    compositionResult = LottieCompositionFactory.fromZipStreamSync(context, zipStream, null)
                }
                CacheFormat.GZIP -> {
                    val gzipStream = GZIPInputStream((inputStream))
                    compositionResult = LottieCompositionFactory.fromJsonInputStreamSync(gzipStream, null)
                }
                else -> compositionResult = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null)
            }
        }

        // a parsed composition turns the temporary cache file into the final one
        if (extension != null && compositionResult.value != null) {
            // The third argument asks cacheFileName for the temp name; the final name is that path
            // with ".temp" removed.
            val fileName = ResponseHandler.cacheFileName(cacheKey, cacheFormat, true)
            val tempCacheFile = File(responseHandler.getCacheDirectory(), fileName)
            val cacheFile = File(tempCacheFile.absolutePath.replace(".temp", ""))
            val result = tempCacheFile.renameTo(cacheFile)
            cacheFile.toString()
            Logger.debug("Copying temp file to real file ($cacheFile)")
            // A failed rename is only logged; the parsed composition is returned either way.
            if (!result) {
                Logger.warning("Unable to rename cache file " + tempCacheFile.absolutePath + " to " + cacheFile.absolutePath + ".")
            }
        }

        return compositionResult
    }

    /**
     * Only the root menu is reported, and only when the delegate has an action bar and the window
     * callback exists and the delegate is not destroyed. Returns true in all cases.
     */
    override fun onMenuOpened(subMenu: PanelMenu): Boolean {
        val delegate = target as PanelDelegate
        if (subMenu === subMenu.getRootMenu() && delegate.hasActionBar) {
            val callback = delegate.window.callback
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108, subMenu)
            }
        }
        return true
    }

    /**
     * Handles a JSON response for the screen selected by type. Types 12 to 23 each expect a
     * specific target class. Any other value, including 0 and 2 from the secondary constructors,
     * takes the adapter branch at the end.
     */
    override fun l(json: JSONObject) {
        val callbackType = this.type
        val owner = this.target
        when (callbackType) {
            // Rows become MatmItem entries appended to report.unusedList. A non-empty list is
            // stored in SessionData.aepsrnrpt, and NPAadharpayrptlist opens with page_type "aeps"
            // before the report finishes.
            12 -> {
                val report = owner as NPAdharPayReport
                val reportList = report.unusedList;
                try {
                    val responceSTCODE = json.getInt("STCODE");
                    if (responceSTCODE == 0) {
                        val any = json["STMSG"];
                        if (any is JSONArray) {
                            val actionsArray = json.getJSONArray("STMSG");
                            for (i in 0 until actionsArray.length()) {
                                val jsonGetter = actionsArray.getJSONObject(i)
                                val matmItem = MatmItem()
                                matmItem.transactionId = jsonGetter.getString("TRNID")
                                matmItem.transactionDate = jsonGetter.getString("TRNDATE")
                                matmItem.transactionType = jsonGetter.getString("TRNTYP")
                                matmItem.uid = jsonGetter.getString("UIDVID")
                                matmItem.customerMobile = jsonGetter.getString("CMOBNO")
                                matmItem.bankName = jsonGetter.getString("BKNM")
                                matmItem.amount = jsonGetter.getString("AMT")
                                matmItem.bankReference = jsonGetter.getString("BRNO")
                                matmItem.status = jsonGetter.getString("STATUS")
                                matmItem.frName = jsonGetter.getString("FRNM")
                                matmItem.ccf = jsonGetter.getString("CCF")
                                matmItem.abl = jsonGetter.getString("ABL")
                                reportList.add(matmItem)
                            }
                        } else {
                            val jsonGetter = json.getJSONObject("STMSG")
                            val matmItem = MatmItem()
                            matmItem.transactionId = jsonGetter.getString("TRNID")
                            matmItem.transactionDate = jsonGetter.getString("TRNDATE")
                            matmItem.transactionType = jsonGetter.getString("TRNTYP")
                            matmItem.uid = jsonGetter.getString("UIDVID")
                            matmItem.customerMobile = jsonGetter.getString("CMOBNO")
                            matmItem.bankName = jsonGetter.getString("BKNM")
                            matmItem.amount = jsonGetter.getString("AMT")
                            matmItem.bankReference = jsonGetter.getString("BRNO")
                            matmItem.status = jsonGetter.getString("STATUS")
                            matmItem.frName = jsonGetter.getString("FRNM")
                            matmItem.ccf = jsonGetter.getString("CCF")
                            matmItem.abl = jsonGetter.getString("ABL")
                            reportList.add(matmItem)
                        }
                        // As in the wallet handler, entries already in the list count, so the
                        // navigation can happen even when this response added none.
                        if (reportList.size > 0) {
                            val intent = Intent(report, NPAadharpayrptlist::class.java)
                            intent.putExtra("page_type", "aeps")
                            SessionData.aepsrnrpt = reportList
                            report.startActivity(intent)
                            report.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            report.finish()
                        }
                    } else {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            report,
                            json.getString("STMSG")
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Only an object STMSG shows a receipt. An array STMSG is treated like a failure, and
            // getString then shows the array's JSON text in the alert.
            13 -> {
                val aeps = owner as NPAeps
                try {
                    val responceSTCODE = json.getInt("STCODE");
                    if (responceSTCODE == 0) {
                        val any = json["STMSG"];
                        if (any is JSONObject) {
                            val jsonObject = json.getJSONObject("STMSG")
                            // AMT and CCF must parse as numbers, or NumberFormatException reaches
                            // the catch below. For example, "100" and "5.5" give a total of 105.5,
                            // which is passed on as the string "105.5".
                            val amt: Double = jsonObject.getString("AMT").toDouble()
                            val ccf: Double = jsonObject.getString("CCF").toDouble()
                            val totalAmount: Double = amt + ccf
                            val responseMsg = jsonObject.getString("FRNM").trim()
                            // The two references are joined into one string, for example "T1 | A9"
                            // from TRNID "T1" and ARNO "A9".
                            val trnid = jsonObject.getString("TRNID").trim() + " | " +
                                jsonObject.getString("ARNO").trim()
                            val box = jsonObject.getString("TRNTYP").trim()
                            val bal = jsonObject.getString("TRNDATE").trim()
                            val bname = jsonObject.getString("BKNM").trim()
                            val mno = jsonObject.getString("CMOBNO").trim()
                            val uidno = jsonObject.getString("UIDVID").trim()
                            val trnno = jsonObject.getString("BRNO").trim()
                            val banktxn = jsonObject.getString("STATUS").trim()
                            val utr = jsonObject.getString("AMT").trim()
                            val txnstatus = jsonObject.getString("CCF").trim()
                            val amount = totalAmount.toString()
                            val timestamp = jsonObject.getString("ABL").trim()
                            // The arguments are passed by position in this order: FRNM,
                            // TRNID|ARNO, TRNTYP, TRNDATE, BKNM, CMOBNO, UIDVID, BRNO, STATUS,
                            // AMT, CCF, the summed total, and then ABL, all trimmed except the
                            // total.
                            aeps.showReceiptWebView(
                                responseMsg,
                                trnid, box, bal, bname, mno, uidno, trnno,
                                banktxn, utr, txnstatus, amount, timestamp
                            )
                        } else {
                            MainActivity.showAlertDialog(
                                R.drawable.nperror,
                                aeps,
                                json.getString("STMSG")
                            )
                        }
                    } else {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            aeps,
                            json.getString("STMSG")
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This branch does not read json.
            14 -> {
                val authentication = owner as NPAepsFAAuthentication
                // When the service type is "6", the activity closes with no result; otherwise it
                // returns RESULT_OK (-1) carrying pendingValue1 as msg and the current service
                // type as Sertype.
                if (SessionData.serviceType == "6") {
                    authentication.finish()
                } else {
                    val intent = Intent()
                    intent.putExtra("msg", authentication.pendingValue1)
                    intent.putExtra("Sertype", SessionData.serviceType)
                    authentication.setResult(-1, intent)
                    authentication.finish()
                }
            }

            // The profile and home branches pass work to static handlers on their target classes;
            // type 15 does not pass json on.
            15 -> {
                NPEditeProfile.handleProfileUpdate(owner as NPEditeProfile)
            }

            16 -> {
                NPHomePage.handleHomeResponse(owner as NPHomePage, json)
            }

            // Builds the news ticker. Each NEWS string is appended with ".." to page.newsBuilder
            // and added to the shared NewsState items. The whole builder text then becomes
            // NewsState.text and the ticker's text. The builder is not cleared here, so a second
            // response adds to the first; for example, rows "A" and "B" add "A..B..".
            17 -> {
                val page = owner as NPHomePage_test
                try {
                    val responceSTCODE = json.getInt("STCODE");
                    if (responceSTCODE == 0) {
                        // The loader is dismissed on both success and failure, but not when an
                        // exception reaches the catch.
                        page.dismissLoader()
                        val any = json["STMSG"];
                        if (any is JSONArray) {
                            val actionsArray = json.getJSONArray("STMSG");
                            for (i in 0 until actionsArray.length()) {
                                val jsonGetter = actionsArray.getJSONObject(i)
                                // The NEWSID value is not kept, but the call still throws when the
                                // key is missing, so every row must carry it.
                                jsonGetter.getString("NEWSID")
                                page.newsText = jsonGetter.getString("NEWS");
                                page.newsBuilder!!.append(page.newsText)
                                page.newsBuilder!!.append("..")
                                NewsCache.items!!.add(page.newsText!!)
                            }
                        } else if (any is JSONObject) {
                            val jsonGetter = json.getJSONObject("STMSG")
                            jsonGetter.getString("NEWSID")
                            page.newsText = jsonGetter.getString("NEWS");
                            page.newsBuilder!!.append(page.newsText)
                            page.newsBuilder!!.append("..")
                            NewsState.items!!.add(page.newsText!!)
                        }
                        // Runs even when STMSG is neither an array nor an object; the ticker then
                        // shows whatever the builder already held.
                        NewsState.text = page.newsBuilder.toString()
                        page.newsTicker!!.visibility = View.VISIBLE
                        page.newsTicker!!.isSelected = true
                        page.newsTicker!!.setSingleLine(true)
                        page.newsTicker!!.text = NewsState.text
                    } else {
                        // On failure the ticker is hidden and the shared text is reset to empty.
                        page.dismissLoader()
                        page.newsTicker!!.visibility = View.GONE
                        NewsState.text = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        page,
                        "Something goes wrong"
                    )
                }
            }

            // Like handleServiceList but with no cache check: every response is parsed, the
            // other-services table is replaced when rows arrive, and report.loadServices reloads
            // from storage.
            18 -> {
                val report = owner as NPOtherUtilitytransactionReport
                val dbHelper = report.dbHelper
                // A fresh list is made for each response, so, unlike the report handlers, nothing
                // from earlier calls is carried over.
                val list = ArrayList<ServiceRecord>()
                try {
                    val responceSTCODE = json.getInt("STCODE");
                    if (responceSTCODE == 0) {
                        val any = json["STMSG"];
                        if (any is JSONArray) {
                            val actionsArray = json.getJSONArray("STMSG");
                            for (i in 0 until actionsArray.length()) {
                                val jsonGetter = actionsArray.getJSONObject(i)
                                val serviceIteam = ServiceRecord()
                                serviceIteam.serviceId = jsonGetter.getString("SERID")
                                serviceIteam.operatorId = jsonGetter.getString("OPRID")
                                serviceIteam.serviceMode = jsonGetter.getString("SERMODE")
                                serviceIteam.serviceName = jsonGetter.getString("SERNAME")
                                serviceIteam.serviceType = jsonGetter.getString("SERTYPE")
                                serviceIteam.serviceCode = jsonGetter.getString("SERCODE")
                                serviceIteam.remark = jsonGetter.getString("REM")
                                serviceIteam.ub = jsonGetter.getInt("UB")
                                list.add(serviceIteam)
                            }
                        } else {
                            val jsonGetter = json.getJSONObject("STMSG")
                            val serviceIteam = ServiceRecord()
                            serviceIteam.serviceId = jsonGetter.getString("SERID")
                            serviceIteam.operatorId = jsonGetter.getString("OPRID")
                            serviceIteam.serviceMode = jsonGetter.getString("SERMODE")
                            serviceIteam.serviceName = jsonGetter.getString("SERNAME")
                            serviceIteam.serviceType = jsonGetter.getString("SERTYPE")
                            serviceIteam.serviceCode = jsonGetter.getString("SERCODE")
                            serviceIteam.remark = jsonGetter.getString("REM")
                            serviceIteam.ub = jsonGetter.getInt("UB")
                            list.add(serviceIteam)
                        }

                        if (list.size > 0) {
                            dbHelper.clearTable(dbHelper.otherServiceListTable);
                            dbHelper.insertServices(dbHelper.otherServiceListTable, list);
                        }
                        report.loadServices()
                    } else {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            report,
                            json.getString("STMSG")
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Checked after the try block whatever happened there, so a failed response can
                // show its STMSG alert and then "Empty Data".
                if (report.serviceList == null) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        report,
                        "Empty Data",
                    )
                }
            }

            19 -> {
                NPSelfBank.handleBankListResponse(owner as NPSelfBank, json)
            }

            // The response is logged at error level before being passed on.
            20 -> {
                Log.e("TAG", "WebCallback: $json")
                NPUtilityCategory.handleServiceTypeResponse(owner as NPUtilityCategory, json)
            }

            // STMSG must be an object. With both BILLRESP and AMTOPT, the options go to
            // showAmountOptions. With BILLRESP alone, its fields are listed in a dialog. Without
            // BILLRESP, the fields of STMSG itself are listed instead. Every success path then
            // shows the recharge button and the action layout.
            21 -> {
                val details = owner as NPUtilityDetails
                try {
                    val responceSTCODE = json.getInt("STCODE");
                    if (responceSTCODE == 0) {
                        val submsg = json.getJSONObject("STMSG")
                        if (submsg.has("BILLRESP")) {
                            val billresp = submsg.getJSONObject("BILLRESP")
                            if (submsg.has("AMTOPT")) {
                                val totcount = JSONArray()
                                val submsgdata: Any
                                // AMTOPT may be a single object or an array, and it is passed on
                                // without conversion.
                                submsgdata = if (submsg.get("AMTOPT") is JSONObject) {
                                    submsg.getJSONObject("AMTOPT")
                                } else {
                                    submsg.getJSONArray("AMTOPT")
                                }
                                val reqid = submsg.getString("REQID")
                                details.showAmountOptions(billresp, submsgdata, reqid, submsg)
                            } else {
                                // Each key becomes one "key : value" line with hyphens turned into
                                // spaces. For example, {"Bill-No":"77","BAMT":"420"} gives "Bill
                                // No : 77\nBAMT : 420\n", and the amount field is set to "420".
                                val sb = StringBuilder()
                                val i: MutableIterator<*> = billresp.keys()
                                while (i.hasNext()) {
                                    val jsonKey = i.next() as String
                                    val value = billresp.getString(jsonKey)
                                    sb.append(jsonKey.replace("-", " "))
                                    sb.append(" : ")
                                    sb.append(value)
                                    sb.append("\n")
                                }
                                // The amount field is found by its tag inside detail_container; if
                                // it is missing, the cast throws and the catch shows "Data Parsing
                                // Error".
                                val cusin_field =
                                    (details.getCachedView(R.id.detail_container) as LinearLayout)
                                        .findViewWithTag<View>(details.amountFieldTag) as EditText
                                // Only BILLRESP is searched for BAMT here, with "0" when absent.
                                cusin_field.setText(billresp.optString("BAMT", "0"))
                                val dialogInfo = InfoDialog(details)
                                dialogInfo.setTitleText(SessionData.appTitle)
                                dialogInfo.setMessage(sb.toString())
                                dialogInfo.setBackgroundColor(R.color.dialogInfoBackgroundColor)
                                dialogInfo.setIcon(R.drawable.ic_dialog_info)
                                (dialogInfo.builder as DialogBuilder).setCancelable(true)
                                dialogInfo.setPositiveText(details.getString(R.string.dialog_ok_button))
                                // The two dialog paths differ only in the DialogClickHandler
                                // argument (3 here, 4 below) and in where BAMT is looked up.
                                dialogInfo.setPositiveListener(DialogClickHandler(3))
                                dialogInfo.setButtonColor(R.color.dialogInfoBackgroundColor)
                                dialogInfo.create()
                                dialogInfo.show()
                            }
                        } else {
                            val sb = StringBuilder()
                            val i: MutableIterator<*> = submsg.keys()
                            while (i.hasNext()) {
                                val jsonKey = i.next() as String
                                val value = submsg.getString(jsonKey)
                                sb.append(jsonKey.replace("-", " "))
                                sb.append(" : ")
                                sb.append(value)
                                sb.append("\n")
                            }
                            val cusin_field =
                                (details.getCachedView(R.id.detail_container) as LinearLayout)
                                    .findViewWithTag<View>(details.amountFieldTag) as EditText
                            // BAMT is taken from STMSG first, then from the top level of the
                            // response, and then defaults to "0".
                            cusin_field.setText(submsg.optString("BAMT", json.optString("BAMT", "0")))
                            val dialogInfo = InfoDialog(details)
                            dialogInfo.setTitleText(SessionData.appTitle)
                            dialogInfo.setMessage(sb.toString())
                            dialogInfo.setBackgroundColor(R.color.dialogInfoBackgroundColor)
                            dialogInfo.setIcon(R.drawable.ic_dialog_info)
                            (dialogInfo.builder as DialogBuilder).setCancelable(true)
                            dialogInfo.setPositiveText(details.getString(R.string.dialog_ok_button))
                            dialogInfo.setPositiveListener(DialogClickHandler(4))
                            dialogInfo.setButtonColor(R.color.dialogInfoBackgroundColor)
                            dialogInfo.create()
                            dialogInfo.show()
                        }
                        (details.getCachedView(R.id.nprecharge_btn) as Button).visibility = View.VISIBLE
                        details.getActionLayout().visibility = View.VISIBLE
                    } else {
                        // optString gives an empty string when STMSG is absent, so the alert is
                        // shown rather than throwing.
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            details,
                            json.optString("STMSG")
                        )
                    }
                } catch (e: Exception) {
                    // Any JSON, cast or lookup failure in this branch ends in the same generic
                    // alert.
                    e.printStackTrace()
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        details,
                        "Data Parsing Error"
                    )
                }
            }

            22 -> {
                handleServiceList(json)
            }

            23 -> {
                handleWalletTransactions(json)
            }

            else -> {
                // Target must be a MultiTypeReportAdapter whose context is a MainActivity; the
                // aadharpay title is read from its resources and passed on with the response.
                val adapter = owner as MultiTypeReportAdapter
                val title = (adapter.context as MainActivity).resources.getString(R.string.aadharpay)
                MultiTypeReportAdapter.routeStatusResponse(adapter, json, title)
            }
        }
    }

    /**
     * Sends a request built from the entered pin. Type 26 sends a forgot-password request from the
     * login screen. Every other type submits a postpaid bill payment from PostpaidActivity.
     */
    override fun onResult(pin: String) {
        when (type) {
            // The request body is built by joining the mobile number from the input field and the
            // pin between fixed tags; the email tag is sent empty.
            26 -> {
                val login = target as LoginActivity;
                val navigation = login.getBinding();
                (login.viewModel.value as ApiRequester).sendRequest(
                    login, "<REQTYPE>FORPAS</REQTYPE><MOBILENO>"
                        .plus((navigation.mobileNumberInput as SmartInputField).getText())
                        .plus("</MOBILENO><SMSPWD>")
                        .plus(pin)
                        .plus("</SMSPWD><EMAIL></EMAIL>"),
                    "ForgotPassword", true
                )
            }
            else -> {
                val postpaid = target as PostpaidActivity;
                // operatorType is set to SUBMIT before the request is sent.
                postpaid.operatorType = RequestStep.SUBMIT
                val type2 = (postpaid.getBinding().mobileNumberInput as SmartInputField).getText()
                val amount22 =
                    (postpaid.getBinding().amountInput as SmartInputField).getText()
                // A missing selected operator or operator code throws here, before any request is
                // sent.
                val operatorId22 = postpaid.selectedOperator!!.opCode!!
                (postpaid.viewModel.value as ApiRequester).sendServiceRequest(
                    postpaid, "<REQTYPE>PPB</REQTYPE><CMOBNO>"
                        .plus(type2)
                        .plus("</CMOBNO><OPCODE>")
                        .plus(operatorId22)
                        .plus("</OPCODE><AMT>")
                        .plus(amount22)
                        .plus("</AMT><STV>0</STV>"),
                    "PostPaidBillPay",
                    RequestCategory.SERVICE
                )
            }
        }
    }

    /**
     * Forwards to the view's menu builder callback when one is set, and does nothing otherwise.
     */
    override fun onMenuPrepared(menu: PanelMenu) {
        val callback = (target as ActionMenuView).mMenuBuilderCallback
        callback?.onMenuPrepared(menu)
    }

    /**
     * Type 1 stores the insets on a CoordinatorLayout; every other type installs an edge-to-edge
     * callback on a BottomSheetDialog. Both branches return the insets unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val callbackType = this.type
        val owner = this.target

        when (callbackType) {
            1 -> {
                val impl = insets.impl;
                val view2 = owner as CoordinatorLayout
                // Equal insets are ignored, so repeated passes with the same values cause no new
                // layout.
                if (!Objects.equals(view2.mLastInsets, insets)) {
                    view2.mLastInsets = insets
                    // A status bar background is drawn only when the top system window inset is
                    // above zero.
                    view2.mDrawStatusBarBackground = insets.getSystemWindowInsetTop() > 0
                    // The view draws when it has a status bar background or a background of its
                    // own; for example, a top inset of 0 and no background give
                    // setWillNotDraw(true).
                    view2.setWillNotDraw(if (view2.mDrawStatusBarBackground || view2.background != null) false else true)

                    if (!impl.isConsumed()) {
                        val childCount = view2.childCount
                        for (i in 0 until childCount) {
                            val child = view2.getChildAt(i)
                            if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null && impl.isConsumed()) break
                        }
                    }
                    // A layout is requested only when the insets changed.
                    view2.requestLayout()
                }
                return insets
            }
            else -> {
                // Replaces the dialog's edge-to-edge callback. The old one is removed from the
                // sheet behavior before the new one is made, stored on the dialog and added, so
                // each insets pass leaves one such callback registered rather than adding another.
                val dialog = owner as SheetDialog
                val oldCallback = dialog.edgeToEdgeCallback
                if (oldCallback != null) dialog.behavior.callbacks.remove(oldCallback)
                val newCallback = InsetsCallback(
                    dialog.sheetContainer,
                    insets
                )
                dialog.edgeToEdgeCallback = newCallback
                // The new callback gets the dialog's window right after it is stored and before it
                // joins the behavior's callbacks.
                newCallback.setWindow(dialog.window)
                val view2: BottomSheetBehavior<*> = dialog.behavior
                val list = view2.callbacks
                // The contains check keeps the same callback from being added twice.
                if (!list.contains(newCallback)) list.add(newCallback)
                return insets
            }
        }
    }

}
