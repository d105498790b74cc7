package app.builders;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class StringBuilderUtils extends app.text.StringUtils {
}
