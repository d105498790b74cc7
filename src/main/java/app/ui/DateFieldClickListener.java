/*
 * Opens a date picker for one of two date fields on the utility transaction report. Mode 0 seeds
 * the dialog with the report's currentYear, currentMonth and currentDay, and any other mode uses
 * toYear, toMonth and toDay. Each passes the same TextView and the matching mode, 0 or 1, on to a
 * DatePickerListener.
 */
package app.ui;

import android.widget.TextView;

import com.nornenix.NPUtilitytransactionReport;

public final class DateFieldClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final NPUtilitytransactionReport report;
    public final TextView view;

    public DateFieldClickListener(NPUtilitytransactionReport report, TextView view, int mode) {
        this.mode = mode;
        this.report = report;
        this.view = view;
    }

    @Override
    public final void onClick(android.view.View view) {
        int mode = this.mode;
        TextView textView = this.view;
        switch (mode) {
            case 0: {
                int i = NPUtilitytransactionReport.INITIAL_REPORT_TYPE;
                NPUtilitytransactionReport screen = this.report;
                // DatePickerDialog counts months from 0, while the stored month is one higher, so
                // a month stored as 3 opens at index 2.
                android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(
                        screen,
                        new DatePickerListener(screen, textView, 0),
                        screen.currentYear,
                        screen.currentMonth - 1,
                        screen.currentDay);
                dialog.show();
                return;
            }
            default: {
                int i = NPUtilitytransactionReport.INITIAL_REPORT_TYPE;
                NPUtilitytransactionReport screen = this.report;
                android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(
                        screen,
                        new DatePickerListener(screen, textView, 1),
                        screen.toYear,
                        screen.toMonth - 1,
                        screen.toDay);
                dialog.show();
                return;
            }
        }
    }
}
