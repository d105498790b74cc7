package e5;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public final class g_2 implements Executor {
    public static final g_2 t = new g_2();

    private g_2() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
