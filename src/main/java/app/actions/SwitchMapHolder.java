/*
 * Builds static tables indexed by enum ordinal that map DocType and MenuAction constants to small
 * case numbers. Only the DocType table is published in DOC_TYPE_SWITCH_MAP.
 */
package app.actions;

import documents.DocType;
import app.model.MenuAction;

// Ordinal lookup tables for switches over DocType and MenuAction.
public abstract class SwitchMapHolder {
    public static final int[] DOC_TYPE_SWITCH_MAP;

    static {
        int[] docTypeMap = new int[DocType.values().length];
        try {
            // Ordinal 14 maps to 1, and every other ordinal keeps the default 0.
            docTypeMap[14] = 1;
        } catch (NoSuchFieldError e) {}
        DOC_TYPE_SWITCH_MAP = docTypeMap;
        int[] callTypeMap = new int[MenuAction.values().length];
        try {
            callTypeMap[6] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            callTypeMap[7] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            callTypeMap[8] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
