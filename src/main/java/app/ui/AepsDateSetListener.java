/*
 * Receives the date chosen in a DatePickerDialog and stores it on the AEPS report as day, 1-based
 * month and year, then shows it in the text view as day/month/year. Mode 0 updates the Alt fields
 * and any other mode updates the current fields. The paired click listener therefore passes mode 1
 * for the first date and 0 for the second.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPAEPSReport;

import kotlin.jvm.internal.Intrinsics;

public final class AepsDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final NPAEPSReport report;
    public final TextView dateDisplay;

    public AepsDateSetListener(NPAEPSReport npaepsReport, TextView textView, int mode) {
        this.mode = mode;
        this.report = npaepsReport;
        this.dateDisplay = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int mode = this.mode;
        TextView textView = this.dateDisplay;
        NPAEPSReport npaepsReport = this.report;
        switch (mode) {
            case 0: {
                int flag = NPAEPSReport.reportDefaultFlag;
                Intrinsics.checkNotNullParameter(npaepsReport, "this$0");
                npaepsReport.currentDayAlt = dayOfMonth;
                // The picker reports months 0-based, so index 0 is stored as 1; the click listener
                // subtracts 1 again when it reopens the picker.
                npaepsReport.currentMonthAlt = month + 1;
                npaepsReport.currentYearAlt = year;
                // Numbers are not zero-padded: day 5 with month index 0 displays as 5/1/ followed
                // by the year.
                textView.setText(new StringBuilder().append(npaepsReport.currentDayAlt).append("/").append(npaepsReport.currentMonthAlt).append("/").append(npaepsReport.currentYearAlt));
                return;
            }
            default: {
                int flag = NPAEPSReport.reportDefaultFlag;
                Intrinsics.checkNotNullParameter(npaepsReport, "this$0");
                npaepsReport.currentDay = dayOfMonth;
                npaepsReport.currentMonth = month + 1;
                // Same conversion as above, written to the fields that the first date's picker is
                // seeded from.
                npaepsReport.currentYear = year;
                textView.setText(new StringBuilder().append(npaepsReport.currentDay).append("/").append(npaepsReport.currentMonth).append("/").append(npaepsReport.currentYear));
                return;
            }
        }
    }
}
