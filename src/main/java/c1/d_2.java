package c1;

/** A key of a preferences DataStore (see b_2): its name. */
public class d_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }
}
