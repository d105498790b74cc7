/*
 * The table is filled in a static initializer on first use, so it is ready before ActionCallback
 * reads it, and it is shared by every caller.
 */
package app.callback;

import app.model.MenuAction;

// Maps MenuAction ordinals to the case numbers used in ActionCallback
public abstract class ApiCallTypeSwitchMap {
    public static final int[] menuActionOrdinals;

    static {
        // Sized from the enum, so each ordinal has a slot. Unlisted slots stay 0: for example,
        // ordinal 33 gives 7 but ordinal 0 gives 0.
        int[] iArr = new int[MenuAction.values().length];
        menuActionOrdinals = iArr;
        try {
            iArr[6] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            iArr[8] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            iArr[11] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            iArr[12] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            iArr[30] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            iArr[34] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            iArr[33] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
