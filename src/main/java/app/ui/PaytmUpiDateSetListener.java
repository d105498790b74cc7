/*
 * Stores a date picked in the Paytm UPI report's DatePickerDialog on the report and shows it in
 * the given text view as day/month/year. Mode 0 writes the current fields and any other mode
 * writes the Alt ones.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPPaytmUPIReport;

import kotlin.jvm.internal.Intrinsics;

public final class PaytmUpiDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final TextView dateView;
    public final NPPaytmUPIReport report;

    public PaytmUpiDateSetListener(NPPaytmUPIReport nppaytmUPIReport, TextView textView, int mode) {
        this.mode = mode;
        this.report = nppaytmUPIReport;
        this.dateView = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int mode = this.mode;
        TextView textView = this.dateView;
        NPPaytmUPIReport nppaytmUPIReport = this.report;
        switch (mode) {
            case 0: {
                int flag = NPPaytmUPIReport.reportDefaultFlag;
                Intrinsics.checkNotNullParameter(nppaytmUPIReport, "this$0");
                nppaytmUPIReport.currentDay = dayOfMonth;
                // month + 1 turns the picker's 0-based index into the 1-based month the report
                // stores, so index 11 is stored as 12.
                nppaytmUPIReport.currentMonth = month + 1;
                nppaytmUPIReport.currentYear = year;
                // No zero padding: day 7 with month index 8 shows as 7/9/ followed by the year.
                textView.setText(new StringBuilder().append(nppaytmUPIReport.currentDay).append("/").append(nppaytmUPIReport.currentMonth).append("/").append(nppaytmUPIReport.currentYear));
                return;
            }
            default: {
                int flag = NPPaytmUPIReport.reportDefaultFlag;
                Intrinsics.checkNotNullParameter(nppaytmUPIReport, "this$0");
                nppaytmUPIReport.currentDayAlt = dayOfMonth;
                // Same conversion for the second date, which the click listener's non-zero mode
                // reopens from.
                nppaytmUPIReport.currentMonthAlt = month + 1;
                nppaytmUPIReport.currentYearAlt = year;
                textView.setText(new StringBuilder().append(nppaytmUPIReport.currentDayAlt).append("/").append(nppaytmUPIReport.currentMonthAlt).append("/").append(nppaytmUPIReport.currentYearAlt));
                return;
            }
        }
    }
}
