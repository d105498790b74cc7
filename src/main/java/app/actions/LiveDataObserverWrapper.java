/*
 * Adapts a Kotlin function to a LiveData Observer: each value given to onChanged is passed to
 * handler, and the same handler is exposed through getFunctionDelegate. Every kind behaves
 * identically in each method, so kind changes no behaviour. Equality and hash code depend only on
 * handler.
 */
package app.actions;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Observer that forwards each change to a wrapped function.
 */
public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {

    /**
     * Receives every observed value and also serves as this wrapper's identity for equals and
     * hashCode.
     */
    public final Function1 handler;

    public final int kind;

    public LiveDataObserverWrapper(Function1 function1, int i2) {
        this.kind = i2;
        this.handler = function1;
    }

    @Override // hf.f_2
    public final Function1 getFunctionDelegate() {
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

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is forwarded unchanged, null included, and the handler's return value
                // is discarded.
                this.handler.invoke(obj);
                return;
            case 1:
                this.handler.invoke(obj);
                return;
            case 2:
                this.handler.invoke(obj);
                return;
            case 3:
                this.handler.invoke(obj);
                return;
            default:
                this.handler.invoke(obj);
                return;
        }
    }

    /**
     * True only when obj is both an Observer and a FunctionAdapter whose delegate equals handler.
     * Kind is not compared, so a kind 0 wrapper and a kind 3 wrapper around the same function are
     * equal.
     */
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.handler.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.handler.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.handler.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.handler.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.handler.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    /**
     * Hashes only handler, matching equals, so equal wrappers give equal hash codes as the
     * equals/hashCode contract requires.
     */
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
