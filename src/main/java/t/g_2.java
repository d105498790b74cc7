package t;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed from outside: j sets the value, k the failure; each returns false when it was already done. */
public class g_2 extends AbstractFuture<Object> {
    public boolean j(Object value) {
        return set(value);
    }

    public boolean k(Throwable failure) {
        return setException(failure);
    }
}
