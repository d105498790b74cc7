/*
 * Writes a date picked in a DatePickerDialog into either the to-date or the current-date fields of
 * NPSettlementReport and shows it in the given TextView as day/month/year without zero padding.
 * SettlementDateClickListener builds each instance with the target matching the date it opened the
 * picker on.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPSettlementReport;

public final class SettlementDateListener implements DatePickerDialog.OnDateSetListener {
    // 0 updates the "to" date, any other value the current date
    public final int target;
    public final NPSettlementReport report;
    public final TextView dateView;

    public SettlementDateListener(NPSettlementReport npSettlementReport, TextView textView, int i) {
        this.target = i;
        this.report = npSettlementReport;
        this.dateView = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        NPSettlementReport npSettlementReport = this.report;
        switch (this.target) {
            case 0:
                TextView dateView = this.dateView;
                npSettlementReport.toDay = dayOfMonth;
                // The picker month starts at 0 and is stored 1-based; SettlementDateClickListener
                // subtracts one when reopening, so a picked index 2 is stored as 3 and the next
                // picker opens on index 2 again.
                npSettlementReport.toMonth = month + 1;
                npSettlementReport.toYear = year;
                // Day 5 with month index 2 shows as "5/3/" followed by the year.
                dateView.setText(new StringBuilder()
                        .append(npSettlementReport.toDay).append("/")
                        .append(npSettlementReport.toMonth).append("/")
                        .append(npSettlementReport.toYear));
                return;
            default:
                TextView dateView2 = this.dateView;
                npSettlementReport.currentDay = dayOfMonth;
                // The current date uses the same 1-based month rule as the to date.
                npSettlementReport.currentMonth = month + 1;
                npSettlementReport.currentYear = year;
                dateView2.setText(new StringBuilder()
                        .append(npSettlementReport.currentDay).append("/")
                        .append(npSettlementReport.currentMonth).append("/")
                        .append(npSettlementReport.currentYear));
                return;
        }
    }
}
