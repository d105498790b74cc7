package locationapi;

import android.os.IInterface;

/**
 * Binder interface com.google.android.gms.location.ILocationCallback, through which Play services
 * delivers location results, availability changes and the removal notice.
 */
public interface LocationCallbackBinder extends IInterface {
}
