/*
 * Stores a date picked in the wallet report's dialog in the report's backup or current day, month
 * and year, and shows it in the given text view.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPWalletReport;

public final class WalletDateSetListener implements DatePickerDialog.OnDateSetListener {
    // 0 stores the picked date in the backup date fields, any other value in the current date fields
    public final int mode;
    public final NPWalletReport report;
    public final TextView dateView;

    public WalletDateSetListener(NPWalletReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int mode = this.mode;
        TextView textView = this.dateView;
        NPWalletReport report = this.report;
        switch (mode) {
            case 0: {
                int code = NPWalletReport.defaultCode;
                report.dayBackup = day;
                // Adds 1 to the dialog's 0-based month so the report keeps months 1 to 12; the
                // click listener lowers the value again when it reopens the dialog.
                report.monthBackup = month + 1;
                report.yearBackup = year;
                // Written as day/month/year without padding: day 12 with month index 10 gives
                // 12/11 followed by the year.
                textView.setText(new StringBuilder().append(report.dayBackup + "/" + report.monthBackup + "/" + report.yearBackup));
                return;
            }
            default: {
                int code = NPWalletReport.defaultCode;
                report.currentDay = day;
                // Same conversion for the current fields, which the click listener's mode 0 reads.
                report.currentMonth = month + 1;
                report.currentYear = year;
                textView.setText(new StringBuilder().append(report.currentDay + "/" + report.currentMonth + "/" + report.currentYear));
                return;
            }
        }
    }
}
