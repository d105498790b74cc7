/*
 * Creates each thread as a TransactionItem that runs the given runnable, with no wrapping or
 * naming.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

import app.transaction.TransactionItem;

public final class PlainThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new TransactionItem(r, 1);
    }
}
