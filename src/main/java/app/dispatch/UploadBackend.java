package app.dispatch;

import app.dispatch4.ActionDispatcher;

/**
 * The upload settings {@link TaskDispatcher#send} reads from its target: the read timeout of the
 * connection in milliseconds and the encoder of the request body, whose target holds the
 * encoding.EncoderConfig.
 */
public final class UploadBackend {
    public final int readTimeout;
    public final ActionDispatcher encoder;

    public UploadBackend(int readTimeout, ActionDispatcher encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
