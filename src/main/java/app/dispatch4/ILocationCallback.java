/*
 * Binder interface that delivers flush notifications and status responses to a client.
 */
package app.dispatch4;

import android.os.IInterface;

public interface ILocationCallback extends IInterface {
    void onFlush();

    void onStatusResponse(StatusResponse statusResponse);
}
