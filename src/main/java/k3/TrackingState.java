package k3;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * State of a worker that runs another worker only while its constraints hold: w guards x and y, x is set once the
 * constraints stop holding, y is the future of the worker's result.
 */
public class TrackingState {
    public final Object w = new Object();
    public volatile boolean x;
    public final SettableFuture<ListenableWorker.Result> y = SettableFuture.create();
}
