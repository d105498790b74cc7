/*
 * Opens a date picker seeded from one of two dates kept on the AdharPay report screen. The mode
 * given at construction chooses which date is used. The picked date is handed to an
 * AdharPayDateListener built with the same text view.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPAdharPayReport;

public final class AdharPayDateClickListener implements View.OnClickListener {
    public final int mode;
    public final TextView dateView;
    public final NPAdharPayReport report;

    public AdharPayDateClickListener(NPAdharPayReport npadharPayReport, TextView textView, int mode) {
        this.mode = mode;
        this.report = npadharPayReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NPAdharPayReport npadharPayReport = this.report;
        TextView textView = this.dateView;
        switch (mode) {
            case 0: {
                int flag = NPAdharPayReport.NO_FILTER;
                AdharPayDateListener listener = new AdharPayDateListener(npadharPayReport, textView, 0);
                // Mode 0 reads year, month and dayOfMonth. The report keeps months 1-based while
                // DatePickerDialog counts from 0, so a stored month of 3 opens on index 2.
                new DatePickerDialog(npadharPayReport, listener, npadharPayReport.year, npadharPayReport.month - 1, npadharPayReport.dayOfMonth).show();
                return;
            }
            default: {
                int flag = NPAdharPayReport.NO_FILTER;
                AdharPayDateListener listener2 = new AdharPayDateListener(npadharPayReport, textView, 1);
                // Any mode other than 0 lands here and seeds from yearAlt, monthAlt and day, with
                // the same 1-based to 0-based month shift.
                new DatePickerDialog(npadharPayReport, listener2, npadharPayReport.yearAlt, npadharPayReport.monthAlt - 1, npadharPayReport.day).show();
                return;
            }
        }
    }
}
