/*
 * Receives a date picked in the utility transaction report's DatePickerDialog, stores it on the
 * report and shows it in the text view. Mode 0 writes currentDay, currentMonth and currentYear,
 * and any other mode writes the Alt set. This matches the modes the click listener passes.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPOtherUtilitytransactionReport;

import kotlin.jvm.internal.Intrinsics;

public final class OtherUtilityDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final TextView dateView;
    public final NPOtherUtilitytransactionReport report;

    public OtherUtilityDateSetListener(NPOtherUtilitytransactionReport npotherUtilitytransactionReport, TextView textView, int mode) {
        this.mode = mode;
        this.report = npotherUtilitytransactionReport;
        this.dateView = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int mode = this.mode;
        TextView textView = this.dateView;
        NPOtherUtilitytransactionReport npotherUtilitytransactionReport = this.report;
        switch (mode) {
            case 0: {
                int flag = NPOtherUtilitytransactionReport.reportDefaultFlag;
                Intrinsics.checkNotNullParameter(npotherUtilitytransactionReport, "this$0");
                npotherUtilitytransactionReport.currentDay = dayOfMonth;
                // The picker's month is 0-based. Storing month + 1 keeps the report 1-based, and
                // the click listener undoes this with - 1 when it reopens the picker.
                npotherUtilitytransactionReport.currentMonth = month + 1;
                npotherUtilitytransactionReport.currentYear = year;
                // The date is shown as day/month/year without zero padding, so day 5 with month
                // index 0 reads 5/1/ followed by the year.
                textView.setText(new StringBuilder().append(npotherUtilitytransactionReport.currentDay).append("/").append(npotherUtilitytransactionReport.currentMonth).append("/").append(npotherUtilitytransactionReport.currentYear));
                return;
            }
            default: {
                int flag = NPOtherUtilitytransactionReport.reportDefaultFlag;
                Intrinsics.checkNotNullParameter(npotherUtilitytransactionReport, "this$0");
                npotherUtilitytransactionReport.currentDayAlt = dayOfMonth;
                // Same conversion for the second date, which the click listener's non-zero mode
                // reads back.
                npotherUtilitytransactionReport.currentMonthAlt = month + 1;
                npotherUtilitytransactionReport.currentYearAlt = year;
                textView.setText(new StringBuilder().append(npotherUtilitytransactionReport.currentDayAlt).append("/").append(npotherUtilitytransactionReport.currentMonthAlt).append("/").append(npotherUtilitytransactionReport.currentYearAlt));
                return;
            }
        }
    }
}
