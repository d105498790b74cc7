/*
 * Declares a binder service that broadcasts invalidated table names tagged with an integer id,
 * using the same descriptor scheme.
 */
package app.async;

import android.os.IInterface;

public interface MultiInstanceInvalidationService2 extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(int id, String[] tables);
}
