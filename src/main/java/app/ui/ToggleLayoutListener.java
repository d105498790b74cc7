/*
 * Click handler that switches a report screen between its register panel and its complaint panel.
 * Mode 0 shows the register layout, checks its radio button and clears the owner's to-date field.
 * Mode 1, and any other value, shows the complaint layout, checks its radio button, clears the
 * search and from-date fields and resets the status spinner. Each branch hides one layout and
 * shows the other, and it unchecks one radio button and checks the other. This keeps exactly one
 * panel and one radio active.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleLayoutListener implements View.OnClickListener {
    public final int mode;
    public final LinearLayout registerLayout;
    public final LinearLayout complaintLayout;
    public final RadioButton registerRadio;
    public final RadioButton complaintRadio;
    /**
     * Supplies the input fields that are reset when the panel switches.
     */
    public final NpsReportAdapter owner;

    public ToggleLayoutListener(
            LinearLayout registerLayout,
            LinearLayout complaintLayout,
            RadioButton registerRadio,
            RadioButton complaintRadio,
            NpsReportAdapter owner,
            int mode
    ) {
        this.mode = mode;
        this.registerLayout = registerLayout;
        this.complaintLayout = complaintLayout;
        this.registerRadio = registerRadio;
        this.complaintRadio = complaintRadio;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // The Intrinsics checks throw if any view or the owner passed to the constructor was
            // null.
            case 0: // Register mode
                Intrinsics.checkNotNullParameter(registerLayout, "$layout_register");
                Intrinsics.checkNotNullParameter(complaintLayout, "$layout_complaintrack");
                Intrinsics.checkNotNullParameter(registerRadio, "$register_rb");
                Intrinsics.checkNotNullParameter(complaintRadio, "$complaint_rb");
                Intrinsics.checkNotNullParameter(owner, "this$0");

                registerLayout.setVisibility(View.VISIBLE);
                complaintLayout.setVisibility(View.GONE);
                registerRadio.setChecked(true);
                complaintRadio.setChecked(false);

                // Only the to-date field is cleared here. The complaint branch clears the other
                // fields.
                TextView reg_end = owner.getToDateInput();
                // Throws if the owner has not yet set up its to-date view.
                Intrinsics.checkNotNull(reg_end);
                reg_end.setText("");
                break;

            case 1: // Complaint mode
            // Any mode other than 0 takes this branch.
            default:
                Intrinsics.checkNotNullParameter(registerLayout, "$layout_register");
                Intrinsics.checkNotNullParameter(complaintLayout, "$layout_complaintrack");
                Intrinsics.checkNotNullParameter(registerRadio, "$register_rb");
                Intrinsics.checkNotNullParameter(complaintRadio, "$complaint_rb");
                Intrinsics.checkNotNullParameter(owner, "this$0");

                registerLayout.setVisibility(View.GONE);
                complaintLayout.setVisibility(View.VISIBLE);
                registerRadio.setChecked(false);
                complaintRadio.setChecked(true);

                // Clears the search text and the from-date, and each check throws if the owner has
                // not set up that view.
                TextView searchInput = owner.getSearchInput();
                Intrinsics.checkNotNull(searchInput);
                searchInput.setText("");

                TextView startInput = owner.getFromDateInput();
                Intrinsics.checkNotNull(startInput);
                startInput.setText("");

                AdapterView spinner = owner.getStatusSpinner();
                Intrinsics.checkNotNull(spinner);
                // Selects the spinner's first item (index 0), so the status filter goes back to
                // its first entry.
                spinner.setSelection(0);
                break;
        }
    }
}
