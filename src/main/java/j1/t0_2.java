package j1;

/**
 * A pending change to a fragment's view: c is the fragment, a_2 the state its view ends in (see d7.c_2.a).
 */
public class t0_2 {
    public final t_2 c;
    public final int a_2;

    public t0_2(t_2 fragment, int finalState) {
        this.c = fragment;
        this.a_2 = finalState;
    }
}
