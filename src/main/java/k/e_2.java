package k;

import android.os.Bundle;

import app.dmr.beneficiary.CallbackBridge;

import t8.g4_2;

/**
 * Task queued on the measurement worker; kind 10 logs one event through the service that the
 * CallbackBridge wraps.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final String appId;
    public final String eventName;
    public final Bundle params;

    public e_2(Object owner, String appId, String eventName, Bundle params, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
        g4_2 service = (g4_2) ((CallbackBridge) owner).target;
        service.logEvent(appId, eventName, params);
    }
}
