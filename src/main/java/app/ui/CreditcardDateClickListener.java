/*
 * Opens a date picker for the credit card report and hands the picked date to a
 * CreditcardDateSetListener of the same mode. Mode 0 seeds the dialog from the report's current
 * date fields, and any other mode seeds it from the backup fields.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NP_IPCreditcardReport;

public final class CreditcardDateClickListener implements View.OnClickListener {
    // 0 edits the current date fields, any other value the backup date fields
    public final int mode;
    public final TextView dateView;
    public final NP_IPCreditcardReport report;

    public CreditcardDateClickListener(NP_IPCreditcardReport report, TextView dateView, int mode) {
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
                int code = NP_IPCreditcardReport.defaultCode;
                NP_IPCreditcardReport report = this.report;
                // The report stores months 1 to 12 but the dialog counts them from 0, so 1 is
                // subtracted here and added back on set. A stored month of 3 opens the dialog at
                // index 2.
                DatePickerDialog datePickerDialog = new DatePickerDialog(report, new CreditcardDateSetListener(report, textView, 0), report.currentYear, report.currentMonth - 1, report.currentDay);
                datePickerDialog.show();
                return;
            }
            default: {
                int code = NP_IPCreditcardReport.defaultCode;
                NP_IPCreditcardReport report = this.report;
                DatePickerDialog datePickerDialog = new DatePickerDialog(report, new CreditcardDateSetListener(report, textView, 1), report.yearBackup, report.monthBackup - 1, report.dayBackup);
                datePickerDialog.show();
                return;
            }
        }
    }
}
