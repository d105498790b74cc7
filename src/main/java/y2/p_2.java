package y2;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/** Runs one worker; G is the future of its result, cancelled when the work is stopped. */
public class p_2 {
    public final SettableFuture<ListenableWorker.Result> G = SettableFuture.create();
}
