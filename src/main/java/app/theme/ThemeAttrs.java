/*
 * Holds two constant arrays of attribute ids as static fields for shared lookup.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] pairIds = {2130969344, 2130969833};
    public static final int[] styleIds = {16842931, 2130969360, 2130969361, 2130969362, 2130969411, 2130969421, 2130969422};
}
