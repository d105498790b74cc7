package ed;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The checked state of the chips of one group, kept by chip id. With singleSelection a newly
 * checked chip unchecks the one checked before; with c (selection required) the last checked chip
 * cannot be unchecked. d() hands the checked ids to listener.
 */
public class e_2 {
    public final LinkedHashSet<Integer> checkedIds = new LinkedHashSet<>();
    public boolean singleSelection;
    public boolean c;
    public ChipGroup group;
    public k9.h listener;

    /** Checks chip in the group; false when it was already checked. */
    public boolean a(Chip chip) {
        int id = chip.getId();
        if (checkedIds.contains(id)) {
            return false;
        }
        if (singleSelection && !checkedIds.isEmpty() && group != null) {
            int previous = checkedIds.iterator().next();
            Chip previousChip = group.findViewById(previous);
            if (previousChip != null) {
                e(previousChip, false);
            } else {
                checkedIds.remove(previous);
            }
        }
        boolean added = checkedIds.add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return added;
    }

    /**
     * Unchecks chip in the group; false when it was not checked, or when it is the last checked
     * chip and a selection is required (the chip is then checked again).
     */
    public boolean e(Chip chip, boolean selectionRequired) {
        int id = chip.getId();
        if (!checkedIds.contains(id)) {
            return false;
        }
        if (selectionRequired && checkedIds.size() == 1) {
            chip.setChecked(true);
            return false;
        }
        boolean removed = checkedIds.remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return removed;
    }

    /** Reports the checked ids, in the order they were checked. */
    public void d() {
        if (listener != null && group != null) {
            listener.a(group, new ArrayList<>(checkedIds));
        }
    }
}
