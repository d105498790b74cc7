package le;

/** Click action of a button of the message dialog {@link i7.j_2}. */
public interface ActionCallback {
    void onAction();
}
