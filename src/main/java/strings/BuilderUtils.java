package strings;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class BuilderUtils extends app.text.StringUtils {
}
