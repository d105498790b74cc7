package textutil;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class TextBuilder extends app.text.StringUtils {
}
