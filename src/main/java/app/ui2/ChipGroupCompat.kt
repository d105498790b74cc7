package app.ui2

import com.google.android.material.chip.ChipGroup
import k9.h as OnCheckedStateChangeListener

/**
 * ChipGroup.setOnCheckedStateChangeListener (material 1.5) on the material 1.4.0 of the build:
 * every change of the checked chip hands listener the group and the ids of its checked chips,
 * empty once the chip is unchecked. Material 1.4.0 reports changes to its own listener only in
 * single-selection mode, so the group needs app:singleSelection (dialog_filter_report has it).
 * A null listener removes the group's listener.
 */
fun ChipGroup.setOnCheckedStateChangeListener(listener: OnCheckedStateChangeListener?) {
    if (listener == null) {
        setOnCheckedChangeListener(null)
        return
    }
    setOnCheckedChangeListener { group, _ -> listener.a(group, ArrayList(group.checkedChipIds)) }
}
