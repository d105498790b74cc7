package k3;

/** Log tag of the constraint-tracking worker. */
public final class a {
    public static final String a = "WM-ConstraintTrkngWrkr";

    private a() {
    }
}
