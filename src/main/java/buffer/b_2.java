package buffer;

/**
 * One registered conversion: from a (the source class it accepts) to b (the class it produces).
 * OptionList.findAssignableTypes scans a list of these.
 */
public class b_2 {
    public final Class a;
    public final Class b;

    public b_2(Class a, Class b) {
        this.a = a;
        this.b = b;
    }
}
