package com.google.android.material.datepicker;

import androidx.core.provider.FontsContractCompat;

/** Queued callback with a number, by kind. 3: tells a font request's callback (target) that it failed with code value. */
public final class l_2 implements Runnable {
    private final Object target;
    private final int value;
    private final int kind;

    public l_2(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(value);
        } else {
            throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
