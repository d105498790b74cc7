/*
 * Opens a DatePickerDialog on the Paytm UPI report for the date the mode selects. It wires a
 * PaytmUpiDateSetListener with the same mode number, so the picked date returns to the fields the
 * picker was seeded from.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPPaytmUPIReport;

public final class PaytmUpiDateClickListener implements View.OnClickListener {
    public final int mode;
    public final TextView dateView;
    public final NPPaytmUPIReport report;

    public PaytmUpiDateClickListener(NPPaytmUPIReport nppaytmUPIReport, TextView textView, int mode) {
        this.mode = mode;
        this.report = nppaytmUPIReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int flag = NPPaytmUPIReport.reportDefaultFlag;
                NPPaytmUPIReport nppaytmUPIReport = this.report;
                // Mode 0 uses the current fields; the stored month is 1-based, so it is lowered by
                // 1 for the picker.
                new DatePickerDialog(nppaytmUPIReport, new PaytmUpiDateSetListener(nppaytmUPIReport, this.dateView, 0), nppaytmUPIReport.currentYear, nppaytmUPIReport.currentMonth - 1, nppaytmUPIReport.currentDay).show();
                return;
            }
            default: {
                int flag = NPPaytmUPIReport.reportDefaultFlag;
                NPPaytmUPIReport nppaytmUPIReport2 = this.report;
                // Any non-zero mode uses the Alt fields and passes set-listener mode 1.
                new DatePickerDialog(nppaytmUPIReport2, new PaytmUpiDateSetListener(nppaytmUPIReport2, this.dateView, 1), nppaytmUPIReport2.currentYearAlt, nppaytmUPIReport2.currentMonthAlt - 1, nppaytmUPIReport2.currentDayAlt).show();
                return;
            }
        }
    }
}
