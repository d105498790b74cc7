/*
 * Declares the invalidation callback contract. DESCRIPTOR swaps each dollar sign for a dot, and
 * the proxy writes the result as its interface token.
 */
package app.async;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onTablesInvalidated(String[] tables) throws RemoteException;
}
