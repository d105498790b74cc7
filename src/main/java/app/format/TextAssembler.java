package app.format;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class TextAssembler extends app.text.StringUtils {
}
