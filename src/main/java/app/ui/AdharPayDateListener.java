/*
 * Stores a date picked in a DatePickerDialog into one of two day, month and year groups on
 * NPAdharPayReport and shows it in the given TextView as day/month/year without zero padding.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPAdharPayReport;

public final class AdharPayDateListener implements DatePickerDialog.OnDateSetListener {
    // 0 updates the first date of the report, any other value the second one
    public final int target;
    public final NPAdharPayReport report;
    public final TextView dateView;

    public AdharPayDateListener(NPAdharPayReport npAdharPayReport, TextView textView, int i) {
        this.target = i;
        this.report = npAdharPayReport;
        this.dateView = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        NPAdharPayReport npAdharPayReport = this.report;
        switch (this.target) {
            case 0:
                TextView dateView = this.dateView;
                npAdharPayReport.dayOfMonth = dayOfMonth;
                // Picker months start at 0, so the stored month is one more; day 5 with month
                // index 2 stores month 3 and shows "5/3/" followed by the year, and any picker
                // reopened from these fields has to subtract 1 again.
                npAdharPayReport.month = month + 1;
                npAdharPayReport.year = year;
                dateView.setText(new StringBuilder()
                        .append(npAdharPayReport.dayOfMonth).append("/")
                        .append(npAdharPayReport.month).append("/")
                        .append(npAdharPayReport.year));
                return;
            default:
                TextView dateView2 = this.dateView;
                npAdharPayReport.day = dayOfMonth;
                // The second group is kept in the same 1-based form as the first, so both report
                // dates read back the same way.
                npAdharPayReport.monthAlt = month + 1;
                npAdharPayReport.yearAlt = year;
                dateView2.setText(new StringBuilder()
                        .append(npAdharPayReport.day).append("/")
                        .append(npAdharPayReport.monthAlt).append("/")
                        .append(npAdharPayReport.yearAlt));
                return;
        }
    }
}
