package o4;

import com.google.android.material.chip.Chip;

/**
 * The listener a chip group puts on each of its chips: s is the group (an ed.e_2). A checked chip
 * is added to the group's selection, an unchecked one removed, and the group reports the new
 * selection when it changed.
 */
public final class b_2 implements p9.f_2 {
    public final Object s;

    public b_2(Object group) {
        this.s = group;
    }

    @Override
    public void onCheckedChanged(Object checkable, boolean checked) {
        ed.e_2 group = (ed.e_2) this.s;
        Chip chip = (Chip) checkable;
        if (checked ? group.a(chip) : group.e(chip, group.c)) {
            group.d();
        }
    }
}
