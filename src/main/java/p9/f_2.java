package p9;

/** Told when a checkable view (a chip) is checked or unchecked; the group side of a chip. */
public interface f_2 {
    void onCheckedChanged(Object checkable, boolean checked);
}
