package pools;

import java.util.ArrayDeque;

/**
 * A small pool of reusable objects kept in a queue (the disk cache locker keeps at most 10 free
 * write locks here).
 */
public class QueueHolder {
    public final int kind;
    public final ArrayDeque queue = new ArrayDeque();

    public QueueHolder(int kind) {
        this.kind = kind;
    }
}
