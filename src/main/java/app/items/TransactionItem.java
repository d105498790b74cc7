package app.items;

/**
 * Holds one ready object; a provider built on it (ResponseHandler.a) hands out that same object
 * on every call.
 */
public final class TransactionItem {
    public final Object value;

    public TransactionItem(Object value) {
        this.value = value;
    }
}
