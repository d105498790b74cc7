/*
 * Returns a one-element list holding the base-adapters data-binding mapper from the overridden
 * list method.
 */
package com.vallatec;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import x0.a;

public class DataBinderMapperImpl extends a {
    static {
        new SparseIntArray(0);
    }

    @Override // x0.a
    public final List a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
