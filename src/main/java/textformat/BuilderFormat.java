package textformat;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class BuilderFormat extends app.text.StringUtils {
}
