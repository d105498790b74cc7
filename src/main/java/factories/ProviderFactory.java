package factories;

/**
 * Providers of the Play Core in-app update object graph made from another provider; {@link #kind}
 * picks one.
 * <ul>
 * <li>Kind 4: the install-state listener registry for the context {@link #source} gives. That
 * registry is internal to Play Core and has no public class; the update manager of the graph
 * (app.dispatch2.EventRequestBuilder kind 18, made with AppUpdateManagerFactory) keeps its own, so
 * this provider stops with an exception instead of building a copy.</li>
 * </ul>
 */
public final class ProviderFactory implements fa.c_2 {
    public final int kind;
    public final fa.c_2 source;

    public ProviderFactory(int kind, fa.c_2 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 4:
                throw new UnsupportedOperationException(
                        "The in-app update listener registry is internal to Play Core; use the AppUpdateManager's registerListener");
            default:
                throw new IllegalStateException("ProviderFactory kind " + kind + " provides nothing");
        }
    }
}
