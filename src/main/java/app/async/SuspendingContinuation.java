/*
 * Continuation for owner.c: o stores the resumed result, ORs Integer.MIN_VALUE into label to set
 * its top bit, then calls owner.c again with itself.
 */
package app.async;

public final class SuspendingContinuation extends ye.c_2 {
    public int label;
    public final b4.c_2 owner;
    public Object result;

    public SuspendingContinuation(b4.c_2 owner, ye.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
