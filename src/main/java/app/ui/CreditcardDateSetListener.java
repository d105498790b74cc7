/*
 * Stores a date picked in the credit card report's dialog back into the report's current or backup
 * day, month and year, and shows it in the given text view.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NP_IPCreditcardReport;

public final class CreditcardDateSetListener implements DatePickerDialog.OnDateSetListener {
    // 0 stores the picked date in the current date fields, any other value in the backup date fields
    public final int mode;
    public final TextView dateView;
    public final NP_IPCreditcardReport report;

    public CreditcardDateSetListener(NP_IPCreditcardReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int mode = this.mode;
        TextView textView = this.dateView;
        NP_IPCreditcardReport report = this.report;
        switch (mode) {
            case 0: {
                int code = NP_IPCreditcardReport.defaultCode;
                report.currentDay = day;
                // The dialog's month index starts at 0, so 1 is added to keep the report's months
                // at 1 to 12, which the click listener lowers again when it reopens the dialog.
                report.currentMonth = month + 1;
                report.currentYear = year;
                // Shown as day/month/year without zero padding: day 5 with month index 0 appears
                // as 5/1 followed by the year.
                textView.setText(new StringBuilder().append(report.currentDay + "/" + report.currentMonth + "/" + report.currentYear));
                return;
            }
            default: {
                int code = NP_IPCreditcardReport.defaultCode;
                report.dayBackup = day;
                // Same conversion for the backup fields, which the click listener's other mode
                // reads.
                report.monthBackup = month + 1;
                report.yearBackup = year;
                textView.setText(new StringBuilder().append(report.dayBackup + "/" + report.monthBackup + "/" + report.yearBackup));
                return;
            }
        }
    }
}
