package app.strings;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class AppendUtils extends app.text.StringUtils {
}
