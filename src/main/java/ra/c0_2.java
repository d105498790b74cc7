package ra;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future combined from several input futures. C holds the inputs still of interest (null once they no longer
 * matter); r fails it with an input's failure; q is called as each input completes, with the inputs to collect
 * when the last one is done (or null).
 */
public abstract class c0_2 extends AbstractFuture<Object> {
    public Object C;

    public void r(Throwable failure) {
        setException(failure);
    }

    public abstract void q(Object inputs);
}
