/*
 * Sets up the screen for top-up transfers and member debits. onCreate inflates the layout, looks
 * up each required child view, builds the binding from them, and reads the navigation data passed
 * in the intent. The navigation type from that data decides which input fields are shown. Member
 * selection, the submit click and view model responses are passed to listener objects built with
 * this activity. The binding must be assigned before any of those listeners are attached.
 */
package com.vallatec.activity

import app.actions.TransMemDebHandler
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.viewModels
import app.callback.ObserverWrapper
import app.callback2.ActionClickListener
import com.vallatec.R
import com.vallatec.customViews.CommonSpinnerView
import com.vallatec.customViews.SmartInputField
import databinding.ActivityTopTransMemDebBinding
import app.dispatch3.CallbackDispatcher as ActivityCallback
import model.NavData
import selection.MemberSelectionListener
import app.model.ServiceType as NavigationType
import viewmodel.ApiRequester
import androidx.viewbinding.ViewBindings

class TopTransMemDebActivity : ParentActivity() {

    companion object{
        const val INITIAL_VALUE = 0
    }
    lateinit var binding: ActivityTopTransMemDebBinding
    val viewModel: ApiRequester by viewModels()
    /**
     * Starts as TOPUP_TRANS, but onCreate replaces it with the type from the intent before any
     * listener is attached.
     */
    var navType = NavigationType.TOPUP_TRANS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so the root can go to setContentView once the binding is
        // built.
        val view = layoutInflater.inflate(R.layout.activity_top_trans_mem_deb, null, false)
        // Fails the same way a view binding does when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnSubmit = ViewBindings.findChildViewById(view, R.id.btnSubmit) as Button?
            ?: missingView(R.id.btnSubmit)
        val etAmount = ViewBindings.findChildViewById(view, R.id.etAmount) as SmartInputField?
            ?: missingView(R.id.etAmount)
        val etReason = ViewBindings.findChildViewById(view, R.id.etReason) as SmartInputField?
            ?: missingView(R.id.etReason)
        val etRemarks = ViewBindings.findChildViewById(view, R.id.etRemarks) as SmartInputField?
            ?: missingView(R.id.etRemarks)
        val llMemDetails = ViewBindings.findChildViewById(view, R.id.llMemDetails) as LinearLayout?
            ?: missingView(R.id.llMemDetails)
        val llVoucherEntry = ViewBindings.findChildViewById(view, R.id.llVoucherEntry) as LinearLayout?
            ?: missingView(R.id.llVoucherEntry)
        val spMember = ViewBindings.findChildViewById(view, R.id.spMember) as CommonSpinnerView?
            ?: missingView(R.id.spMember)
        val switchVoucherEntry = ViewBindings.findChildViewById(view, R.id.switchVoucherEntry) as Switch?
            ?: missingView(R.id.switchVoucherEntry)
        val tvMemDetails = ViewBindings.findChildViewById(view, R.id.tvMemDetails) as TextView?
            ?: missingView(R.id.tvMemDetails)
        // Every view passed here is non-null, because each lookup above either returned a view or
        // threw.
        binding = ActivityTopTransMemDebBinding(view as LinearLayout, btnSubmit, etAmount, etReason, etRemarks,
            llMemDetails, llVoucherEntry, spMember, switchVoucherEntry, tvMemDetails)
        setContentView(binding.root as LinearLayout)
        // On Android 13 and later the typed overload is used. Older versions use the untyped call
        // with a safe cast, which gives null if the extra holds another type.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("NAV_DATA", NavData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("NAV_DATA") as? NavData
        }
        // Both the !! and the cast throw if NAV_DATA or KEY_NAV_TYPE is missing, so the screen
        // cannot open without a navigation type.
        navType = data!!.extraData["KEY_NAV_TYPE"] as NavigationType
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // failing.
        setScreenTitle("" + data.title)
        activityCallback = ActivityCallback(27, this)
        // A member debit needs a reason but no remarks or voucher entry. For any other type, the
        // layout's own visibilities stay as they are.
        if (navType == NavigationType.MEM_DEBIT){
            (binding.etReason as SmartInputField).setVisibility(View.VISIBLE)
            (binding.etRemarks as SmartInputField).setVisibility(View.GONE)
            (binding.llVoucherEntry as LinearLayout).setVisibility(View.GONE)
        }

        loadData(true)
        (binding.spMember as CommonSpinnerView).setOnItemSelectedListener(
            MemberSelectionListener(3, this)
        )
        (binding.btnSubmit as Button).setOnClickListener(
            ActionClickListener(
                14,
                TransMemDebHandler(this, 0)
            )
        )
        // Observing with this activity as the owner ties delivery to its lifecycle, so responses
        // stop arriving once it is destroyed.
        viewModel.apiResponse.observe(this, ObserverWrapper(
            TransMemDebHandler(this, 1), 19))

    }
}
