/*
 * Mutable pair of strings; both fields start null and are set directly.
 */
package app.ui;

public final class KeyValuePair {
    public String key;

    public String value;
}
