package app.defaults;

/**
 * The default configuration handed out as {@link DefaultsHolder#DEFAULT}. No caller reads any
 * member of it, so it carries none.
 */
public final class Defaults {
}
