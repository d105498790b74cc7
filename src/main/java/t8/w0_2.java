package t8;

import android.util.Log;

import fg.b_2;

/**
 * Logger of the measurement service (Firebase Analytics SDK, internal), one channel per level:
 * E error; x, y and z warnings (y for the service side, z for the client side, x for the rest);
 * D info; F debug; A, B and C verbose, split the same way as the warnings.
 */
public final class w0_2 {
    public final b_2 x = new b_2(Log.WARN);
    public final b_2 y = new b_2(Log.WARN);
    public final b_2 z = new b_2(Log.WARN);
    public final b_2 A = new b_2(Log.VERBOSE);
    public final b_2 B = new b_2(Log.VERBOSE);
    public final b_2 C = new b_2(Log.VERBOSE);
    public final b_2 D = new b_2(Log.INFO);
    public final b_2 E = new b_2(Log.ERROR);
    public final b_2 F = new b_2(Log.DEBUG);
}
