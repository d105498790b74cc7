package k9;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

/**
 * Listener for the checked chips of a ChipGroup: a receives the group and the ids of its checked
 * chips, an empty list when none is checked. Material 1.5 has it as
 * ChipGroup.OnCheckedStateChangeListener; the material 1.4.0 on the classpath does not, so
 * ChipGroupCompat.setOnCheckedStateChangeListener feeds it from the group's own listener.
 */
public interface h {
    void a(ChipGroup group, ArrayList checkedIds);
}
