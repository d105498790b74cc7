package nb;

/**
 * A component that may become available later. b is the provider, d until one is set (once); a is the handler waiting
 * for it, cleared when the provider is set.
 */
public class p_2 {
    public static final zb.a d = () -> null;

    public lc.b_2 a;
    public zb.a b = d;

    public p_2(lc.b_2 handler) {
        this.a = handler;
    }
}
