/*
 * Builds a bottom-sheet form for filtering a report and passes the entered values to a listener.
 * onCreateView finds every required child view, failing fast if any is missing, and wraps them in
 * a FilterReportBinding that stays valid until onDestroyView. onViewCreated reads the "nav_type"
 * and "SPTP" arguments and creates the repository. It uses the ordinal of the navigation type to
 * decide which fields to show, and starts coroutines that fill spinners from the repository.
 * Clicks on dates and buttons go to SearchActionHandler instances that differ only by mode number.
 * Those handlers call back into showDatePicker and applyDateOffset, which keep fromDateText and
 * toDateText in step with the two date fields.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.vallatec.R
import com.vallatec.customViews.CommonSpinnerView
import com.vallatec.customViews.SmartInputField
import com.vallatec.preference.AppDatabase
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import v5.FilterReportBinding
import app.dispatch2.AppRepository
import app.model.MultiCallback
import app.model.ServiceType as NavigationType
import app.ui2.SearchActionHandler as FilterClickHandler
import app.model.UserPrefs
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FilterReportFragment  : BottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var repository: AppRepository
    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! read outside that
     * window throws NullPointerException.
     */
    @JvmField var binding: FilterReportBinding? = null
    /**
     * Taken from the "nav_type" argument. Its ordinal picks which fields onViewCreated shows.
     */
    lateinit var navigationType: NavigationType
    @JvmField
    var dayOffset = 0

    /**
     * Taken from the "SPTP" argument. It falls back to an empty string when only that key is
     * absent.
     */
    @JvmField var spType = ""
    var holder: ResponseHandler? = null

    /**
     * Receives the filter values and the report type when the form is submitted. Navigator and
     * ParentActivity.showFilterDialog set it before the sheet is shown.
     */
    @JvmField var listener: Function2<HashMap<String, Any?>, NavigationType, Any?>? = null

    /** What SearchActionHandler hands the submitted values to: they go on to listener. */
    @JvmField val viewModel = FilterSubmitter()

    /**
     * Declared inner so that it reads the listener current at submit time, not when the sheet was
     * built. With no listener set, handle returns null and the values are dropped.
     */
    inner class FilterSubmitter {
        fun handle(values: HashMap<String, Any?>, reportType: NavigationType): Any? =
            listener?.invoke(values, reportType)
    }

    /** Operators last offered by FilterListUpdater (mode 0), in the order of the operator spinner. */
    @JvmField val customers = ArrayList<app.data.CustomerInfo>()
    /** Payment modes last offered by FilterListUpdater (other modes), in the order of their spinner. */
    @JvmField val memberEntries = ArrayList<app.data.MemberEntry>()
    /**
     * Text of etFromDate in dateFormat's pattern. It starts at today and is rewritten by
     * applyDateOffset.
     */
    @JvmField var fromDateText = ""
    /**
     * Text of etToDate, kept in step the same way as fromDateText.
     */
    @JvmField var toDateText = ""
    val statusItems = ArrayList<String>()
    val modeItems = ArrayList<String>()

    /**
     * Two-digit day and month and a four-digit year, formatted in the device's default locale.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: android.os.Bundle?
    ): View {
        // The container is passed only so the layout parameters resolve. The sheet attaches the
        // view itself.
        val view = inflater.inflate(R.layout.dialog_filter_report, container, false)
        // Same failure as generated view binding when a required child view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnNotRem: Button = view.findViewById<Button>(R.id.btnNotRem) ?: missingView(R.id.btnNotRem)
        val btnSubmit: Button = view.findViewById<Button>(R.id.btnSubmit) ?: missingView(R.id.btnSubmit)
        // The chip lookups are not kept in the binding, but they still make inflation fail if any
        // of the six chips is absent from the layout.
        val chip1Day: Chip = view.findViewById<Chip>(R.id.chip1Day) ?: missingView(R.id.chip1Day)
        val chip1Month: Chip = view.findViewById<Chip>(R.id.chip1Month) ?: missingView(R.id.chip1Month)
        val chip1Year: Chip = view.findViewById<Chip>(R.id.chip1Year) ?: missingView(R.id.chip1Year)
        val chip6Months: Chip = view.findViewById<Chip>(R.id.chip6Months) ?: missingView(R.id.chip6Months)
        val chip7Days: Chip = view.findViewById<Chip>(R.id.chip7Days) ?: missingView(R.id.chip7Days)
        val chip9Months: Chip = view.findViewById<Chip>(R.id.chip9Months) ?: missingView(R.id.chip9Months)
        val chipGroup: ChipGroup = view.findViewById<ChipGroup>(R.id.chipGroup) ?: missingView(R.id.chipGroup)
        val etCompDate: TextView = view.findViewById<TextView>(R.id.etCompDate) ?: missingView(R.id.etCompDate)
        val etCompID: SmartInputField = view.findViewById<SmartInputField>(R.id.etCompID) ?: missingView(R.id.etCompID)
        val etCustID: SmartInputField = view.findViewById<SmartInputField>(R.id.etCustID) ?: missingView(R.id.etCustID)
        val etFromDate: TextView = view.findViewById<TextView>(R.id.etFromDate) ?: missingView(R.id.etFromDate)
        val etRecMob: SmartInputField = view.findViewById<SmartInputField>(R.id.etRecMob) ?: missingView(R.id.etRecMob)
        val etSenderMob: SmartInputField = view.findViewById<SmartInputField>(R.id.etSenderMob) ?: missingView(R.id.etSenderMob)
        val etToDate: TextView = view.findViewById<TextView>(R.id.etToDate) ?: missingView(R.id.etToDate)
        val etTrnID: SmartInputField = view.findViewById<SmartInputField>(R.id.etTrnID) ?: missingView(R.id.etTrnID)
        val etTrnNo: SmartInputField = view.findViewById<SmartInputField>(R.id.etTrnNo) ?: missingView(R.id.etTrnNo)
        val llCompStatus: LinearLayout = view.findViewById<LinearLayout>(R.id.llCompStatus) ?: missingView(R.id.llCompStatus)
        val llDateView: LinearLayout = view.findViewById<LinearLayout>(R.id.llDateView) ?: missingView(R.id.llDateView)
        val llTrnStatusView: LinearLayout = view.findViewById<LinearLayout>(R.id.llTrnStatusView) ?: missingView(R.id.llTrnStatusView)
        val llWalletView: LinearLayout = view.findViewById<LinearLayout>(R.id.llWalletView) ?: missingView(R.id.llWalletView)
        val rbDMR: RadioButton = view.findViewById<RadioButton>(R.id.rbDMR) ?: missingView(R.id.rbDMR)
        val rbRegular: RadioButton = view.findViewById<RadioButton>(R.id.rbRegular) ?: missingView(R.id.rbRegular)
        val rgWalletSelection: RadioGroup = view.findViewById<RadioGroup>(R.id.rgWalletSelection) ?: missingView(R.id.rgWalletSelection)
        val spMember: CommonSpinnerView = view.findViewById<CommonSpinnerView>(R.id.spMember) ?: missingView(R.id.spMember)
        val spOperator: CommonSpinnerView = view.findViewById<CommonSpinnerView>(R.id.spOperator) ?: missingView(R.id.spOperator)
        val spStatus: CommonSpinnerView = view.findViewById<CommonSpinnerView>(R.id.spStatus) ?: missingView(R.id.spStatus)
        val spTrnMode: CommonSpinnerView = view.findViewById<CommonSpinnerView>(R.id.spTrnMode) ?: missingView(R.id.spTrnMode)
        // The root must be a LinearLayout, or the cast throws. The arguments are matched by
        // position, so their order has to follow FilterReportBinding's constructor exactly.
        binding =  FilterReportBinding(
            view as LinearLayout,btnNotRem,btnSubmit,chipGroup,etCompDate,etCompID,etCustID,etFromDate,etRecMob,etSenderMob,etToDate,etTrnID,etTrnNo,llCompStatus,llDateView,llTrnStatusView,rbRegular,rgWalletSelection,spMember,spOperator,
           spStatus,
            spTrnMode
        )

        return view
    }

    /**
     * Dropping the binding stops the fragment from holding views that are no longer on screen. Any
     * later binding!! access fails fast.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // If arguments or "nav_type" is missing, the null is cast to a non-null type and this
        // throws. The sheet therefore cannot be shown without a navigation type.
        navigationType = arguments?.getSerializable("nav_type") as NavigationType
        val isPast = arguments?.getBoolean("isPast", true)!!
        spType = arguments?.getString("SPTP","")!!

        // Each view creation builds a new repository around the DAO of the database instance
        // returned here.
        val database: AppDatabase = AppDatabase.migrationsLock.getInstance(requireActivity())
        repository = AppRepository(database.getDao())

        // The three date fields each get their own handler, distinguished only by mode: 2 for
        // etFromDate, 3 for etToDate and 4 for etCompDate.
        val fromDateHandler = FilterClickHandler(this, 2)
        binding!!.etFromDate.setOnClickListener { fromDateHandler(it) }

        val toDateHandler = FilterClickHandler(this, 3)
        binding!!.etToDate.setOnClickListener { toDateHandler(it) }
        val compDateHandler = FilterClickHandler(this, 4)
        binding!!.etCompDate.setOnClickListener { compDateHandler(it) }


        binding!!.chipGroup.setOnCheckedStateChangeListener(MultiCallback(3, this))
        binding!!.apply {
            // Branches on the ordinal position of the navigation type
            when(navigationType.ordinal){
                49->{
                    llCompStatus.visibility = View.VISIBLE
                    btnNotRem.visibility = View.VISIBLE
                }

                55->{
                    chipGroup.visibility = View.VISIBLE
                    llDateView.visibility = View.VISIBLE
                    spMember.visibility =View.VISIBLE
                    // A DMR wallet user gets the wallet radio group to choose from. Everyone else
                    // has rbRegular checked in advance and never sees the choice.
                    if(UserPrefs.instance.isDmrWallet()){
                        rgWalletSelection.visibility = View.VISIBLE
                    }else{
                        rbRegular.setChecked(true)
                    }
                    // The member flow is collected inside lifecycleScope, so every emission
                    // reaches SpinnerItemsUpdater in mode 0 for as long as the fragment's
                    // lifecycle runs.
                    lifecycleScope.launch {
                        repository.queryAllMembers().collect(SpinnerItemsUpdater(this@FilterReportFragment, 0))
                    }
                }
                61->{
                    chipGroup.visibility = View.VISIBLE
                    llDateView.visibility = View.VISIBLE
                }
                62->{
                    spStatus.visibility = View.VISIBLE
                    chipGroup.visibility = View.VISIBLE
                    llDateView.visibility = View.VISIBLE
                    etSenderMob.visibility = View.VISIBLE
                    etTrnID.visibility = View.VISIBLE
                    // Names and ids come from two separate string arrays and are paired by
                    // position, so both arrays need the same length and order.
                    val  statusNames=   requireActivity().resources.getStringArray(R.array.upiStatusName)
                    val  statusIds = requireActivity().resources.getStringArray(R.array.upiStatusID)
                    spStatus.setItems(statusNames.toCollection(ArrayList()), statusIds.toCollection(ArrayList()))
                    spStatus.setDefaultSelection(0)
                }

                // These four ordinals share the date and mobile fields. Within this branch, the
                // two refund types show a transaction id field instead of the status spinner.
                67, 68, 72, 73->{
                    chipGroup.visibility = View.VISIBLE
                    llDateView.visibility = View.VISIBLE
                    etSenderMob.visibility = View.VISIBLE
                    etRecMob.visibility = View.VISIBLE

                    if(navigationType != NavigationType.MTRANS_REFUND && navigationType != NavigationType.MTRANS_REFUND_2 ){
                        spStatus.visibility = View.VISIBLE
                        val statusNames = requireActivity().resources.getStringArray(R.array.mTransTrnStatusName)
                        val statusIds = requireActivity().resources.getStringArray(R.array.mTransTrnStatusID)
                        spStatus.setItems(statusNames.toCollection(ArrayList()), statusIds.toCollection(ArrayList()))
                        spStatus.setDefaultSelection(0)
                    }else{
                        etTrnID.visibility = View.VISIBLE
                    }
                }
                37, 41->{
                    chipGroup.visibility = View.VISIBLE
                    llDateView.visibility = View.VISIBLE
                }
                // Both ordinals show the member spinner, but only MEM_LEDGER applies the wallet
                // choice. Both fill the members through SpinnerItemsUpdater in mode 1, where
                // ordinal 55 uses mode 0.
                38, 45->{
                    chipGroup.visibility = View.VISIBLE
                    llDateView.visibility = View.VISIBLE
                    spMember.visibility = View.VISIBLE
                    if(NavigationType.MEM_LEDGER == navigationType) {
                        if (UserPrefs.instance.isDmrWallet()) {
                            rgWalletSelection.visibility = View.VISIBLE
                        }else{
                            rbRegular.setChecked(true)
                        }

                    }
                    lifecycleScope.launch {
                        repository.queryAllMembers().collect(SpinnerItemsUpdater(this@FilterReportFragment, 1))
                    }
                }
                39->{
                    chipGroup.visibility = View.VISIBLE
                    llDateView.visibility = View.VISIBLE
                }
                40->{
                    spStatus.visibility = View.VISIBLE
                    spOperator.visibility = View.VISIBLE
                    chipGroup.visibility = View.VISIBLE
                    llDateView.visibility = View.VISIBLE
                    val statusNames = requireActivity().resources.getStringArray(R.array.trnStatusName)
                    val statusIds = requireActivity().resources.getStringArray(R.array.trnStatusID)
                    spStatus.setItems(statusNames.toCollection(ArrayList()), statusIds.toCollection(ArrayList()))
                    // The operator list loads off the setup path. Until it arrives, the operator
                    // spinner is visible but unfilled.
                    lifecycleScope.launch {

                        val operatorList = repository.getOperatorList()
                        val names = operatorList.mapTo(ArrayList()) {
                            // A null name becomes an empty label rather than being skipped, so
                            // names and ids stay the same length and aligned.
                            it.name ?: ""
                        }
                        val ids = operatorList.mapTo(ArrayList()) {
                            it.id.toString()
                        }
                        spOperator.setItems(names, ids, "All")
                    }
                }
                42->{
                    llTrnStatusView.visibility = View.VISIBLE
                }
                // This type changes no visibility, so the form shows only what the layout shows by
                // default.
                43->{
                }

                44 -> {
                    spStatus.visibility = View.VISIBLE
                    spTrnMode.visibility = View.VISIBLE
                    chipGroup.visibility = View.VISIBLE
                    llDateView.visibility = View.VISIBLE
                    val statusNames = requireActivity().resources.getStringArray(R.array.topupTrnStatus)
                    val statusIDS = requireActivity().resources.getStringArray(R.array.topupTrnStatusID)
                    spStatus.setItems(statusNames.toCollection(ArrayList()), statusIDS.toCollection(ArrayList()))
                    lifecycleScope.launch {

                        val trnModeList = repository.getTrnModeList()
                        // Built the same way as the operator spinner for ordinal 40: null names
                        // become empty labels so each name keeps its id's position.
                        val names = trnModeList.mapTo(ArrayList()) {
                            it.name ?: ""
                        }
                        val ids = trnModeList.mapTo(ArrayList()) {
                            it.id.toString()
                        }
                        spTrnMode.setItems(names, ids, "All")
                    }
                }
                else->{
                    // An unmatched ordinal only shows a toast. The date defaults and button
                    // handlers below are still set up.
                    Toast.makeText(requireActivity(),"Unknow Report Type",Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Both ends start at today, so the default range covers a single day.
        val calendar = Calendar.getInstance()
        toDateText = dateFormat.format(calendar.time)
        fromDateText = dateFormat.format(calendar.time)
        binding!!.etFromDate.text = fromDateText
        binding!!.etToDate.text = toDateText
        // Mode 0 submits the form and mode 1 handles btnNotRem. Both are attached last, after
        // every field has its initial value.
        val submitHandler = FilterClickHandler(this, 0)
        binding!!.btnSubmit.setOnClickListener { submitHandler(it) }
        val notRemHandler = FilterClickHandler(this, 1)
        binding!!.btnNotRem.setOnClickListener { notRemHandler(it) }
    }


    /**
     * Both branches count from the current time. With sign true, the to date becomes today plus
     * dayOffset, but never later than the moment the method started. With sign false, the from
     * date moves back instead, so a dayOffset of 7 sets it to seven days before today. The field
     * and its mirrored text are updated together.
     */
    fun applyDateOffset(
        date: Date,
        sign: Boolean,
        dateFormat: SimpleDateFormat
    ) {
        val now = Calendar.getInstance()

        val selectedDate = Calendar.getInstance()
        selectedDate.time = date
        if (sign) {

            if (dayOffset > 0) {
                val endCal = Calendar.getInstance()
                if (dayOffset > 0) {
                    endCal.add(Calendar.DAY_OF_YEAR, dayOffset)
                }
                if (endCal.after(now)) {
                    endCal.time = now.time
                }
                toDateText = dateFormat.format(endCal.time)
                binding!!.etToDate.text = toDateText
            }
        } else {
            if (dayOffset > 0) {
                val startCal = Calendar.getInstance()
                // Subtracting a positive offset with DAY_OF_YEAR lets Calendar roll back across
                // month and year boundaries.
                startCal.add(Calendar.DAY_OF_YEAR, -dayOffset)
                fromDateText = dateFormat.format(startCal.time)
                binding!!.etFromDate.text = fromDateText
            }
        }
    }
    /**
     * Opens a single-date picker that starts on today. callback and isToDate are handed, together
     * with this fragment, to DateFormatCallback.
     */
    fun showDatePicker(isToDate: Boolean,callback: (Any) -> Any?) {
        // MaterialDatePicker works in UTC milliseconds, so today and the limit below are in UTC
        // rather than local time.
        val today = MaterialDatePicker.todayInUtcMilliseconds()

        // Only dates up to and including today can be picked
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(today + 1))
            .build()

        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Past Date")
            .setCalendarConstraints(constraints)
            .setSelection(today)
            .build()

        val onDateSelected = DateFormatCallback(callback, this, isToDate)
        // Only the positive button passes on the selection, as UTC milliseconds. Dismissing the
        // picker any other way leaves the date fields as they were.
        picker.addOnPositiveButtonClickListener {
            onDateSelected(it)
        }

        // Shown through the parent fragment manager under the tag "DATE_PICKER". Calling this
        // while the fragment is not attached throws IllegalStateException.
        picker.show(parentFragmentManager, "DATE_PICKER")
    }

}
