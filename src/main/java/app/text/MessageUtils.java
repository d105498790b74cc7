package app.text;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class MessageUtils extends app.text.StringUtils {
}
