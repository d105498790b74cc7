package app.text;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class Strings extends app.text.StringUtils {
}
