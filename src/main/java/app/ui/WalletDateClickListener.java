/*
 * Opens a date picker for the wallet report and hands the picked date to a WalletDateSetListener.
 * The dialog is seeded from the current date fields in mode 0 and from the backup fields
 * otherwise.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPWalletReport;

public final class WalletDateClickListener implements View.OnClickListener {
    // 0 edits the current date fields, any other value the backup date fields
    public final int mode;
    public final TextView dateView;
    public final NPWalletReport report;

    public WalletDateClickListener(NPWalletReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TextView textView = this.dateView;
        switch (mode) {
            case 0: {
                int code = NPWalletReport.defaultCode;
                NPWalletReport report = this.report;
                // The set listener numbers its modes the other way round, so passing 1 here writes
                // back the current fields and passing 0 below writes the backup ones. The month is
                // lowered by 1 for the dialog's 0-based index.
                DatePickerDialog datePickerDialog = new DatePickerDialog(report, new WalletDateSetListener(report, textView, 1), report.currentYear, report.currentMonth - 1, report.currentDay);
                datePickerDialog.show();
                return;
            }
            default: {
                int code = NPWalletReport.defaultCode;
                NPWalletReport report = this.report;
                DatePickerDialog datePickerDialog = new DatePickerDialog(report, new WalletDateSetListener(report, textView, 0), report.yearBackup, report.monthBackup - 1, report.dayBackup);
                datePickerDialog.show();
                return;
            }
        }
    }
}
