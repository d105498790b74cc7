package app.util;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class StringBuilders extends app.text.StringUtils {
}
