package app.merchant

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Locale

/**
 * Date of birth picked in the UPI collect sheet: written into the sheet's DOB field as dd/MM/yyyy.
 */
class DateSetListener(@JvmField val sheet: UPICollectBottomSheet) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based.
        sheet.tvDob.text = String.format(Locale.ENGLISH, "%02d/%02d/%04d", dayOfMonth, month + 1, year)
    }
}
