/*
 * Dashboard helpers for a RecyclerView-based menu screen: small view animations, a clipboard copy
 * with toast feedback, and the building and filtering of MenuItem2 tiles. buildMenuItems picks a
 * hard-coded list for the user's role and appends the default settings, support and report entries
 * unless isHome is set. It then keeps only items whose code is listed in the comma-separated menu
 * rights in UserPrefs, or equals "-1", and can rename kept items by position from a second
 * comma-separated list in UserPrefs. filterItems calls buildMenuItems in home mode, adds the
 * defaults itself and matches a search query against display names.
 */
package app.model

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.vallatec.R
import java.util.Locale
import app.data.MenuItem2

object DashboardUtils {
    /**
     * Plays a fade-in on each child the next time the RecyclerView lays out. The 0.15 delay is a
     * fraction of the animation's duration, so each child starts 15% of that duration after the
     * previous one. Call it after the data or adapter changes, because scheduleLayoutAnimation
     * only takes effect on the following layout pass.
     */
    fun runLayoutAnimation(recyclerView: RecyclerView) {
        val anim = AnimationUtils.loadAnimation(
            recyclerView.context,
            android.R.anim.fade_in
        ).apply {
            // The decelerate interpolator starts each fade quickly and slows it toward full
            // opacity.
            interpolator = DecelerateInterpolator()
        }

        val controller = LayoutAnimationController(anim, 0.15f)

        recyclerView.layoutAnimation = controller
        recyclerView.scheduleLayoutAnimation()
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        // isBlank also rejects whitespace-only text, so "   " shows this toast and leaves the
        // clipboard unchanged.
        if (text.isBlank()) {
            Toast.makeText(context, "Nothing to copy", Toast.LENGTH_SHORT).show()
            return
        }

        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The label is only a description attached to the clip; the content that is pasted is the
        // plain text itself.
        val clip = ClipData.newPlainText("Copied Text", text)

        clipboard.setPrimaryClip(clip)

        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Fades the field to alpha 0 over 250 ms and only then removes it from layout. Alpha stays at
     * 0 afterwards, so code that shows the field again must reset alpha to 1 as well as
     * visibility.
     */
    fun fadeOutAndHide(editText: EditText) {
        editText.animate()
            .alpha(0f)
            .setDuration(250)
            .withEndAction {
                // withEndAction runs only when the animation ends normally. If the animation is
                // cancelled, the field stays in layout while fully transparent.
                editText.visibility = View.GONE
            }
            .start()
    }

    /**
     * Returns the entries that buildMenuItems appends for every role outside home mode. Every code
     * is "-1", which the rights checks in buildMenuItems and filterItems always accept, so these
     * entries pass for any user. New objects are created on each call, so changing displayName on
     * one result does not carry over to the next call.
     */
    fun buildDefaultMenu(): ArrayList<MenuItem2>{
        return arrayListOf(
            MenuItem2(
                name = "Change Password",
                code = "-1",
                icons = arrayOf(R.drawable.ic_common_menu),
                category = HomeCategory.SETTINGS,
                serviceType = ServiceType.PASSWORD
            ),
            MenuItem2(
                name = "Change SMS PIN",
                code = "-1",
                icons = arrayOf(R.drawable.ic_common_menu),
                category = HomeCategory.SETTINGS,
                serviceType = ServiceType.SMS_PIN
            ),
            MenuItem2(
                name = "KYC Upload",
                code = "-1",
                icons = arrayOf(R.drawable.ic_common_menu),
                category = HomeCategory.SETTINGS,
                serviceType = ServiceType.KYC
            ),
            MenuItem2(
                name = "My Profile",
                code = "-1",
                icons = arrayOf(R.drawable.ic_common_menu),
                category = HomeCategory.SETTINGS,
                serviceType = ServiceType.PROFILE
            ),
            MenuItem2(
                name = "Logout",
                code = "-1",
                icons = arrayOf(R.drawable.ic_common_menu),
                category = HomeCategory.SETTINGS,
                serviceType = ServiceType.LOGOUT
            ),
            MenuItem2(
                name = "Complaint",
                code = "-1",
                icons = arrayOf(R.drawable.ic_complaint),
                category = HomeCategory.SUPPORT,
                serviceType = ServiceType.COMPLAINT,
                subMenuText = "Register new complaints and submit issues for quick support assistance."
            ),
            MenuItem2(
                name = "My Ledger",
                code = "-1",
                icons = arrayOf(R.drawable.ic_ledger),
                category = HomeCategory.REPORT,
                serviceType = ServiceType.LEDGER,
                subMenuText = "Track all credits, debits, and running balance in one place."
            ),
            MenuItem2(
                name = "Commission Tree (Discount Struct.)",
                code = "-1",
                icons = arrayOf(R.drawable.ic_discount),
                category = HomeCategory.REPORT,
                serviceType = ServiceType.DISCOUNT,
                subMenuText = "View available discounts and commission rates across all services."
            ),
            MenuItem2(
                name = "Complaint Status",
                code = "-1",
                icons = arrayOf(R.drawable.ic_complaint_list),
                category = HomeCategory.REPORT,
                serviceType = ServiceType.COMPLAINT_STATUS,
                subMenuText = "View all registered complaints along with updates and resolution details."
            ),
            MenuItem2(
                name = "Topup Receive List",
                code = "-1",
                icons = arrayOf(R.drawable.ic_topup_receive),
                category = HomeCategory.REPORT,
                serviceType = ServiceType.TOPUP_RECEIVE_LIST,
                subMenuText = "View received top-up requests and track their processing status."
            ),
            MenuItem2(
                name = "Self Bank",
                code = "-1",
                icons = arrayOf(R.drawable.ic_bank),
                category = HomeCategory.SETTINGS,
                serviceType = ServiceType.SELF_BANK,
                subMenuText = ""
            ),
            MenuItem2(
                name = "All Services",
                code = "-1",
                icons = arrayOf(R.drawable.ic_arrow_forward, R.drawable.ic_common_menu),
                category = HomeCategory.UNKNOWN,
                serviceType = ServiceType.MORE
            )

        )
    }
    /**
     * [buildMenuItems] as the Java screens call it: the object, then Kotlin's mask of defaulted
     * arguments. Only the category and role are passed, so isHome and isFrequentUse keep their
     * defaults.
     */
    @JvmStatic
    fun buildMenuItems(
        receiver: DashboardUtils,
        homeCat: HomeCategory,
        userRole: UserRole,
        @Suppress("UNUSED_PARAMETER") defaults: Int
    ): ArrayList<MenuItem2> = receiver.buildMenuItems(homeCat, userRole)

    /**
     * Builds the tiles for one screen section. It chooses the role's list, appends
     * buildDefaultMenu unless isHome is set, then walks the combined list and keeps items that
     * pass both the category or favourite test and the rights test. With isHome the category test
     * is dropped. With isFrequentUse only flagged items are kept, and an All Services tile is
     * added at the end. The result keeps the order of the combined list.
     */
    fun buildMenuItems(
        homeCat: HomeCategory,
        userRole: UserRole,
        isHome: Boolean = false,
        isFrequentUse: Boolean = false
    ): ArrayList<MenuItem2> {

        // ✅ DEFINE EARLY
        val resultList = ArrayList<MenuItem2>()

        // Rights arrive as comma-separated codes. For example, "401, 402,," becomes {"401",
        // "402"}: trim removes the space and the filter drops the empty pieces. An empty
        // preference yields an empty set, which leaves only the "-1" items.
        val menuRights =
            UserPrefs.instance.menuRights.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toSet()

        // This stays an ordered list rather than a set because names are picked by position in the
        // combined item list. Removing duplicates would shift every later position.
        val menuNames =
            UserPrefs.instance.menuNamesList.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }

        // Holds the candidates, role tiles first and then defaults; resultList receives only the
        // items that pass the tests.
        val list = arrayListOf<MenuItem2>()

        // Each role has its own hard-coded list, built anew on every call. "-1" entries need no
        // right; every other entry needs its own code in menuRights.
        val items = when (userRole) {

            UserRole.SUPER_DISTRIBUTOR -> arrayListOf(
                MenuItem2("Registration", "201", arrayOf(R.drawable.ic_memb_register), HomeCategory.MEMBER, ServiceType.REGISTRATION),
                MenuItem2("Member List", "219", arrayOf(R.drawable.ic_mem_list), HomeCategory.MEMBER, ServiceType.MEM_LIST),
                MenuItem2("Topup Transfer", "202", arrayOf(R.drawable.ic_top_transfer), HomeCategory.MEMBER_BUSS, ServiceType.TOPUP_TRANS),
                MenuItem2("Member Debit", "203", arrayOf(R.drawable.ic_mem_debit), HomeCategory.MEMBER, ServiceType.MEM_DEBIT),
                MenuItem2("Voucher Entry", "204", arrayOf(R.drawable.ic_voucher), HomeCategory.MEMBER_BUSS, ServiceType.VO_ENTRY),
                MenuItem2("Transaction Report", "-1", arrayOf(
                        R.drawable.ic_trn_report, R.drawable.ic_prepaid, R.drawable.ic_electricity, R.drawable.ic_fastag, R.drawable.ic_dth),
                    HomeCategory.REPORT, ServiceType.TRN_REPORT,
                    "Track bill pay, recharge transactions and review complete records in one place."
                ),
                MenuItem2("Voucher Summary", "205", arrayOf(R.drawable.ic_voucher_summary), HomeCategory.REPORT, ServiceType.VO_SUMMARY,
                    "Track voucher history, status, and related transaction information."
                ),
                MenuItem2("Topup Request", "210", arrayOf(R.drawable.ic_top_req), HomeCategory.FUND, ServiceType.TOPUP_REQ,
                    "Add wallet funds by creating a new top-up request."
                ),
                MenuItem2("Redeem Comm.", "212", arrayOf(R.drawable.ic_redeem), HomeCategory.FUND, ServiceType.REDEEM,
                    "Withdraw commission by submitting a redeem request."
                ),
                MenuItem2("Member Ledger", "-1", arrayOf(R.drawable.ic_member_ledger), HomeCategory.REPORT, ServiceType.MEM_LEDGER,
                    "Track financial activities and ledger entries for individual members."
                ),
                MenuItem2("Topup Request List", "-1", arrayOf(R.drawable.ic_topup_req_list), HomeCategory.REPORT, ServiceType.TOPUP_REQ_LIST,
                    "View list of topup request from the member and approve or reject it."
                ),
                MenuItem2("Topup List", "-1", arrayOf(R.drawable.ic_topup_list), HomeCategory.REPORT, ServiceType.TOPUP_LIST,
                    "View list of topup which is provide by you to the member under you."
                ),
            )




            // Same entries in the same order as the super distributor list, but the codes that
            // need a right are 3xx instead of 2xx. A right must therefore match the code of the
            // user's own role.
            UserRole.DISTRIBUTOR -> arrayListOf(
                MenuItem2("Registration", "301", arrayOf(R.drawable.ic_memb_register), HomeCategory.MEMBER, ServiceType.REGISTRATION),
                MenuItem2("Member List", "319", arrayOf(R.drawable.ic_mem_list), HomeCategory.MEMBER, ServiceType.MEM_LIST),
                MenuItem2("Topup Transfer", "302", arrayOf(R.drawable.ic_top_transfer), HomeCategory.MEMBER_BUSS, ServiceType.TOPUP_TRANS),
                MenuItem2("Member Debit", "303", arrayOf(R.drawable.ic_mem_debit), HomeCategory.MEMBER, ServiceType.MEM_DEBIT),
                MenuItem2("Voucher Entry", "304", arrayOf(R.drawable.ic_voucher), HomeCategory.MEMBER_BUSS, ServiceType.VO_ENTRY),
                MenuItem2("Transaction Report", "-1", arrayOf(
                        R.drawable.ic_trn_report, R.drawable.ic_prepaid, R.drawable.ic_electricity, R.drawable.ic_fastag, R.drawable.ic_dth),
                    HomeCategory.REPORT, ServiceType.TRN_REPORT,
                    "Track bill pay, recharge transactions and review complete records in one place."
                ),
                MenuItem2("Voucher Summary", "305", arrayOf(R.drawable.ic_voucher_summary), HomeCategory.REPORT, ServiceType.VO_SUMMARY,
                    "Track voucher history, status, and related transaction information."
                ),
                MenuItem2("Topup Request", "310", arrayOf(R.drawable.ic_top_req), HomeCategory.FUND, ServiceType.TOPUP_REQ,
                    "Add wallet funds by creating a new top-up request."
                ),
                MenuItem2("Redeem Comm.", "312", arrayOf(R.drawable.ic_redeem), HomeCategory.FUND, ServiceType.REDEEM,
                    "Withdraw commission by submitting a redeem request."
                ),
                MenuItem2("Member Ledger", "-1", arrayOf(R.drawable.ic_member_ledger), HomeCategory.REPORT, ServiceType.MEM_LEDGER,
                    "Track financial activities and ledger entries for individual members."
                ),
                MenuItem2("Topup Request List", "-1", arrayOf(R.drawable.ic_topup_req_list), HomeCategory.REPORT, ServiceType.TOPUP_REQ_LIST,
                    "View list of topup request from the member and approve or reject it."
                ),
                MenuItem2("Topup List", "-1", arrayOf(R.drawable.ic_topup_list), HomeCategory.REPORT, ServiceType.TOPUP_LIST,
                    "View list of topup which is provide by you to the member under you."
                ),
            )

            // Retailer tiles cover recharge, bill pay, reports, fund requests and banking.
            // Recharge tiles carry several drawables, and bill-pay tiles carry one. UPI ATM Report
            // is filed under REPORT rather than BANKING, so it appears with the other reports when
            // homeCat is REPORT.
            UserRole.RETAILER -> arrayListOf(

                // 🔋 Prepaid
                MenuItem2(
                    name = "Prepaid",
                    code = "401",
                    icons = arrayOf(
                        R.drawable.ic_prepaid,
                        R.drawable.pr0,
                        R.drawable.pr1,
                        R.drawable.pr11
                    ),
                    category = HomeCategory.RECHARGE,
                    serviceType = ServiceType.PREPAID
                ),

                // 📺 DTH
                MenuItem2(
                    "DTH",
                    "402",
                    arrayOf(
                        R.drawable.ic_dth,
                        R.drawable.d31,
                        R.drawable.d32,
                        R.drawable.d34
                    ),
                    HomeCategory.RECHARGE,
                    ServiceType.DTH
                ),

                // 📞 Postpaid
                MenuItem2(
                    "Postpaid",
                    "403",
                    arrayOf(
                        R.drawable.ic_postpaid,
                        R.drawable.po1,
                        R.drawable.po4,
                        R.drawable.po5
                    ),
                    HomeCategory.RECHARGE,
                    ServiceType.POSTPAID
                ),

                // ⚡ Electricity
                MenuItem2(
                    "Electricity",
                    "440",
                    arrayOf(
                        R.drawable.ic_electricity,
                        R.drawable.ic_electricity,
                        R.drawable.ic_electricity,
                        R.drawable.ic_electricity
                    ),
                    HomeCategory.RECHARGE,
                    ServiceType.ELECTRICITY
                ),

                // 📱 MNP
                MenuItem2(
                    "MNP Status Check",
                    "608",
                    arrayOf(
                        R.drawable.ic_trn_report,
                        R.drawable.pr0,
                        R.drawable.pr1,
                        R.drawable.pr11
                    ),
                    HomeCategory.RECHARGE,
                    ServiceType.MNP_REPORT
                ),

                // 🚗 FasTAG
                MenuItem2(
                    "FasTAG",
                    "453",
                    arrayOf(
                        R.drawable.ic_fastag
                    ),
                    HomeCategory.RECHARGE,
                    ServiceType.FASTAG
                ),

                // 🔥 BILL PAY MENUS

                MenuItem2("Gas Bill", "442",
                    arrayOf(R.drawable.ic_gas),
                    HomeCategory.BILLPAY,
                    ServiceType.GAS),

                MenuItem2("Landline", "441",
                    arrayOf(R.drawable.ic_landline),
                    HomeCategory.BILLPAY,
                    ServiceType.LANDLINE),

                MenuItem2("Education", "449",
                    arrayOf(R.drawable.ic_education),
                    HomeCategory.BILLPAY,
                    ServiceType.EDUCATION),

                MenuItem2("Google Play Recharge", "622",
                    arrayOf(R.drawable.ic_gplay),
                    HomeCategory.BILLPAY,
                    ServiceType.GPLAY),

                MenuItem2("Insurance", "443",
                    arrayOf(R.drawable.ic_insurance),
                    HomeCategory.BILLPAY,
                    ServiceType.INSURANCE),

                MenuItem2("Water Bill", "444",
                    arrayOf(R.drawable.ic_water),
                    HomeCategory.BILLPAY,
                    ServiceType.WATER),

                MenuItem2("Internet Bill", "445",
                    arrayOf(R.drawable.ic_internet),
                    HomeCategory.BILLPAY,
                    ServiceType.INTERNET),

                MenuItem2("EMI Collection", "447",
                    arrayOf(R.drawable.ic_emi),
                    HomeCategory.BILLPAY,
                    ServiceType.EMI_COL),

                MenuItem2("Cable TV", "450",
                    arrayOf(R.drawable.ic_cable_tv),
                    HomeCategory.BILLPAY,
                    ServiceType.TV),

                MenuItem2("Housing Society", "451",
                    arrayOf(R.drawable.ic_housing_soc),
                    HomeCategory.BILLPAY,
                    ServiceType.HOUSE),

                MenuItem2("Municipal Tax", "452",
                    arrayOf(R.drawable.ic_municipal_tax),
                    HomeCategory.BILLPAY,
                    ServiceType.MUNICIPAL_TAX),

                MenuItem2("Hospital", "454",
                    arrayOf(R.drawable.ic_hospital),
                    HomeCategory.BILLPAY,
                    ServiceType.HOSPITAL),

                MenuItem2("LPG Gas", "455",
                    arrayOf(R.drawable.ic_cylinder),
                    HomeCategory.BILLPAY,
                    ServiceType.LPG),

                MenuItem2("Subscription Fees", "456",
                    arrayOf(R.drawable.ic_subscription),
                    HomeCategory.BILLPAY,
                    ServiceType.SUBSCRIPTION),

                MenuItem2("Loan Repayment", "457",
                    arrayOf(R.drawable.ic_loan_repay),
                    HomeCategory.BILLPAY,
                    ServiceType.LOAN_REPAY),

                MenuItem2("Broadband Bill", "458",
                    arrayOf(R.drawable.ic_broadband),
                    HomeCategory.BILLPAY,
                    ServiceType.BROADBAND),

                MenuItem2("Credit Card", "459",
                    arrayOf(R.drawable.ic_credit_card),
                    HomeCategory.BILLPAY,
                    ServiceType.CREDIT_CARD),

                MenuItem2("Municipal Services", "460",
                    arrayOf(R.drawable.ic_entertainment),
                    HomeCategory.BILLPAY,
                    ServiceType.MUNICIPAL_SER),

                MenuItem2("Entertainment", "461",
                    arrayOf(R.drawable.ic_entertainment),
                    HomeCategory.BILLPAY,
                    ServiceType.ENTERTAINMENT),

                MenuItem2("Loan Installment", "464",
                    arrayOf(R.drawable.ic_loan),
                    HomeCategory.BILLPAY,
                    ServiceType.LOAN_INS),

                // 📊 Reports

                MenuItem2(
                    "Transaction Report",
                    "-1",
                    arrayOf(
                        R.drawable.ic_trn_report,
                        R.drawable.ic_prepaid,
                        R.drawable.ic_electricity,
                        R.drawable.ic_fastag,
                        R.drawable.ic_dth
                    ),
                    HomeCategory.REPORT,
                    ServiceType.TRN_REPORT,
                    "Track bill pay, recharge transactions and review complete records in one place."
                ),
                MenuItem2("Transaction Status","-1",arrayOf(R.drawable.ic_trn_status),HomeCategory.REPORT,ServiceType.TRN_STATUS,"Check transaction status and view updates for processed requests."),
                MenuItem2("Mini Statement", "-1", arrayOf(R.drawable.ic_mini_statement), HomeCategory.REPORT, ServiceType.MINI_STATEMENT,"Access a quick summary of your recent account transactions."),
                MenuItem2("Discount Ledger","-1",arrayOf(R.drawable.ic_mini_statement),HomeCategory.REPORT,ServiceType.DISC_LEDGER,"Check discount credits, deductions, and detailed ledger records."),

                // 💰 Funds
                MenuItem2(
                    "Topup Request",
                    "409",
                    arrayOf(
                        R.drawable.ic_top_req
                    ),
                    HomeCategory.FUND,
                    ServiceType.TOPUP_REQ,
                    "Add wallet funds by creating a new top-up request."
                ),
                MenuItem2(
                    "Redeem Comm.", "410",
                    arrayOf(
                        R.drawable.ic_redeem
                    ),
                    HomeCategory.FUND,
                    ServiceType.REDEEM,
                    "Withdraw commission by submitting a redeem request."
                ),

                // 🏦 Banking (the All Menu screen's Banking section, retailers only)
                MenuItem2("Money Transfer", "462", arrayOf(R.drawable.ic_bank), HomeCategory.BANKING, ServiceType.MTRANS,
                    "Send money to a bank account from the DMR wallet."),
                MenuItem2("AEPS", "463", arrayOf(R.drawable.ic_fingerprint), HomeCategory.BANKING, ServiceType.LIVE_AEPS,
                    "Aadhaar cash withdrawal, balance enquiry and mini statement with the customer's fingerprint."),
                MenuItem2("Money Transfer 2", "469", arrayOf(R.drawable.ic_bank), HomeCategory.BANKING, ServiceType.MTRANS_2,
                    "Send money to a bank account through the second provider."),
                MenuItem2("Payment Services", "467", arrayOf(R.drawable.ic_fingerprint), HomeCategory.BANKING, ServiceType.LIVE_SERVICE,
                    "AEPS, Aadhaar Pay, settlement, wallet, utility payments and their reports."),
                MenuItem2("AEPS Report", "468", arrayOf(R.drawable.ic_trn_report), HomeCategory.BANKING, ServiceType.LIVE_AEPS_REP,
                    "Check AEPS cash withdrawals, balance enquiries and mini statements."),
                MenuItem2("UPI ATM", "465", arrayOf(R.drawable.ic_bank), HomeCategory.BANKING, ServiceType.UPI_ATM,
                    "UPI cash withdrawal: the customer pays a QR of the amount and takes the cash."),
                MenuItem2("UPI ATM Report", "466", arrayOf(R.drawable.ic_trn_report), HomeCategory.REPORT, ServiceType.UPI_ATM_REPORT,
                    "Check UPI ATM cash withdrawals and their status."),

            )
            // An unknown role gets no role tiles. Outside home mode the result can still hold
            // default entries of the requested category, because their "-1" codes pass the rights
            // check.
            UserRole.UNKNOWN -> emptyList()
        }
        list.addAll(items)
        // Home mode leaves out the default entries. filterItems relies on this: it calls
        // buildMenuItems with isHome set and then adds buildDefaultMenu itself, so each default
        // entry appears once.
        if (!isHome) list.addAll(buildDefaultMenu())

        // 🔥 FAVORITE MODE (NO CATEGORY FILTER)
        list.forEachIndexed { index, item ->

            // ✅ Favorite check
            val matchFav = if (isFrequentUse) {
                // In frequent-use mode the category is ignored, and only the item's flagged state
                // counts.
                item.flagged
            } else {
                // Otherwise the tile must belong to the requested category. For example, homeCat =
                // FUND keeps Topup Request and Redeem Comm. from a distributor list, provided
                // their codes pass the rights test.
                item.category == homeCat
            }

            // ❗ Apply menuRights ALWAYS
            val isAllowed = menuRights.contains(item.code) || item.code == "-1"

            // 🔥 FINAL LOGIC (combined)
            val shouldAdd = if (isFrequentUse) {
                // Rights apply in every mode: an item is kept only if its code is in menuRights or
                // is "-1". For example, with rights {"401"}, a retailer call for RECHARGE keeps
                // Prepaid (401) and drops DTH (402) and Postpaid (403).
                item.flagged && isAllowed
            } else {
                (matchFav || isHome) && isAllowed
            }

            if (shouldAdd) {

                if (menuNames.isNotEmpty() && menuNames.size > index) {
                    // The name is chosen by the item's position in the combined list, which counts
                    // skipped items, not by its position in the result. For example, if only
                    // positions 0 and 3 pass, they get menuNames[0] and menuNames[3]. Items beyond
                    // the end of menuNames keep their existing displayName.
                    item.displayName = menuNames[index]
                }

                resultList.add(item)
            }
        }

        // ✅ ADD ALL SERVICES (optional)
        if (isFrequentUse) {
            // The frequent-use result always ends with this All Services tile. It is added without
            // a rights or flag check, so a user with no flagged items still gets one entry.
            resultList.add(
                MenuItem2(
                    name = "All Services",
                    code = "-1",
                    icons = arrayOf(R.drawable.ic_arrow_forward, R.drawable.ic_common_menu),
                    category = HomeCategory.UNKNOWN,
                    serviceType = ServiceType.MORE
                )
            )
        }

        // Can be empty only when isFrequentUse is false and no candidate passes the tests.
        return resultList
    }

    /**
     * Toggles the RecyclerView open or closed and chooses the direction from its current
     * visibility: VISIBLE means collapse, and anything else means expand. The arrow icon is set
     * first, from the same check, before visibility is changed.
     */
    @JvmStatic
    fun toggleExpand(recyclerView: RecyclerView, arrow: ImageView) {

        if (recyclerView.visibility == View.VISIBLE) {
            // The list is currently open and about to close, so the drop-down arrow is shown.
            arrow.setImageResource(R.drawable.ic_drop_down)
        } else {
            // The list is currently hidden and about to open, so the up arrow is shown.
            arrow.setImageResource(R.drawable.ic_up_arrow)
        }

        if (recyclerView.visibility == View.VISIBLE) {
            // CLOSE animation
            val initialHeight = recyclerView.measuredHeight

            // Collapse starts from the height measured in the last layout pass, which is the size
            // the list shows now, and passes 0 as the last argument.
            val anim = ExpandCollapseAnimation(
                recyclerView,
                initialHeight,
                0
            )
            // Both directions last 300 ms with ease-in-out timing, so opening and closing match.
            anim.duration = 300
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {}
            })
            recyclerView.startAnimation(anim)

        } else {
            // OPEN animation
            recyclerView.measure(
                View.MeasureSpec.makeMeasureSpec((recyclerView.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // The measure call above fixes the width to the parent's width and leaves the height
            // unconstrained, so measuredHeight becomes the full content height at that width. The
            // parent cast throws if the view has no parent or the parent is not a View. A parent
            // that has not been laid out yet has width 0.
            val targetHeight = recyclerView.measuredHeight

            // Set visibility first
            recyclerView.layoutParams.height = 0
            // Height is set to 0 before the view becomes visible, so the list first appears at
            // zero height rather than at its full measured height. The expand animation is then
            // given targetHeight with 1 as its last argument.
            recyclerView.visibility = View.VISIBLE

            val anim = ExpandCollapseAnimation(
                recyclerView,
                targetHeight,
                1
            )
            // Uses the same 300 ms ease-in-out timing as the collapse branch.
            anim.duration = 300
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Sets VISIBLE again once the expansion finishes, so the list ends up shown.
                    recyclerView.visibility=View.VISIBLE
                }
            })
            recyclerView.startAnimation(anim)
        }
    }

    /**
     * Searches every tile the user may open. Role tiles come from buildMenuItems in home mode,
     * where the RECHARGE argument has no effect because isHome skips the category test. Each item
     * is checked against the menu rights again before matching.
     */
    fun filterItems(query: String, userRole: UserRole, isHome: Boolean = false): ArrayList<MenuItem2> {


            // Reads and splits the rights the same way as buildMenuItems: comma-separated codes,
            // trimmed, with empty pieces dropped.
            val menuRights =
                UserPrefs.instance.menuRights.split(",")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .toSet()



        // Role tiles come first in the combined list in both modes, so a role tile gets the same
        // menuNames entry here as on the home screen.
        val masterList = arrayListOf<MenuItem2>()
        val filtered = arrayListOf<MenuItem2>()

        // Role items of every category (isHome = true skips the category filter)
        masterList.addAll(DashboardUtils.buildMenuItems(HomeCategory.RECHARGE, userRole, true))

        // Default menu items
        masterList.addAll(DashboardUtils.buildDefaultMenu())

        for (item in masterList) {
            // Default entries pass this check through their "-1" code; role tiles pass only when
            // their code is in menuRights.
            if (menuRights.contains(item.code) || item.code=="-1") {
                // Matching is a case-insensitive substring test on displayName, which
                // buildMenuItems may have replaced with an entry from menuNames. Locale.ROOT keeps
                // the lowercasing independent of the device language, such as Turkish dotted and
                // dotless i. For example, the query "BILL" matches a displayName of "Gas Bill".
                val isMatch = item.displayName.lowercase(Locale.ROOT)
                    .contains(query.lowercase(Locale.ROOT))
                // An empty query matches every item, because every string contains "". With isHome
                // set, the query is ignored and all permitted items are returned.
                if (isMatch || isHome) {
                    filtered.add(item)
                }
            }
        }

        return filtered
    }
}
