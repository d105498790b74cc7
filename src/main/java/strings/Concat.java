package strings;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class Concat extends app.text.StringUtils {
}
