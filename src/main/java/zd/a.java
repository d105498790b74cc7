package zd;

/**
 * Holder of the shared object that CallbackBridge kind 11 wraps. The library it belongs to could
 * not be identified from the tree and nothing constructs kind 11, so e is only a distinct shared
 * instance that no caller reads through the bridge.
 */
public final class a {
    public static final Object e = new Object();

    private a() {
    }
}
