package t8;

/**
 * A measurement component whose log calls CallbackBridge.log routes to the scion's logger
 * (Firebase Analytics SDK, internal).
 */
public final class i1_2 extends ab.e_2 {
    public i1_2(o1_2 scion) {
        super(scion);
    }
}
