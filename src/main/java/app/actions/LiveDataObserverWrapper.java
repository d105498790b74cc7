package app.actions;

import androidx.lifecycle.Observer;

/**
 * Observer that forwards each change to a wrapped function.
 */
public final class LiveDataObserverWrapper implements Observer, hf.f_2 {

    public final gf.l_2 handler;

    public final int kind;

    public LiveDataObserverWrapper(gf.l_2 function1, int i2) {
        this.kind = i2;
        this.handler = function1;
    }

    /**
     * Every kind returns the same handler, so kind never changes what a() reports.
     */
    @Override // hf.f_2
    public final gf.l_2 a() {
        switch (this.kind) {
            case 0:
                return this.handler;
            case 1:
                return this.handler;
            case 2:
                return this.handler;
            case 3:
                return this.handler;
            default:
                return this.handler;
        }
    }

    /**
     * Each value is forwarded unchanged to the handler, and its return value is discarded.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.handler.i(obj);
                return;
            case 1:
                this.handler.i(obj);
                return;
            case 2:
                this.handler.i(obj);
                return;
            case 3:
                this.handler.i(obj);
                return;
            default:
                this.handler.i(obj);
                return;
        }
    }

    /**
     * Equality uses only the wrapped handler and ignores kind. Two wrappers of the same handler
     * with different kinds are equal. So is any other Observer that also implements hf.f_2 and
     * returns an equal handler. hashCode follows the same rule, which keeps the two consistent.
     */
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof hf.f_2)) {
                    return this.handler.equals(((hf.f_2) obj).a());
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof hf.f_2)) {
                    return this.handler.equals(((hf.f_2) obj).a());
                }
                return false;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof hf.f_2)) {
                    return this.handler.equals(((hf.f_2) obj).a());
                }
                return false;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof hf.f_2)) {
                    return this.handler.equals(((hf.f_2) obj).a());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof hf.f_2)) {
                    return this.handler.equals(((hf.f_2) obj).a());
                }
                return false;
        }
    }

    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.handler.hashCode();
            case 1:
                return this.handler.hashCode();
            case 2:
                return this.handler.hashCode();
            case 3:
                return this.handler.hashCode();
            default:
                return this.handler.hashCode();
        }
    }
}
