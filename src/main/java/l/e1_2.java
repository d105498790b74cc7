package l;

/** A yes/no capability check; o() answers it. */
public interface e1_2 {
    boolean o();
}
