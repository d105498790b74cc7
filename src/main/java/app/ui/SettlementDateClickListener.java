/*
 * Opens a DatePickerDialog on NPSettlementReport for one of its two dates, starting from the
 * stored value and wiring a SettlementDateListener that writes the choice back. Target 0 edits the
 * current date and passes listener target 1, while any other target edits the to date and passes
 * listener target 0, because the two classes number the dates the other way round.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPSettlementReport;

public final class SettlementDateClickListener implements View.OnClickListener {
    public final int target;
    public final NPSettlementReport report;
    public final TextView dateView;

    public SettlementDateClickListener(NPSettlementReport npSettlementReport, TextView textView, int i) {
        this.target = i;
        this.report = npSettlementReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        NPSettlementReport npSettlementReport = this.report;
        switch (this.target) {
            case 0:
                TextView dateView = this.dateView;
                new DatePickerDialog(npSettlementReport,
                        new SettlementDateListener(npSettlementReport, dateView, 1),
                        npSettlementReport.currentYear,
                        npSettlementReport.currentMonth - 1,
                        npSettlementReport.currentDay).show();
                return;
            default:
                TextView dateView2 = this.dateView;
                // The report itself is passed as the dialog's Context.
                new DatePickerDialog(npSettlementReport,
                        new SettlementDateListener(npSettlementReport, dateView2, 0),
                        npSettlementReport.toYear,
                        npSettlementReport.toMonth - 1,
                        npSettlementReport.toDay).show();
                return;
        }
    }
}
