package app.strings;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class StringConcat extends app.text.StringUtils {
}
