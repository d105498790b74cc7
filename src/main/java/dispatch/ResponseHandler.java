package dispatch;

import android.content.Context;

import modules.AppModule;

/**
 * Providers of the Play Core in-app update object graph that read a module; {@link #kind} picks one.
 * <ul>
 * <li>Kind 4: the context of the {@link AppModule}.</li>
 * </ul>
 */
public final class ResponseHandler implements fa.c_2 {
    public final int kind;
    public final Object module;

    public ResponseHandler(int kind, Object module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 4: {
                Context context = ((AppModule) module).context;
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return context;
            }
            default:
                throw new IllegalStateException("ResponseHandler kind " + kind + " provides nothing");
        }
    }
}
