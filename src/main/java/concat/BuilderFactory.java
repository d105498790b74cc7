package concat;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class BuilderFactory extends app.text.StringUtils {
}
