package util;

import androidx.core.util.Pair;

/** A pair of values read as first and second (core.ResponseParser gives errCode, errInfo). */
public class ValuePair<F, S> extends Pair<F, S> {
    public ValuePair(F first, S second) {
        super(first, second);
    }
}
