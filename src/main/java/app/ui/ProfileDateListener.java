/*
 * Takes the date chosen in a DatePickerDialog, stores it as day, month and year on the
 * NPEditeProfile activity, and shows it as day/month/year in the npedt_dobpan text view.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.vallatec.R;
import com.nornenix.NPEditeProfile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDateListener implements DatePickerDialog.OnDateSetListener {
    public final NPEditeProfile profile;

    public ProfileDateListener(NPEditeProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        int i = NPEditeProfile.clinitTrigger;
        Intrinsics.checkNotNullParameter(profile, "this$0");

        profile.dobDay = dayOfMonth;
        // DatePicker months run 0–11, so a June pick (5) is stored as 6. The text then reads, for
        // example, "7/6/1990", with no zero padding.
        profile.dobMonth = month + 1;
        profile.dobYear = year;

        TextView textView = (TextView) profile.findCachedViewById(R.id.npedt_dobpan);
        Intrinsics.checkNotNull(textView);
        textView.setText(profile.dobDay + "/" + profile.dobMonth + "/" + profile.dobYear);
    }
}
