/*
 * Opens a date picker on one of the AEPS report's two date triples. It wires the picker to an
 * AepsDateSetListener that writes the picked date back to the same triple and shows it in the
 * given text view.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPAEPSReport;

public final class AepsDateClickListener implements View.OnClickListener {
    public final int mode;
    public final TextView dateView;
    public final NPAEPSReport report;

    public AepsDateClickListener(NPAEPSReport npaepsReport, TextView textView, int mode) {
        this.mode = mode;
        this.report = npaepsReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog datePickerDialog;
        int mode = this.mode;
        NPAEPSReport npaepsReport = this.report;
        TextView textView = this.dateView;
        switch (mode) {
            case 0: {
                int flag = NPAEPSReport.reportDefaultFlag;
                // Mode 0 pairs the current fields with set-listener mode 1, because that listener
                // numbers its modes the other way round. The month is stored 1-based, hence the
                // minus 1.
                datePickerDialog = new DatePickerDialog(npaepsReport, new AepsDateSetListener(npaepsReport, textView, 1), npaepsReport.currentYear, npaepsReport.currentMonth - 1, npaepsReport.currentDay);
                datePickerDialog.show();
                break;
            }
            default: {
                int flag = NPAEPSReport.reportDefaultFlag;
                // Every other mode opens on the Alt fields and passes set-listener mode 0, which
                // writes the Alt fields back.
                datePickerDialog = new DatePickerDialog(npaepsReport, new AepsDateSetListener(npaepsReport, textView, 0), npaepsReport.currentYearAlt, npaepsReport.currentMonthAlt - 1, npaepsReport.currentDayAlt);
                datePickerDialog.show();
                break;
            }
        }
    }
}
