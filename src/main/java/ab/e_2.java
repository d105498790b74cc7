package ab;

/**
 * Base of the measurement components (Firebase Analytics SDK, internal): s is the scion the
 * component belongs to.
 */
public class e_2 {
    public final Object s;

    public e_2(Object scion) {
        this.s = scion;
    }
}
