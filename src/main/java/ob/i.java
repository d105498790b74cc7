package ob;

/**
 * The string-building helpers of app.text.StringUtils under the short names these callers use.
 */
public final class i extends app.text.StringUtils {

    /** first + second, as one string. */
    public static String m(Object first, Object second) {
        return concat(first, second);
    }

    /** Appends the two parts to sb and returns the whole text. */
    public static String i(StringBuilder sb, Object first, Object second) {
        return appendAll(sb, first, second);
    }

    /** Appends the four parts to sb (the caller keeps building on sb). */
    public static String l(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        return appendAll(sb, first, second, third, fourth);
    }
}
