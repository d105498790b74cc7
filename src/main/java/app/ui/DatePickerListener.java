/*
 * Stores a date chosen in a DatePickerDialog into the report screen's fields and echoes it into
 * the given TextView. Slot 0 fills the current day, month and year fields, and any other slot
 * value fills the to fields.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPUtilitytransactionReport;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int dateSlot;
    public final NPUtilitytransactionReport report;
    public final TextView display;
    public DatePickerListener(NPUtilitytransactionReport report, TextView textView, int dateSlot) {this.dateSlot = dateSlot;
        this.report = report;
        this.display = textView;
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        switch (dateSlot) {
            case 0:
                report.currentDay = dayOfMonth;
                // DatePicker months are zero-based, so adding 1 stores 1 to 12. For example, day 5
                // with monthOfYear 2 displays as 5/3/ followed by the year, with no zero padding.
                report.currentMonth = (monthOfYear + 1);
                report.currentYear = year;
                display.setText(report.currentDay + "/" + report.currentMonth + "/" + report.currentYear);
                break;

            default:
                report.toDay = dayOfMonth;
                report.toMonth = (monthOfYear + 1);
                report.toYear = year;
                display.setText(report.toDay + "/" + report.toMonth + "/" + report.toYear);
                break;
        }
    }
}
