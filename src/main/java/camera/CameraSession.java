package camera;

import android.os.Handler;

/**
 * The decoding side of a barcode camera preview: while it is open, preview events are sent to
 * {@link #handler}; {@link #lock} guards the open state and the handler.
 */
public final class CameraSession {
    public final Object lock = new Object();
    public boolean isOpen;
    public Handler handler;
}
