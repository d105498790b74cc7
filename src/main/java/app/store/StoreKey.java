package app.store;

/** A key of the heartbeat store (app.sms.SmsLoginHandler's default variant). */
public final class StoreKey extends c1.d_2 {
    public StoreKey(String name) {
        super(name);
    }
}
