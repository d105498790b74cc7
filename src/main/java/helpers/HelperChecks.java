package helpers;

/**
 * The check MultiRoleTask kind 14 runs once its fields are set. What the original checked is not
 * known from the tree (the kind 14 constructor has no caller), so it does nothing yet.
 */
public final class HelperChecks {
    private HelperChecks() {
    }

    public static void check() {
    }
}
