package messaging;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback bound to an owner; kind tells which owner it serves. It handles no message
 * itself, so every message goes on to the Handler's own handleMessage.
 */
public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public MessageCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
