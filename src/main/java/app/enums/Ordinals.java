package app.enums;

/**
 * Enum constants that the compiled code keeps as ints: 0 stands for null and constant n for the
 * ordinal n - 1 (so the fragment effect states 1 REMOVED, 2 VISIBLE, 3 GONE, 4 INVISIBLE have the
 * ordinals 0 to 3).
 */
public final class Ordinals {
    private Ordinals() {
    }

    /** The ordinal of an int-coded constant; 0 (null) throws NullPointerException like ordinal() on null. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
