package h3;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/** Asks a worker for its foreground information: r is the task's own future, u the worker asked. */
public class r_2 {
    public final SettableFuture<Void> r = SettableFuture.create();
    public final ListenableWorker u;

    public r_2(ListenableWorker worker) {
        this.u = worker;
    }
}
