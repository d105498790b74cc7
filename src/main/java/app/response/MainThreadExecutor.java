/*
 * Runs tasks by posting them to a Handler, by default one bound to the main looper; the mode
 * decides whether a refused post is reported.
 */
package app.response;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {

    public final int mode;
    public final Handler handler;

    /**
     * Uses the given Handler as is, so tasks run on whichever looper that handler is bound to.
     */
    public MainThreadExecutor(Handler handler, int i) {
        this.mode = i;
        this.handler = handler;
    }

    /**
     * Every mode builds a Handler on the main looper.
     */
    public MainThreadExecutor(int i) {
        this.mode = i;
        switch (i) {
            case 3:
                this.handler = new Handler(Looper.getMainLooper());
                break;
            case 4:
                this.handler = new Handler(Looper.getMainLooper());
                break;
            case 5:
                this.handler = new Handler(Looper.getMainLooper());
                break;
            case 7:
                this.handler = new Handler(Looper.getMainLooper());
                break;
            default:
                this.handler = new Handler(Looper.getMainLooper());
                break;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                this.handler.post(runnable);
                break;
            // Modes 1 and 2 fail fast: getClass throws NullPointerException for a null task. A
            // post that returns false, as Handler does when its looper is quitting, becomes a
            // RejectedExecutionException. The other modes ignore the result of post.
            case 1:
                runnable.getClass();
                Handler handler = this.handler;
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            case 2:
                runnable.getClass();
                Handler handler2 = this.handler;
                if (!handler2.post(runnable)) {
                    throw new RejectedExecutionException(handler2 + " is shutting down");
                }
                break;
            case 3:
                this.handler.post(runnable);
                break;
            case 4:
                this.handler.post(runnable);
                break;
            case 5:
                this.handler.post(runnable);
                break;
            case 6:
                this.handler.post(runnable);
                break;
            default:
                this.handler.post(runnable);
                break;
        }
    }
}
