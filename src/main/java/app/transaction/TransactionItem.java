package app.transaction;

/**
 * Plain worker thread running the given runnable; kind records which factory built it.
 */
public final class TransactionItem extends Thread {
    public final int kind;

    public TransactionItem(Runnable runnable, int kind) {
        super(runnable);
        this.kind = kind;
    }
}
