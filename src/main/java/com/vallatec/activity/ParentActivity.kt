package com.vallatec.activity

import androidx.activity.result.contract.ActivityResultContracts
import app.report.adapter.ReportAdapter
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewmodel.ApiRequester
import app.auth.BiometricAuthManager
import app.binding.AmountBinding as DialogRedeemBinding
import app.actions.ActionBinding
import app.actions.ActionHandler
import app.actions.ActionResultListener
import app.actions.DeviceCaptureListener
import app.actions.DialogDismissCallback
import app.actions.ExitConfirmCallback
import app.actions.PositiveClickListener as ItemSelectListener
import app.actions.LiveDataObserverWrapper
import app.actions.LocationUpdateCallback
import app.actions.ListUpdateListener as MenuBinding
import app.actions.ParentActionCallback
import app.actions.RedeemCommissionHandler
import app.callback2.ActionClickListener as SafeClickListener
import com.vallatec.MyApp
import com.vallatec.R
import com.vallatec.customViews.SmartInputField
import com.vallatec.preference.AppDatabase
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import app.scan.VariantHolder
import app.ui2.BiometricAuthDialog
import app.ui2.ChangePassSmsDialog
import app.ui2.OtpCallback
import app.ui2.OtpDialogFragment
import app.ui2.PermissionSheet as PermissionDialogFragment
import app.ui2.ReceiptCallback
import app.ui2.StatusDialogs
import documents.Attachment
import documents.DocType
import filters.FilterApplyListener
import app.merchant.UPICollectBottomSheet
import app.async.CachedValueSupplier
import helpers.DateSelectionTask
import app.async.DispatchTask as ViewAnimationTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.dispatch.TaskDispatcher as SuccessListenerAdapter
import app.data.MenuItem2 as MenuItem
import app.data.EarningRecord
import model.NavData
import permission.PermissionItem
import models.RecentMenu
import app.callback.DismissClickHandler as DialogAction
import app.callback.MultiActionHandler as DocumentEditAction
import app.callback.ViewActionHandler as LocationResultHandler
import kotlin.Function2 as NavigationCallback
import app.callback.SpinnerListCallback as NavigationResultRelay
import app.navigation.SwitchFunction as NavigationResultHandler
import app.navigation.Navigator
import app.service.ServiceType as ApiType
import org.json.JSONArray
import org.json.JSONObject
import app.listeners.PermissionItems
import app.widget.ViewController
import app.receiver.RefreshReceiver
import app.dispatch2.AppRepository
import app.dispatch2.ShowTopupAction as SettingActionHandler
import results.ResultHandler
import app.cache.ActivityHolder
import security.RootDetectionManager
import security.RuntimeChecker
import security.SecurityDialogAction
import core.AppSession
import speech.TransactionItem
import util.SoundPlayer as LoadingDialogHelper
import app.math.ProgressDialogs
import androidx.viewbinding.ViewBindings
import ui.clickWithDebounce
import app.model.DeferredCallRunnable as HintRunnable
import app.model.HomeCategory
import app.model.MenuAction
import app.model.NavigationDrawer
import app.model.PostLayoutListener
import app.model.ScrollTrackListener as ScrollHintListener
import app.model.DashboardUtils
import app.model.ServiceType
import app.model.UserPrefs
import voice.SpeechResultHandler
import app.ui.MultiTextWatcher as SearchTextWatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

/**
 * Open base activity that also acts as the ReceiptCallback for the biometric dialog it shows
 * itself; onReady and onError are final, so subclasses cannot change how a successful unlock is
 * handled.
 */
open class ParentActivity : AppCompatActivity(), ReceiptCallback {

    /**
     * Static helpers and constants reachable from Java as ParentActivity members; none of them
     * needs an activity instance except openService, which takes its receiver explicitly.
     */
    companion object {

        /**
         * Read by the Java callbacks (ParentActionCallback, DeviceCaptureListener,
         * DialogDismissCallback, RechargeBalanceUpdater, SpinnerListCallback) where the compiled
         * code touched the companion; the value is never used.
         */
        const val BASE_CODE = 0
        const val DEFAULT_STATE = 0
        const val MODE_DEFAULT = 0
        const val DEFAULT_CODE = 0
        const val defaultCode = 0

        /**
         * [navigateTo] as the Java screens call it, with Kotlin's mask of defaulted arguments: bit 8 gives params
         * its default (an empty map), bit 16 the callback.
         */
        @JvmStatic
        fun openService(
            receiver: ParentActivity,
            activity: AppCompatActivity,
            menuName: String,
            navigationType: ServiceType,
            params: HashMap<String, Any>?,
            callback: NavigationCallback<*, *, *>?,
            defaults: Int
        ) {
            // Example: defaults = 24 sets both bits, so an empty map and
            // NavigationResultHandler(1) are passed whatever the caller gave; defaults = 8 keeps a
            // non-null callback but still replaces params. A null params or callback is also
            // replaced by its default, so navigateTo never receives null.
            receiver.navigateTo(
                activity, menuName, navigationType,
                if (defaults and 8 != 0 || params == null) HashMap() else params,
                if (defaults and 16 != 0 || callback == null) NavigationResultHandler(1) else callback
            )
        }

        /**
         * Keeps only the day part of a timestamp shaped "dd/MM/yyyy hh:mm:ss a" and returns it as
         * "dd/MM/yyyy". Because the parser is not lenient, an hour of 13 or a day of 32 fails
         * instead of rolling over, and any parse failure returns null after printing the stack
         * trace. Leading and trailing spaces are trimmed first.
         */
        @JvmStatic
        @JvmName("formatDate")
        fun toDateOnly(dateString: String): String? {
            return try {
                val inputFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH)
                inputFormat.isLenient = false

                val date = inputFormat.parse(dateString.trim())
                val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)

                date?.let { outputFormat.format(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Always returns a JSONArray: an array is returned unchanged, an object is wrapped as the
         * single element, and anything else, null and strings included, becomes an array holding
         * one empty JSONObject, so callers can index element 0 without a size check.
         */
        @JvmStatic
        fun toJsonArray(obj: Any?): JSONArray {
            return when (obj) {
                is JSONArray -> obj
                is JSONObject -> JSONArray().put(obj)
                else -> JSONArray().put(JSONObject())
            }
        }

        // Switches the view between its original text (kept in the tag) and a mask; returns true when masked
        @JvmStatic
        @JvmName("toggleAmountVisibility")
        fun toggleMaskedText(view: TextView): Boolean {
            // The first call stores the real text in the tag; after that the tag is the source of
            // truth, so text set elsewhere while the tag exists is not what gets restored.
            if (view.tag == null) {
                view.tag = view.text.toString()
            }

            val shown = view.text.toString()
            val actual = view.tag.toString()
            val shouldMask = shown == actual

            // Example: a view showing "1250" with a null tag stores "1250", finds shown equal to
            // actual, shows five bullets and returns true; the next call sees bullets differ from
            // the tag, restores "1250" and returns false. The short scale-down animation hands its
            // end to ViewAnimationTask kind 18.
            view.text = if (shouldMask) "•".repeat(5) else actual
            view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(90)
                .withEndAction(ViewAnimationTask(18, view, CachedValueSupplier(3))).start()

            return shouldMask
        }

        /**
         * Copies three account fields into UserPrefs. optString gives an empty string for a
         * missing key, so absent fields clear the stored value rather than keep the old one.
         * Assigning balance.value reaches the collector started in setupNavDrawer, which writes it
         * into tvBalance.
         */
        @JvmStatic
        @JvmName("showResult")
        fun saveAccountInfo(obj: JSONObject) {
            UserPrefs.setDiscount(obj.optString("DISCOUNT"))
            UserPrefs.setOs(obj.optString("OS"))
            UserPrefs.balance.value = obj.optString("BALANCE")
        }
    }

    /**
     * Chooses how a menu entry opens: the three live service types need a location first, UPI ATM
     * needs a KYC status call first, and every other type goes straight to Navigator with the
     * caller's callback wrapped in NavigationResultRelay so results come back through this
     * activity.
     */
    fun navigateTo(
        activity: AppCompatActivity,
        menuName: String,
        navigationType: ServiceType,
        params: HashMap<String, Any> = HashMap(),
        callback: NavigationCallback<*, *, *> = NavigationResultHandler(1),
    ) {
        when (navigationType) {
            // The type is stored before the location request because the continuation runs later,
            // after the fix arrives, and reads which live service was asked for;
            // ParentActionCallback kind 4 is passed as the code to run once the location is
            // obtained.
            ServiceType.LIVE_SERVICE, ServiceType.LIVE_AEPS, ServiceType.LIVE_AEPS_REP -> {
                this.navigationType = navigationType
                requestLocation(ParentActionCallback(this, 4) as () -> Unit)
            }
            // Any earlier sheet reference is dropped before the status call so a reply does not
            // reach a stale sheet.
            ServiceType.UPI_ATM -> {
                biometricSheet = null
                requestUpiKycStatus()
            }
            else -> Navigator.navigate(activity, menuName, navigationType, params, NavigationResultRelay(this, callback, 1))
        }
    }

    /**
     * Sends the KYC status request on mainApi; the answer comes back through the mainApi observer
     * registered in onCreate, and cmnApiCallType = UPI is what marks it as this request, so it
     * must be set before request() is called.
     */
    fun requestUpiKycStatus() {
        cmnApiCallType = MenuAction.UPI
        mainApi.request(
            this,
            "<REQTYPE>NPPUAKS</REQTYPE>",
            "NPP_UPIATMKYCStatus",
            ApiType.APP
        )
    }

    /**
     * The environment value and the four flags below, with appVersion, are joined in a fixed order
     * to form the input of the wadh hash in buildPidOptions; changing any one of them changes the
     * hash. pidEnvironment is also written as the env attribute.
     */
    val pidEnvironment = "P"

    val pidFlagA = "Y"
    val pidFlagB = "N"
    val pidFlagC = "N"
    val pidFlagD = "N"
    val appVersion: String = "2.5"

    /**
     * Builds the PidOptions XML handed to a capture device: a fixed set of Opts attributes with
     * pidVer 2.0 and a 10000 ms timeout, the computed wadh, and custom params for a transaction
     * id, purpose and language.
     */
    fun buildPidOptions(): String {
        val input = "$appVersion$pidEnvironment$pidFlagA$pidFlagB$pidFlagC$pidFlagD"
        // wadh is the Base64 (no line wrapping) of the SHA-256 of the joined string; with the
        // values above the input is "2.5PYNNN". If the digest fails, wadh is written as an empty
        // attribute and the XML is still returned.
        val wadh = try {
            val digest = MessageDigest.getInstance("sha256").digest(input.toByteArray())
            Base64.encodeToString(digest, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        return buildString {
            append("""<PidOptions ver="1.0" env="$pidEnvironment">""")
            append("""<Opts fCount="" fType="" iCount="" iType="" pCount="" pType="" format="" pidVer="2.0" timeout="10000" otp="" wadh="$wadh" posh="" />""")
            append("""<CustOpts>""")
            // The transaction id is the current time in milliseconds, so two calls in the same
            // millisecond produce the same id.
            append("""<Param name="txnId" value="${System.currentTimeMillis()}"/>""")
            append("""<Param name="purpose" value="auth"/>""")
            append("""<Param name="language" value="en"/>""")
            append("""</CustOpts>""")
            append("""</PidOptions>""")
        }
    }

    /**
     * Sends a redeem request for the given amount on mainApi, tagging it REDEEM first; the amount
     * is placed in the body exactly as passed, with no format check here, so callers validate it.
     */
    @JvmName("redeemCommission")
    fun requestRedeem(amount: String) {
        cmnApiCallType = MenuAction.REDEEM
        val reqJson = "<REQTYPE>RED</REQTYPE><AMT>$amount</AMT>"
        mainApi.request(
            this,
            reqJson,
            "RedeemDiscount",
            ApiType.SERVICE
        )
    }

    /**
     * The toolbar and search views below are bound in setupNavDrawer, which runs from
     * setContentView; touching them before a setContentView call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etSearch: EditText
    lateinit var rvSearchMenu: RecyclerView
    lateinit var ivBack: ImageView
    lateinit var llBalance: LinearLayout
    lateinit var tvFirm: TextView
    lateinit var ivSearch: ImageView
    lateinit var ivVoiceSearch: ImageView

    lateinit var scrollHint: LinearLayout

    /** The view-model producers under the names the screens' view-model delegates (AllMenuDelegate and the like) call. */
    fun d() = defaultViewModelProviderFactory

    fun g() = viewModelStore

    fun e() = defaultViewModelCreationExtras

    /** The toolbar title call under the names the screens use; each switches to the titled sub-screen mode. */
    fun setToolbarTitle(title: String) = setTitleMode(title)

    fun setHeaderTitle(title: String) = setTitleMode(title)

    fun setPageTitle(title: String) = setTitleMode(title)

    fun setScreenTitle(title: String) = setTitleMode(title)

    /** Fetches the member list; with showProgress the progress dialog is shown while it loads. */
    fun loadData(showProgress: Boolean) = fetchMemberList(showProgress)

    /** Empties the search results; the toolbar search does it when the query gets shorter than 3 characters. */
    fun clearSearchResults() {
        // A new empty list replaces the items and notifyDataSetChanged is needed because the
        // adapter is not told about replaced lists otherwise.
        searchMenuAdapter.items = ArrayList<Any?>()
        searchMenuAdapter.notifyDataSetChanged()
    }

    /** The screen part the UPI KYC status dialog refreshes when it closes (ParentActionCallback kind 2), if any. */
    @JvmField
    var viewController: ViewController? = null

    /**
     * Turns the toolbar into a sub-screen header: the title is single-line and selected (which
     * lets a marquee ellipsize scroll), balance, refresh, voice search and drawer icons are hidden
     * and the back arrow is shown. Nothing restores them, so a screen that wants the home toolbar
     * back must reset these views itself.
     */
    fun setTitleMode(title: String) {
        tvFirm.isSelected = true
        tvFirm.isSingleLine = true
        tvFirm.text = title

        llBalance.visibility = View.GONE
        ivRefresh.visibility = View.GONE

        ivBack.visibility = View.VISIBLE
        ivVoiceSearch.visibility = View.GONE
        ivDrawer.visibility = View.GONE
    }

    var searchQuery: String = ""

    /**
     * Toggles the search field; isActivityCall forces the open path even when the field is already
     * visible, which is how a screen can re-open search and refresh the recent list without
     * closing it.
     */
    fun toggleSearchBar(view: View, isActivityCall: Boolean) {
        // Closing hides the field and the results at once, hides the keyboard using the tapped
        // view's window token, then asks DashboardUtils to fade the field out.
        if (etSearch.visibility == View.VISIBLE && !isActivityCall) {
            etSearch.visibility = View.GONE
            rvSearchMenu.visibility = View.GONE
            setKeyboardVisible(view, false)
            DashboardUtils.fadeOutAndHide(etSearch)
            return
        }
        // Opening sets alpha to 0 before the 300 ms fade-in so the field does not flash at full
        // opacity, requests focus so the keyboard targets it, and then fills the results with
        // recent searches.
        etSearch.visibility = View.VISIBLE
        etSearch.requestFocus()
        setKeyboardVisible(etSearch, true)
        etSearch.alpha = 0f
        etSearch.visibility = View.VISIBLE
        etSearch.animate().alpha(1f).setDuration(300).setInterpolator(DecelerateInterpolator()).start()

        refreshRecentSearches()
    }

    /**
     * Rebuilds the result grid from stored recents: each recent entry is matched against the full
     * menu for the current role, and matches are shown in the order the recents are stored. If
     * nothing matches, the grid is left as it was and is not hidden.
     */
    fun refreshRecentSearches() {
        val displayItems = ArrayList<MenuItem>()
        val serviceType = UserPrefs.INSTANCE.userRole
        val mainListItems = DashboardUtils.filterItems("", serviceType, true)

        // AppSession.store must be set up before this runs; otherwise an IllegalStateException is
        // thrown here rather than a silent empty result.
        val appPrefs = AppSession.store ?: throw IllegalStateException("Call init() first")
        val recentQueue = appPrefs.recentPrefs.getString("KEY_RECENTS", "") ?: ""

        // Recents are stored as "group-name" entries separated by commas
        val recentRecords: List<RecentMenu> = if (recentQueue.isEmpty()) {
            emptyList()
        } else {
            // The first hyphen after the first character splits an entry, so the minus of a group
            // "-1" (items with no code) stays in the group and later hyphens stay in the name part.
            // Entries with no hyphen are dropped.
            recentQueue.split(",").mapNotNull { entry ->
                val separator = entry.indexOf("-", 1)
                if (separator == -1) {
                    null
                } else {
                    // Example: "12-Mobile Recharge" finds the hyphen at index 2, giving group "12"
                    // and name "Mobile Recharge"; "-1-Bill-Pay" also splits at index 2, giving
                    // group "-1" and name "Bill-Pay".
                    RecentMenu(entry.substring(separator + 1), entry.substring(0, separator))
                }
            }
        }

        // A menu item is shown only when both its id equals the group and its title equals the
        // name, so a renamed menu item stops appearing in recents; duplicate recent entries add
        // the same item twice.
        if (recentRecords.isNotEmpty()) {
            for (record in recentRecords) {
                val matchedItems = mainListItems.filter { it.id == record.group && it.title == record.name }
                if (matchedItems.isNotEmpty()) {
                    displayItems.addAll(matchedItems)
                }
            }

            if (displayItems.isNotEmpty()) {
                rvSearchMenu.visibility = View.VISIBLE

                searchMenuAdapter.items = displayItems
                searchMenuAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * An empty device id returns at once with no request and no change to cmnApiCallType;
     * otherwise the map request is tagged REFRESH or UPDATE so the shared mainApi observer can
     * tell which of the two flows sent it.
     */
    fun mapDeviceId(deviceId: String, isRefresh: Boolean) {
        if (deviceId.isEmpty()) return

        cmnApiCallType = if (isRefresh) MenuAction.REFRESH else MenuAction.UPDATE
        val body = "<REQTYPE>MDI</REQTYPE><DEVID>$deviceId</DEVID>"
        mainApi.request(this, body, "MapDeviceID", ApiType.SERVICE)
    }

    /**
     * Two separate requesters: mainApi carries every request tagged by cmnApiCallType, and
     * memberListApi carries only the member list, tagged by memberCallType, so a member-list call
     * does not overwrite the tag of a pending mainApi call. Each has its own response observer set
     * up in onCreate.
     */
    val mainApi: ApiRequester = ApiRequester()
    val memberListApi: ApiRequester = ApiRequester()

    /**
     * Set before each mainApi request; reading it before the first request throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cmnApiCallType: MenuAction

    var pendingRefresh: Boolean? = null

    /**
     * The showProgress flag only chooses between the MEM_LIST and MEM_LIST_PROGRESS tags; the
     * request body is the same in both cases, so whatever shows the progress dialog relies on that
     * tag.
     */
    fun fetchMemberList(showProgress: Boolean) {
        memberCallType =
            if (!showProgress) MenuAction.MEM_LIST
            else MenuAction.MEM_LIST_PROGRESS
        memberListApi.request(
            this,
            "<REQTYPE>GML</REQTYPE>",
            "GetMemberList",
            ApiType.SERVICE
        )
    }

    /**
     * Starts the block in lifecycleScope under repeatOnLifecycle(STARTED): it runs each time the
     * activity reaches STARTED, is cancelled when the activity stops, and starts again on the next
     * start, so the block must be safe to restart.
     */
    fun runInScope(
        block: suspend CoroutineScope.() -> Unit
    ) {
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    /**
     * Holds EARNING until the first fetchMemberList call sets one of the member-list tags.
     */
    var memberCallType: MenuAction = MenuAction.EARNING
    /** Asks the backend for the state list; a form whose stored list is empty calls it as onEmptyList. */
    @JvmName("onEmptyList")
    fun fetchStateList() {
        cmnApiCallType = MenuAction.STATE
        mainApi.request(
            this,
            "<REQTYPE>GSTL</REQTYPE>",
            "GetStateList",
            ApiType.SERVICE
        )
    }

    lateinit var variantHolder: VariantHolder
    var actionBinding: ActionResultListener? = null
    var menuBinding: MenuBinding? = null

    /**
     * Screens read itemsState and write through itemsFlow. A StateFlow emits only when the new
     * value differs from the old one, so changing the same ArrayList in place and setting it again
     * does not notify collectors; assign a new list instead.
     */
    val itemsFlow = MutableStateFlow(ArrayList<EarningRecord>())
    val itemsState = itemsFlow.asStateFlow()

    var lastQuery: String = ""

    lateinit var searchMenuAdapter: ReportAdapter
    var biometricSheet: UPICollectBottomSheet? = null

    lateinit var ivLogout: ImageView
    lateinit var mainRootView: RelativeLayout

    lateinit var cmnRepository: AppRepository

    /**
     * Sets up the scroll hint over the given root: ActivityHolder finds the scrollable views, and
     * each one updates the hint on scroll and on layout change. It reads scrollHint, so it must
     * run after setupNavDrawer has bound that view, as both setContentView overrides do.
     */
    fun setupScrollHint(layout: RelativeLayout) {
        val holder = ActivityHolder(
            this,
            layout,
            scrollHint
        )
        // RecyclerViews need their own scroll listener because ScrollView-style scroll-changed
        // callbacks are not relied on for them; other views use the tree's scroll-changed
        // callback.
        holder.attach(layout)
        for (view in holder.scrollableViews) {
            if (view is RecyclerView) {
                view.addOnScrollListener(ScrollHintListener(0, holder))
            } else {
                view.viewTreeObserver.addOnScrollChangedListener(holder::updateHint)
            }
            view.addOnLayoutChangeListener(PostLayoutListener(view, holder))
        }
        // The global-layout listener and the posted runnable give a first update once the content
        // is measured, since before layout no view reports whether it can scroll.
        layout.viewTreeObserver.addOnGlobalLayoutListener(holder::updateHint)
        layout.post(HintRunnable(holder, 0))
    }

    var navigationType: ServiceType = ServiceType.LIVE_SERVICE

    var navDrawer: NavigationDrawer? = null
    lateinit var biometricAuthManager: BiometricAuthManager
    var pendingCode: String = ""

    /** Date range of the earning report (KEY_FROM_DT / KEY_TO_DT of the filter), shown over its chart. */
    @JvmField var fromDate: String = ""
    @JvmField var toDate: String = ""

    var biometricAuthDialog: BiometricAuthDialog? = null

    /**
     * Shows the UPI bottom sheet in one of five modes, 1 to 5, passed as "sheet_type"; any other
     * value throws NullPointerException before anything is shown. The new sheet is kept in
     * biometricSheet and given AppRepository kind 21 for its data calls.
     */
    fun showBiometricSheet(type: Int) {
        biometricSheet = null
        val sheet = UPICollectBottomSheet()
        val typeName = when (type) {
            1 -> "ONBOARD"
            2 -> "KYC"
            3 -> "INPUT"
            4 -> "QR"
            5 -> "CHANGE_MOB"
            else -> throw NullPointerException()
        }
        sheet.arguments = Bundle().apply {
            putString("sheet_type", typeName)
        }
        biometricSheet = sheet
        sheet.repo = AppRepository(21, this)
        sheet.show(supportFragmentManager, "biometric_sheet")
    }

    /**
     * Registered in onStart for the package-scoped balance refresh action and unregistered in
     * onStop, so balance refresh broadcasts reach it only while the activity is started.
     */
    val balanceReceiver = RefreshReceiver(this, 1)

    /**
     * Runs on every setContentView call: builds the drawer and its header, disables the stored
     * biometric lock flags when biometrics are unavailable, observes the app lock state, handles
     * the first-launch permission prompt or starts location updates, then binds the toolbar views
     * and wires their clicks and the search grid.
     */
    fun setupNavDrawer() {
        val drawer = NavigationDrawer(this)
        val firmName = UserPrefs.getFirmName()
        val memberCode = UserPrefs.getMemberCode()

        // Drawer header: app logo, firm name and member code
        val drawerContext = drawer.activity
        // The header is built in code from UserPrefs values; the member-code line is added only
        // when the code is not empty.
        val headerColor = drawerContext.getColor(R.color.colorPrimaryApp)
        val header = LinearLayout(drawerContext)
        header.orientation = LinearLayout.VERTICAL
        header.setBackgroundColor(headerColor)
        header.setPadding(drawer.dpToPx(20), drawer.dpToPx(28), drawer.dpToPx(20), drawer.dpToPx(20))
        val logo = ImageView(drawerContext)
        logo.setImageDrawable(drawerContext.getDrawable(R.mipmap.ic_launcher_round))
        logo.layoutParams = LinearLayout.LayoutParams(drawer.dpToPx(70), drawer.dpToPx(70))
        logo.setPadding(0, 0, 0, drawer.dpToPx(10))
        header.addView(logo)
        val tvHeaderName = TextView(drawerContext)
        tvHeaderName.text = firmName
        tvHeaderName.setTextColor(Color.WHITE)
        tvHeaderName.typeface = ResourcesCompat.getFont(drawerContext, R.font.bold)
        tvHeaderName.textSize = 18f
        tvHeaderName.setTypeface(tvHeaderName.typeface, Typeface.BOLD)
        header.addView(tvHeaderName)
        if (memberCode.isNotEmpty()) {
            val tvHeaderCode = TextView(drawerContext)
            tvHeaderCode.text = memberCode
            tvHeaderCode.setTextColor(Color.parseColor("#E0DDFF"))
            tvHeaderCode.typeface = ResourcesCompat.getFont(drawerContext, R.font.semi_bold)
            tvHeaderCode.textSize = 13f
            header.addView(tvHeaderCode)
        }
        // Any header from an earlier build is removed and the new one inserted at index 0 so it
        // stays above the menu items added after it.
        val oldHeader = drawer.headerLayout
        if (oldHeader != null) {
            drawer.itemContainer.removeView(oldHeader)
        }
        drawer.headerLayout = header
        drawer.itemContainer.addView(header, 0)

        drawer.addSectionHeader(getColor(R.color.colorAccentApp), "Profile")
        drawer.addMenuItem(R.drawable.ic_profile, "My Profile", DeviceCaptureListener(this, 1))
        drawer.addMenuItem(R.drawable.ic_notification, "Notification", DeviceCaptureListener(this, 6))

        drawer.addSectionHeader(getColor(R.color.colorAccentApp), "Quick Reports")
        drawer.addMenuItem(R.drawable.ic_ledger, "My Ledger", DeviceCaptureListener(this, 7))
        drawer.addMenuItem(R.drawable.ic_mini_statement, "Mini Statement", DeviceCaptureListener(this, 8))
        drawer.addMenuItem(R.drawable.ic_trn_status, "Transaction Status", DeviceCaptureListener(this, 9))
        drawer.addMenuItem(R.drawable.ic_complaint, "Complaint Entry", DeviceCaptureListener(this, 11))
        drawer.addMenuItem(R.drawable.ic_complaint_list, "Complaint Status", DeviceCaptureListener(this, 12))

        drawer.addSectionHeader(getColor(R.color.colorAccentApp), "Settings")
        drawer.addMenuItem(R.drawable.ic_change_sms_pin, "Change SMS PIN", DeviceCaptureListener(this, 13))
        drawer.addMenuItem(R.drawable.ic_change_sms_pin, "Forgot SMS PIN", DeviceCaptureListener(this, 14))
        drawer.addMenuItem(R.drawable.ic_change_pass, "Change Password", DeviceCaptureListener(this, 15))

        drawer.addSectionHeader(getColor(R.color.colorAccentApp), "More")
        drawer.addMenuItem(R.drawable.ic_profile, "About Us", DeviceCaptureListener(this, 2))
        drawer.addMenuItem(R.drawable.ic_share, "Share App", DeviceCaptureListener(this, 3))
        drawer.addMenuItem(R.drawable.ic_gplay, "Rate & Review", DeviceCaptureListener(this, 4))
        drawer.addMenuItem(R.drawable.ic_logout, "Logout", DeviceCaptureListener(this, 5))

        // isOpen guards the attach so the drawer root is added to the decor view only once per
        // NavigationDrawer instance.
        if (!drawer.isOpen) {
            drawer.decorView.addView(drawer.rootLayout)
            drawer.isOpen = true
        }
        navDrawer = drawer

        // When no biometric method is available, both biometric flags are forced off so the app
        // does not later ask for a fingerprint it cannot check.
        biometricAuthManager = BiometricAuthManager(this)
        if (!biometricAuthManager.isBiometricAvailable()) {
            (AppSession.store ?: throw IllegalStateException("Call init() first"))
                .putBoolean("key_bio_lock", false)
            (AppSession.store ?: throw IllegalStateException("Call init() first"))
                .putBoolean("key_bio_trn", false)
        }

        // The observer is tied to this activity's lifecycle, so it stops receiving lock-state
        // changes once the activity is destroyed; ActionHandler kind 6 handles each value.
        MyApp.lockState.observe(
            this,
            LiveDataObserverWrapper(
                ActionHandler(this, 6), 2
            )
        )

        val navData: NavData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("NAV_DATA", NavData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("NAV_DATA") as? NavData
        }

        // On the first launch only the general permission dialog is shown and key_is_init is set
        // true before it, so it is not shown again; on later launches location updates start only
        // if permission is already granted, and checkLocationPermission otherwise shows the
        // location permission dialog.
        val initPrefs = AppSession.store ?: throw IllegalStateException("Call init() first")
        if (!initPrefs.settingsPrefs.getBoolean("key_is_init", false)) {
            val editPrefs = AppSession.store ?: throw IllegalStateException("Call init() first")
            val editor = editPrefs.settingsPrefs.edit()
            editor.putBoolean("key_is_init", true)
            editor.apply()
            PermissionDialogFragment()
                .show(supportFragmentManager, "PermissionDialog")
        } else if (checkLocationPermission()) {
            // Continuous updates at a 10000 ms interval with at least 30 metres between fixes,
            // delivered on the main looper.
            val request = LocationRequest
                .Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
                .setMinUpdateDistanceMeters(30.0f)
                .build()
            // Any earlier callback is removed first, because this method runs again on each
            // setContentView and would otherwise stack several live update callbacks.
            locationCallback?.let { fusedClient.removeLocationUpdates(it) }
            val callback = LocationUpdateCallback()
            locationCallback = callback
            fusedClient.requestLocationUpdates(
                request,
                callback,
                Looper.getMainLooper()
            )
        }

        // The toolbar views are looked up only now, after the shared frame has been set as
        // content; methods such as setTitleMode depend on this having run.
        tvBalance = findViewById(R.id.tvBalance)
        tvFirm = findViewById(R.id.tvFirmName)
        tvCode = findViewById(R.id.tvCode)
        ivBack = findViewById(R.id.ivBack)
        llToolbar = findViewById(R.id.llToolbar)
        llBalance = findViewById(R.id.llBalance)
        mainRootView = findViewById(R.id.mainRootView)
        ivVoiceSearch = findViewById(R.id.ivVoiceSearch)
        scrollHint = findViewById(R.id.scrollHint)
        ivDrawer = findViewById(R.id.ivDrawer)
        ivRefresh = findViewById(R.id.ivRefresh)
        ivLogout = findViewById(R.id.ivLogout)
        ivSearch = findViewById(R.id.ivSearch)
        rvSearchMenu = findViewById(R.id.rvSearchMenu)
        etSearch = findViewById(R.id.etSearch)

        tvCode.text = memberCode

        // Started again on each setupNavDrawer call and runs until the activity is destroyed;
        // every balance value, including the one set by saveAccountInfo, is written into
        // tvBalance.
        lifecycleScope.launch {
            UserPrefs.balance.collect { tvBalance.text = it }
        }

        ivBack.clickWithDebounce(ActionHandler(this, 7))
        ivVoiceSearch.clickWithDebounce(ActionHandler(this, 8))
        ivLogout.clickWithDebounce(ActionHandler(this, 9))
        ivDrawer.clickWithDebounce(ActionHandler(this, 0))
        ivRefresh.clickWithDebounce(ActionHandler(this, 1))
        ivSearch.clickWithDebounce(ActionHandler(this, 2))

        etSearch.addTextChangedListener(SearchTextWatcher(this, 6))

        // The grid starts with the recharge menu for the user's role and switches to recents or
        // search matches when the search bar is used; three columns, and no fixed size because the
        // item count changes.
        searchMenuAdapter =
            ReportAdapter(
                this,
                DashboardUtils.buildMenuItems(HomeCategory.RECHARGE, UserPrefs.INSTANCE.userRole),
                ActionHandler(this, 3), 4
            )
        rvSearchMenu.setHasFixedSize(false)
        rvSearchMenu.layoutManager = GridLayoutManager(this, 3)
        rvSearchMenu.adapter = searchMenuAdapter
    }

    /**
     * When biometrics are unavailable, only the lock case reports the reason to the listener; a
     * non-lock request returns without calling the listener at all. Otherwise the dialog is shown
     * and kept in biometricAuthDialog so onReady can dismiss it.
     */
    fun authenticateBiometric(isForLock: Boolean, listener: ReceiptCallback) {
        if (!biometricAuthManager.isBiometricAvailable()) {
            if (isForLock) {
                listener.onError(biometricAuthManager.getStatusMessage())
            }
            return
        }

        val dialog = BiometricAuthDialog()
        dialog.resultCallback = listener
        dialog.cancelVisible = true
        biometricAuthDialog = dialog
        dialog.show(
            supportFragmentManager,
            "biometric_auth_manual"
        )
    }

    /**
     * Called when the biometric dialog succeeds: clears the app lock through postValue, which
     * delivers the change on the main thread later rather than immediately, then dismisses and
     * forgets the dialog.
     */
    final override fun onReady() {
        MyApp.lockState.postValue(false)
        biometricAuthDialog?.dismiss()
        biometricAuthDialog = null
    }

    final override fun onError(errorMessage: String) {

    }

    /**
     * The OTP dialog cannot be dismissed by back press or outside touch, so the listener is the
     * only way out.
     */
    fun showOtpDialog(listener: OtpCallback) {
        OtpDialogFragment().apply {
            showError = true
            this.listener = listener
            isCancelable = false
            show(supportFragmentManager, "OTP_DIALOG")
        }
    }

    /**
     * Shows a single-date picker limited to past or future dates, starting on today in UTC; the
     * chosen date goes through DateSelectionTask kind 9 to the listener as a string.
     */
    fun showDatePicker(isPast: Boolean, listener: (String) -> Unit) {
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val constraintsBuilder = CalendarConstraints.Builder()
        // before(today + 1) lets today and earlier be chosen, while from(today) lets today and
        // later be chosen, so today is selectable in both modes.
        constraintsBuilder.setValidator(
            if (isPast) DateValidatorPointBackward.before(today + 1)
            else DateValidatorPointForward.from(today)
        )
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(if (isPast) "Select Past Date" else "Select Future Date")
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(today)
            .build()

        datePicker.addOnPositiveButtonClickListener(ItemSelectListener(DateSelectionTask(9, listener), 0))

        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    /**
     * The filter dialog is built for the given service type and sptp value, and the applied filter
     * map reaches onApply through FilterApplyListener kind 26.
     */
    fun showFilterDialog(
        navigationType: ServiceType,
        sptp: String,
        onApply: (HashMap<String, String>) -> Unit
    ) {
        val filterDialog = StatusDialogs.createPastInstance(navigationType, sptp)
        filterDialog.listener = FilterApplyListener(26, onApply)
        filterDialog.show(supportFragmentManager, "FILTER_DIALOG")
    }

    // A field for the Java screens that format dates with it directly.
    @JvmField
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /**
     * Shows an attachment's bitmap in a plain dialog with Cancel and Edit buttons; Edit hands the
     * dialog, listener and docType to DocumentEditAction, and each click goes through
     * SafeClickListener kind 14.
     */
    fun showDocumentViewer(
        docType: DocType,
        docResult: Attachment,
        listener: (DocType) -> Unit,
    ) {
        val view = layoutInflater.inflate(R.layout.dialog_image_viewer, null, false)
        // missingId always holds the id about to be looked up, so if a child is absent the
        // exception names the first missing one: btnCancel, then btnEdit, then ivDocImg. The
        // layout root must be a RelativeLayout or the cast throws ClassCastException.
        var missingId = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel) as Button?
        if (btnCancel != null) {
            missingId = R.id.btnEdit
            val btnEdit = ViewBindings.findChildViewById(view, R.id.btnEdit) as Button?
            if (btnEdit != null) {
                missingId = R.id.ivDocImg
                val ivDocImg = ViewBindings.findChildViewById(view, R.id.ivDocImg) as ImageView?
                if (ivDocImg != null) {
                    // The dialog has no title and a transparent window background so only the
                    // inflated layout is visible.
                    val root = view as RelativeLayout
                    val dialog = Dialog(this).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setContentView(root)
                    }

                    ivDocImg.setImageBitmap(docResult.bitmap)
                    btnCancel.setOnClickListener(SafeClickListener(14, DialogAction(dialog, 2)))
                    btnEdit.setOnClickListener(SafeClickListener(14, DocumentEditAction(dialog, listener, docType, 2)))
                    dialog.show()
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Shows the redeem sheet with the current commission and three buttons; all six child views
     * must exist, checked in order, or a NullPointerException names the first missing id.
     */
    fun showRedeemDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_redeem, null, false)
        var missingId = R.id.btnAllWithdraw
        val btnAllWithdraw = ViewBindings.findChildViewById(view, R.id.btnAllWithdraw) as Button?
        if (btnAllWithdraw != null) {
            missingId = R.id.btnCancel
            val btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel) as Button?
            if (btnCancel != null) {
                missingId = R.id.btnRedeem
                val btnRedeem = ViewBindings.findChildViewById(view, R.id.btnRedeem) as Button?
                if (btnRedeem != null) {
                    missingId = R.id.etRedeemAmt
                    val etRedeemAmt = ViewBindings.findChildViewById(view, R.id.etRedeemAmt) as SmartInputField?
                    if (etRedeemAmt != null) {
                        missingId = R.id.llEdit
                        // llEdit is only checked for presence and is not passed into the binding.
                        if (ViewBindings.findChildViewById(view, R.id.llEdit) as LinearLayout? != null) {
                            missingId = R.id.tvCommission
                            val tvCommission = ViewBindings.findChildViewById(view, R.id.tvCommission) as TextView?
                            if (tvCommission != null) {
                                val root = view as LinearLayout
                                val binding = DialogRedeemBinding(
                                    root, btnAllWithdraw, btnCancel, btnRedeem, etRedeemAmt, tvCommission
                                )
                                val dialog = BottomSheetDialog(this).apply {
                                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    setContentView(root)
                                }

                                // The commission text is the rupee string followed by the stored
                                // commission as is, with no number formatting.
                                tvCommission.text = getString(R.string.app_rupees) + UserPrefs.getCommission()

                                btnCancel.setOnClickListener(SafeClickListener(14, DialogDismissCallback(dialog, 0)))
                                btnAllWithdraw.setOnClickListener(
                                    SafeClickListener(14, RedeemCommissionHandler(this, dialog, binding))
                                )
                                btnRedeem.setOnClickListener(
                                    SafeClickListener(14, RedeemCommissionHandler(binding, this, dialog))
                                )

                                dialog.show()
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Opens the password/PIN dialog for the given action, passed as "nav_type", with
     * ShowTopupAction kind 10 set as its handler.
     */
    fun showSettingsDialog(funcType: MenuAction) {
        val dialog = ChangePassSmsDialog().apply {
            arguments = Bundle().apply {
                putSerializable("nav_type", funcType)
            }
        }
        dialog.viewModel = SettingActionHandler(10, dialog, this)
        dialog.show(supportFragmentManager, "SETTING_DIALOG")
    }

    /**
     * The manager is fetched with a safe cast, so if it is not available the call does nothing;
     * hiding uses the given view's window token, so the view must be attached.
     */
    fun setKeyboardVisible(view: View, visible: Boolean) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        if (visible) imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        else imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Runs the integrity stages in a fixed order and shows at most one security alert: root signs,
     * then runtime hooks, then running instrumentation processes, then a stack check, then
     * emulator signs, then developer settings. Each later stage runs only when every earlier one
     * passed. Setup after the chain runs in every case, alert or not.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Root detection
        val rootDetectionManager = RootDetectionManager(this)
        val rootReasons = ArrayList<String>()
        // Each root sign group adds at most one reason because its loop breaks on the first hit;
        // any reason at all counts as rooted.
        for (path in RootDetectionManager.suPaths) {
            if (File(path).exists()) {
                Log.w("RootDetectionManager", "Found su binary at: $path")
                rootReasons.add("SU Binary Found")
                break
            }
        }
        val rootPackageManager = rootDetectionManager.context.packageManager
        // A package counts only when getPackageInfo succeeds; NameNotFoundException moves on to
        // the next name.
        for (rootPackage in RootDetectionManager.rootPackages) {
            try {
                rootPackageManager.getPackageInfo(rootPackage, 0)
                Log.w("RootDetectionManager", "Root package found: $rootPackage")
            } catch (e: PackageManager.NameNotFoundException) {
                continue
            }
            rootReasons.add("Root Package Installed")
            break
        }
        val tags = Build.TAGS
        val hasTestKeys = tags != null && tags.contains("test-keys")
        if (hasTestKeys) {
            Log.w("RootDetectionManager", "Build tags: $tags")
        }
        if (hasTestKeys) {
            rootReasons.add("Build Tags Suspicious")
        }
        try {
            val debuggable = RootDetectionManager.getSystemProperty("ro.debuggable")
            val secure = RootDetectionManager.getSystemProperty("ro.secure")
            if ("1" == debuggable || "0" == secure) {
                Log.w("RootDetectionManager", "Dangerous props \u2014 debuggable=$debuggable, secure=$secure")
                rootReasons.add("Dangerous System Props")
            }
        } catch (e: Exception) {
            Log.e("RootDetectionManager", "Error reading system props", e)
        }
        for (path in RootDetectionManager.systemPaths) {
            val file = File(path)
            if (file.exists() && file.canWrite()) {
                Log.w("RootDetectionManager", "Writable system path found: $path")
                rootReasons.add("System Paths Are Writable")
                break
            }
        }
        // The su probe counts only if the first output line contains uid=0; any failure to start
        // or read it is ignored and adds no reason.
        try {
            val process = Runtime.getRuntime().exec(arrayOf("su", "-c", "id"))
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            val output = reader.readLine()
            reader.close()
            process.destroy()
            if (output != null && output.lowercase(Locale.getDefault()).contains("uid=0")) {
                Log.w("RootDetectionManager", "SU executed successfully: $output")
                rootReasons.add("SU Command Executed")
            }
        } catch (e: Exception) {
        }
        val magiskPaths = listOf(
            "/sbin/.magisk", "/data/adb/magisk",
            "/data/adb/modules", "/data/adb/service.d", "/data/adb/post-fs-data.d", "/data/adb/ksu",
            "/cache/.disable_magisk", "/metadata/magisk"
        )
        for (path in magiskPaths) {
            if (File(path).exists()) {
                Log.w("RootDetectionManager", "Magisk path found: $path")
                rootReasons.add("Magisk Detected")
                break
            }
        }
        if (File("/system/xbin/busybox").exists()) {
            rootReasons.add("Busy Box Detected")
        }
        // The process is destroyed in finally so it is cleaned up on both the success and the
        // exception path; any output line at all counts as found.
        var whichProcess: Process? = null
        val suFound = try {
            whichProcess = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            BufferedReader(InputStreamReader(whichProcess.inputStream)).readLine() != null
        } catch (e: Exception) {
            false
        } finally {
            whichProcess?.destroy()
        }
        if (suFound) {
            rootReasons.add("SU Can Executed")
        }
        // Example: a device with only test-keys build tags gets one reason and is treated as
        // rooted, which shows the alert with SecurityDialogAction(0) and skips every later stage.
        val isRooted = if (rootReasons.isNotEmpty()) {
            Log.w("RootDetectionManager", "Root detected via: $rootReasons")
            true
        } else {
            false
        }

        if (isRooted) {
            StatusDialogs.showTypedDialog(
                this, 3, "Security Alert",
                "This app cannot run on a rooted device to protect your data and account security.\nPlease use a non-rooted device to continue.", true,
                SecurityDialogAction(0)
            )
        } else {
            // Runtime manipulation: Frida or Xposed/LSPosed traces
            val runtimeManipulated = run detect@{
                var fridaReader: BufferedReader? = null
                try {
                    // The labelled run block returns true at the first sign found and false only
                    // when none is; an unreadable maps file or any other exception is treated as
                    // no sign.
                    fridaReader = BufferedReader(FileReader("/proc/self/maps"))
                    while (true) {
                        val line = (fridaReader.readLine() ?: break).lowercase(Locale.getDefault())
                        if (line.contains("frida") || line.contains("gum-js") || line.contains("gadget")) {
                            Log.e("RuntimeDetector", "Frida Found: $line")
                            return@detect true
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    try {
                        fridaReader?.close()
                    } catch (e: Exception) {
                    }
                }

                val hookClasses = arrayOf(
                    "de.robv.android.xposed.XposedBridge",
                    "de.robv.android.xposed.XC_MethodHook",
                    "org.lsposed.lspd.core.Main"
                )
                // Catching Throwable covers class loading errors as well, so only a class that
                // loads successfully counts.
                for (hookClass in hookClasses) {
                    try {
                        Class.forName(hookClass)
                        Log.e("RuntimeDetector", "Found: $hookClass")
                        return@detect true
                    } catch (e: Throwable) {
                    }
                }

                // The exception is thrown only to get the current call stack; a class name in it
                // containing either listed word means the call passed through a hook.
                try {
                    throw Exception("Test")
                } catch (e: Exception) {
                    for (element in e.stackTrace) {
                        val className = element.className
                        if (className.contains("xposed") || className.contains("lsposed")) {
                            Log.e("RuntimeDetector", "StackTrace Hook: $className")
                            return@detect true
                        }
                    }
                }

                val suspiciousPackages = arrayOf(
                    "com.topjohnwu.magisk",
                    "io.github.vvb2060.magisk", "org.lsposed.manager",
                    "de.robv.android.xposed.installer"
                )
                val detectorPackageManager = packageManager
                for (suspiciousPackage in suspiciousPackages) {
                    try {
                        detectorPackageManager.getPackageInfo(suspiciousPackage, 0)
                        Log.e("RuntimeDetector", "Package Found: $suspiciousPackage")
                        return@detect true
                    } catch (e: Exception) {
                    }
                }

                // The maps file is read a second time for another set of library names; the first
                // scan looked only for the instrumentation names.
                var mapsReader: BufferedReader? = null
                try {
                    mapsReader = BufferedReader(FileReader("/proc/self/maps"))
                    while (true) {
                        val line = (mapsReader.readLine() ?: break).lowercase(Locale.getDefault())
                        if (line.contains("magisk") || line.contains("zygisk") || line.contains("riru") ||
                            line.contains("xposed") || line.contains("lsposed")
                        ) {
                            Log.e("RuntimeDetector", "Suspicious Map: $line")
                            return@detect true
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    try {
                        mapsReader?.close()
                    } catch (e: Exception) {
                    }
                }
                false
            }

            // Each alert passes a different SecurityDialogAction number, 0 to 5 by stage, so the
            // dialog's action knows which check failed.
            if (runtimeManipulated) {
                StatusDialogs.showTypedDialog(
                    this, 3, "Security Alert",
                    "Detecting runtime manipulation" + "to protect your data and account security.\nPlease use another secure device to continue.", true,
                    SecurityDialogAction(1)
                )
            } else {
                // Scans ps output for listed process names; if ps cannot be run or read, the stage
                // passes.
                var isFridaRunning = false
                try {
                    val process = Runtime.getRuntime().exec("ps")
                    val reader = BufferedReader(InputStreamReader(process.inputStream))
                    while (true) {
                        val line = reader.readLine() ?: break
                        val lower = line.lowercase(Locale.getDefault())
                        if (lower.contains("frida") ||
                            lower.contains("gum-js-loop") ||
                            lower.contains("gmain")
                        ) {
                            isFridaRunning = true
                            break
                        }
                    }
                    reader.close()
                    process.destroy()
                } catch (e: Exception) {
                }

                if (isFridaRunning) {
                    StatusDialogs.showTypedDialog(
                        this, 3, "Security Alert",
                        "Frida is running." + "to protect your data and account security.\nPlease disable it and then try to use application", true,
                        SecurityDialogAction(2)
                    )
                } else {
                    // A second stack check with a narrower match than the runtime stage; it runs
                    // only when all earlier stages passed.
                    var isHooked = false
                    try {
                        throw Exception("check")
                    } catch (e: Exception) {
                        for (element in e.stackTrace) {
                            if (element.className.contains("de.robv.android.xposed") ||
                                element.className.contains("lsposed")
                            ) {
                                isHooked = true
                                break
                            }
                        }
                    }

                    if (isHooked) {
                        StatusDialogs.showTypedDialog(
                            this, 3, "Security Alert",
                            "Found hooked device" +
                                    "to protect your data and account security.\nPlease use another safe device",
                            true,
                            SecurityDialogAction(3)
                        )
                    } else {
                        // Emulator: qemu properties, known hardware, or at least two build indicators
                        val isEmulator = run emulator@{
                            // SystemProperties is reached by reflection; either qemu property
                            // equal to "1" decides at once, and a reflection failure falls through
                            // to the Build checks.
                            try {
                                val method = Class.forName("android.os.SystemProperties")
                                    .getMethod("get", String::class.java, String::class.java)
                                val kernelQemu = method.invoke(null, "ro.kernel.qemu", "0") as String
                                val bootQemu = method.invoke(null, "ro.boot.qemu", "0") as String
                                if (kernelQemu == "1" || bootQemu == "1") {
                                    return@emulator true
                                }
                            } catch (e: Exception) {
                            }
                            // A known emulator hardware name also decides at once without scoring.
                            val hardware = Build.HARDWARE
                            if (hardware == "goldfish" || hardware == "ranchu") {
                                return@emulator true
                            }
                            val fingerprint = Build.FINGERPRINT
                            // Each Build field match adds one point and two or more mean emulator.
                            // Example: a fingerprint starting with "generic" and a product of
                            // "sdk" give 2, so the alert shows; either one alone gives 1 and
                            // passes.
                            var score = if (fingerprint.startsWith("generic")) 1 else 0
                            if (fingerprint.startsWith("unknown")) score++
                            if (fingerprint.contains("emulator", true)) score++
                            val model = Build.MODEL
                            if (model.contains("google_sdk", true)) score++
                            if (model.contains("Android SDK built for x86", true)) score++
                            if (model.contains("Emulator", true)) score++
                            val manufacturer = Build.MANUFACTURER
                            if (manufacturer.contains("Genymotion", true)) score++
                            val product = Build.PRODUCT
                            if (product == "sdk") score++
                            if (product == "sdk_x86") score++
                            if (product == "sdk_google") score++
                            if (product.contains("emulator", true)) score++
                            if (product.contains("simulator", true)) score++
                            score >= 2
                        }

                        if (isEmulator) {
                            StatusDialogs.showTypedDialog(
                                this, 3, "Security Alert",
                                "This app cannot run on an emulator to protect your data and account security.\nPlease use a physical device to continue.", true,
                                SecurityDialogAction(4)
                            )
                        } else {
                            // Developer options, debugging and hook frameworks
                            val checker = RuntimeChecker(this)
                            val issues = arrayListOf<String>()
                            val checkerContext = checker.context

                            // The labelled block returns as soon as any sign is found, and the
                            // issue line after it is then added. When no sign is found, the final
                            // Class.forName throws unless that class exists, so the catch skips
                            // the issue line; only a found sign or that class being present adds
                            // it.
                            try {
                                run xposed@{
                                    val xposedClasses = arrayOf(
                                        "de.robv.android.xposed.XposedBridge",
                                        "de.robv.android.xposed.XposedHelpers",
                                        "org.lsposed.hiddenapibypass.HiddenApiBypass",
                                        "io.github.xposed.xposed", "com.android.xposed"
                                    )
                                    for (xposedClass in xposedClasses) {
                                        try {
                                            Class.forName(xposedClass)
                                            return@xposed
                                        } catch (e: Exception) {
                                        }
                                    }
                                    try {
                                        val contextClassLoader = Thread.currentThread().contextClassLoader
                                        if (contextClassLoader != null) {
                                            val loaderName = contextClassLoader.toString().lowercase(Locale.getDefault())
                                            if (loaderName.contains("xposed") || loaderName.contains("lsposed")) {
                                                return@xposed
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                    for (element in Thread.currentThread().stackTrace) {
                                        val className = element.className.lowercase(Locale.getDefault())
                                        val methodName = element.methodName.lowercase(Locale.getDefault())
                                        if (className.contains("xposed") || className.contains("lsposed") ||
                                            methodName.contains("hook")
                                        ) {
                                            return@xposed
                                        }
                                    }
                                    val managerPackages = arrayOf(
                                        "org.lsposed.manager",
                                        "io.github.auag0.imnotadeveloper",
                                        "com.android.geto"
                                    )
                                    for (managerPackage in managerPackages) {
                                        try {
                                            checkerContext.packageManager.getPackageInfo(managerPackage, 0)
                                            return@xposed
                                        } catch (e: Exception) {
                                        }
                                    }
                                    Class.forName("org.lsposed.hiddenapibypass.HiddenApiBypass")
                                }
                                issues.add("LSPosed/Xposed modules active.\\n\\nPlease disable them and restart.")
                            } catch (e: Exception) {
                            }

                            // A failed settings read counts as developer options on, since the
                            // fallback value is false.
                            val devOptionsOff = try {
                                Settings.Global.getInt(checkerContext.contentResolver, "development_settings_enabled", 0) != 1
                            } catch (e: Exception) {
                                false
                            }
                            if (!devOptionsOff) {
                                issues.add("Developer Options ON")
                            }
                            try {
                                if (Settings.Global.getInt(checkerContext.contentResolver, "adb_enabled", 0) == 1) {
                                    issues.add("USB Debugging ON")
                                }
                            } catch (e: Exception) {
                            }
                            // The wireless debugging setting is read only on API 30 and above.
                            if (Build.VERSION.SDK_INT >= 30) {
                                try {
                                    if (Settings.Global.getInt(checkerContext.contentResolver, "adb_wifi_enabled", 0) == 1) {
                                        issues.add("Wireless ADB ON")
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            // A match is any line containing that hex text anywhere, not only in
                            // the local port column.
                            try {
                                val process = Runtime.getRuntime().exec("cat /proc/net/tcp6")
                                val reader = BufferedReader(InputStreamReader(process.inputStream))
                                var adbPortOpen = false
                                while (true) {
                                    val line = reader.readLine() ?: break
                                    // 0x15B3 is port 5555
                                    if (line.contains("15B3")) {
                                        adbPortOpen = true
                                        break
                                    }
                                }
                                reader.close()
                                process.destroy()
                                if (adbPortOpen) {
                                    Log.w("DevOptionsDetector", "ADB port 5555 is open in /proc/net/tcp6")
                                    issues.add("ADB Port 5555 Open")
                                } else {
                                    Collections.list(NetworkInterface.getNetworkInterfaces()).any { it.name == "lo" }
                                }
                            } catch (e: Exception) {
                                Log.e("DevOptionsDetector", "Error checking ADB port", e)
                            }
                            // Unlike the earlier stages, this one collects every issue found; the
                            // same text can appear more than once, as with "Developer Options ON".
                            try {
                                if (Settings.Global.getInt(checkerContext.contentResolver, "oem_unlock_enabled", 0) == 1) {
                                    issues.add("OEM Unlock Enabled")
                                }
                            } catch (e: Exception) {
                            }
                            val checkerPackageManager = checkerContext.packageManager
                            for (hookPackage in RuntimeChecker.hookPackages) {
                                try {
                                    checkerPackageManager.getPackageInfo(hookPackage, 0)
                                    Log.w("DevOptionsDetector", "Hook framework found: $hookPackage")
                                } catch (e: PackageManager.NameNotFoundException) {
                                    continue
                                }
                                issues.add("Hook Framework Installed")
                                break
                            }
                            // The second class is tried only when the first is not found, so at
                            // most one runtime issue is added by this pair.
                            try {
                                Class.forName("de.robv.android.xposed.XposedBridge")
                                Log.w("DevOptionsDetector", "XposedBridge class found in runtime!")
                                issues.add("Xposed Active in Runtime")
                            } catch (e: ClassNotFoundException) {
                                try {
                                    Class.forName("de.robv.android.xposed.XC_MethodHook")
                                    Log.w("DevOptionsDetector", "XC_MethodHook class found in runtime!")
                                    issues.add("Xposed Active in Runtime")
                                } catch (e2: ClassNotFoundException) {
                                }
                            }
                            // test-keys tags and the debuggable or insecure props are reported
                            // under the developer-options label here as well.
                            val buildTags = Build.TAGS
                            if (buildTags != null && buildTags.contains("test-keys")) {
                                issues.add("Developer Options ON")
                            }
                            try {
                                val method = Class.forName("android.os.SystemProperties")
                                    .getMethod("get", String::class.java)
                                val debuggable = method.invoke(null, "ro.debuggable") as String?
                                val secure = method.invoke(null, "ro.secure") as String?
                                if ("1" == debuggable || "0" == secure) {
                                    issues.add("Developer Options ON")
                                }
                            } catch (e: Exception) {
                            }

                            // Any issue shows one fixed alert with SecurityDialogAction(5); the
                            // issue list itself only goes to the log.
                            val noIssues = issues.isEmpty()
                            if (!noIssues) {
                                Log.w("DevOptionsDetector", "Developer indicators found: $issues")
                            }
                            if (!noIssues) {
                                val details = StringBuilder()
                                for (issue in issues) {
                                    if (details.isNotEmpty()) {
                                        details.append("\n")
                                    }
                                    details.append(issue)
                                }
                                StatusDialogs.showTypedDialog(
                                    this, 3, "Security Alert",
                                    "This app cannot run in Developer Mode Or due to Other Unsecure Module", true,
                                    SecurityDialogAction(5)
                                )
                            }
                        }
                    }
                }
            }
        }

        // Back presses are routed through ExitConfirmCallback for this activity's lifecycle; it is
        // registered whatever the security result was.
        onBackPressedDispatcher.addCallback(this, ExitConfirmCallback(false, this, this))

        cmnRepository =
            AppRepository(AppDatabase.migrationsLock.getInstance(this).getDao())

        variantHolder = VariantHolder(27, this, false)

        // fusedClient and locationReceiver must be set here, before setContentView runs
        // setupNavDrawer and before onStart registers the receiver, so subclasses must call
        // super.onCreate before setContentView.
        fusedClient = LocationServices.getFusedLocationProviderClient(this)

        locationReceiver = RefreshReceiver(this, 0)

        // Each requester's LiveData is observed once for the activity's lifetime; ActionHandler
        // kind 4 handles member-list responses and kind 5 handles all mainApi responses.
        memberListApi.response.observe(this, LiveDataObserverWrapper(ActionHandler(this, 4), 2))
        mainApi.response.observe(this, LiveDataObserverWrapper(ActionHandler(this, 5), 2))

        // The speech helper is created only if none exists, so a second onCreate on the same
        // instance keeps the first one.
        if (speechRecognizerHelper == null) {
            speechRecognizerHelper = TransactionItem(this, SpeechResultHandler(26, this))
        }
    }

    /**
     * The launchers are registered as property initializers because registerForActivityResult must
     * be called before the activity reaches STARTED; each passes results to its own handler kind.
     */
    val activityLauncherT = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(20))

    val activityLauncherU = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DeviceCaptureListener(this, 0) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    val activityLauncherV = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DeviceCaptureListener(this, 10) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    val activityLauncherW = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DeviceCaptureListener(this, 16) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    /**
     * Created in onCreate and destroyed, with its recognizer, in onDestroy.
     */
    var speechRecognizerHelper: TransactionItem? = null

    lateinit var locationReceiver: RefreshReceiver

    lateinit var tvBalance: TextView
    lateinit var tvCode: TextView
    lateinit var llToolbar: LinearLayout
    lateinit var ivRefresh: ImageView
    lateinit var ivDrawer: ImageView

    /**
     * Wraps the given view in the shared activity_parent frame, sets that frame as the real
     * content and then builds the drawer and scroll hint; setupScrollHint must come after
     * setupNavDrawer because it needs mainRootView and scrollHint bound.
     */
    override fun setContentView(view: View) {
        val inflate: View = layoutInflater.inflate(R.layout.activity_parent, null)

        // The !! makes a layout without frameActivity fail here with a NullPointerException.
        val frameContainer = inflate.findViewById<FrameLayout>(R.id.frameActivity)!!

        if (frameContainer.childCount == 0) {
            frameContainer.removeAllViews()
        }
        frameContainer.addView(view)

        super.setContentView(inflate)

        // Each call rebuilds the drawer and re-binds the toolbar, so calling setContentView more
        // than once repeats that setup, including the balance collector launch.
        setupNavDrawer()
        setupScrollHint(this.mainRootView)
    }

    /**
     * Same wrapping as the View overload but inflates the given resource first; it is final, so
     * subclasses cannot skip the shared frame when they pass a layout id.
     */
    final override fun setContentView(layoutResID: Int) {
        val inflate: View = layoutInflater.inflate(R.layout.activity_parent, null)
        val frameContainer = inflate.findViewById<FrameLayout>(R.id.frameActivity)!!
        if (frameContainer.childCount == 0) {
            frameContainer.removeAllViews()
        }
        frameContainer.addView(layoutInflater.inflate(layoutResID, null))
        super.setContentView(inflate)
        setupNavDrawer()
        setupScrollHint(this.mainRootView)
    }

    /**
     * Stops location updates, destroys the speech recognizer and clears both references, so
     * nothing keeps delivering to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationCallback?.let { fusedClient.removeLocationUpdates(it) }
        locationCallback = null
        val helper = speechRecognizerHelper
        if (helper != null) {
            helper.recognizer?.destroy()
            speechRecognizerHelper = null
        }

        // The sound pool lives in LoadingDialogHelper as shared state, so destroying any
        // ParentActivity releases it for every screen that uses it.
        LoadingDialogHelper.soundPool?.release()
        LoadingDialogHelper.soundPool = null
    }

    /**
     * Registers both receivers every time the activity starts; onStop unregisters the same two, so
     * the two must stay paired or unregisterReceiver throws for a receiver that was never
     * registered.
     */
    final override fun onStart() {
        super.onStart()
        registerReceiver(
            locationReceiver,
            IntentFilter("android.location.PROVIDERS_CHANGED")
        )
        val filter = IntentFilter("$packageName.ACTION_BALANCE_REFRESH")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above requires an exported flag for receivers of non-system actions;
            // RECEIVER_NOT_EXPORTED limits this one to broadcasts from the app itself.
            registerReceiver(balanceReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            return
        }
        registerReceiver(balanceReceiver, filter)
    }

    /**
     * Unregisters the pair registered in onStart.
     */
    final override fun onStop() {
        super.onStop()
        unregisterReceiver(locationReceiver)
        unregisterReceiver(balanceReceiver)
    }

    lateinit var fusedClient: FusedLocationProviderClient

    /**
     * Holds the one live continuous-update callback; setupNavDrawer replaces it and onDestroy
     * removes it.
     */
    private var locationCallback: LocationUpdateCallback? = null

    /**
     * Returns whether location permission is granted; when it is not, it also shows the permission
     * dialog for the location item and returns false, so callers do not need to prompt themselves.
     */
    fun checkLocationPermission(): Boolean {
        val permissionItem = PermissionItems.location
        val locationPermission = permissionItem.permission
        val isPermissionGranted = ContextCompat.checkSelfPermission(this, locationPermission) == PackageManager.PERMISSION_GRANTED

        return if (isPermissionGranted) {
            true
        } else {
            val permissionList = ArrayList<PermissionItem>().apply {
                add(permissionItem)
            }
            PermissionDialogFragment().apply {
                items = ArrayList(permissionList)
            }.show(
                supportFragmentManager,
                "PermissionDialog"
            )
            false
        }
    }

    /**
     * Gets one current location and then runs onLocation through LocationResultHandler kind 11;
     * the progress dialog is shown first and is left showing on the success path for later code to
     * dismiss.
     */
    fun requestLocation(onLocation: () -> Unit) {
        try {
            ProgressDialogs.showProgress(this)
            if (checkLocationPermission()) {
                // High accuracy, but a cached fix up to 10000 ms old is accepted, which can return
                // faster than a fresh fix.
                val request = CurrentLocationRequest.Builder()
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .setMaxUpdateAgeMillis(10000L)
                    .build()
                val task = fusedClient.getCurrentLocation(request, null)
                // Both listeners run on the main thread; failures go to DeviceCaptureListener kind
                // 18.
                task.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    SuccessListenerAdapter(19, LocationResultHandler(11, onLocation, this)),
                )
                task.addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    DeviceCaptureListener(this, 18),
                )
                return
            }
            // Reached only when permission is missing: the progress dialog is dismissed here
            // because checkLocationPermission has already shown the permission dialog.
            val dialog = ProgressDialogs.progressDialog
            if (dialog != null && dialog.isShowing) {
                ProgressDialogs.progressDialog!!.dismiss()
            }
        } catch (exception: Exception) {
            // Any exception during the request dismisses the progress dialog and shows the
            // exception message in a status dialog, so the caller's onLocation is never run.
            val dialog = ProgressDialogs.progressDialog
            if (dialog != null && dialog.isShowing) {
                ProgressDialogs.progressDialog!!.dismiss()
            }
            StatusDialogs.showStatusDialog(
                2,
                this@ParentActivity,
                "Exception!",
                "Error reference : \n\n" + exception.message,
            )
        }
    }

}
