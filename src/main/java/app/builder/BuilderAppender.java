package app.builder;

/**
 * The string-building helpers of app.text.StringUtils under the name these callers use.
 */
public final class BuilderAppender extends app.text.StringUtils {
}
