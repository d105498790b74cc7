package ac;

/**
 * Which platform value a Firebase library-version component reports (see the kind 2 factory of
 * app.support.TaskDispatcher): 14 target SDK, 15 min SDK, 16 device type, anything else the
 * installer package.
 */
public final class g_2 {
    public final int r;

    public g_2(int r) {
        this.r = r;
    }
}
