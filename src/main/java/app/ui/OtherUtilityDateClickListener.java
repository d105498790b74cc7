/*
 * Opens a DatePickerDialog on the utility transaction report, seeded from the stored day, month
 * and year of the date the mode selects. It attaches an OtherUtilityDateSetListener with the
 * matching mode, which writes the picked date back and shows it in the text view.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPOtherUtilitytransactionReport;

/**
 * Click listener that opens a date picker for one of the report's two dates,
 * chosen by the mode.
 */
public final class OtherUtilityDateClickListener implements View.OnClickListener {
    public final int mode;
    public final TextView dateView;
    public final NPOtherUtilitytransactionReport report;

    public OtherUtilityDateClickListener(NPOtherUtilitytransactionReport npotherUtilitytransactionReport, TextView textView, int mode) {
        this.mode = mode;
        this.report = npotherUtilitytransactionReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog datePickerDialog;
        int mode = this.mode;
        NPOtherUtilitytransactionReport npotherUtilitytransactionReport = this.report;
        TextView textView = this.dateView;
        switch (mode) {
            case 0: {
                int flag = NPOtherUtilitytransactionReport.reportDefaultFlag;
                // Mode 0 seeds from the current fields. The report keeps months 1-based while the
                // picker counts from 0, so a stored 3 opens on index 2.
                datePickerDialog = new DatePickerDialog(npotherUtilitytransactionReport, new OtherUtilityDateSetListener(npotherUtilitytransactionReport, textView, 0), npotherUtilitytransactionReport.currentYear, npotherUtilitytransactionReport.currentMonth - 1, npotherUtilitytransactionReport.currentDay);
                datePickerDialog.show();
                break;
            }
            default: {
                int flag = NPOtherUtilitytransactionReport.reportDefaultFlag;
                // Any mode other than 0 uses the Alt fields and passes set-listener mode 1, which
                // writes the Alt fields.
                datePickerDialog = new DatePickerDialog(npotherUtilitytransactionReport, new OtherUtilityDateSetListener(npotherUtilitytransactionReport, textView, 1), npotherUtilitytransactionReport.currentYearAlt, npotherUtilitytransactionReport.currentMonthAlt - 1, npotherUtilitytransactionReport.currentDayAlt);
                datePickerDialog.show();
                break;
            }
        }
    }
}
