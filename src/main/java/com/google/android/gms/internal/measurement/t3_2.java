package com.google.android.gms.internal.measurement;

/** A measurement group with one string flag, {@link u3_2#b}. */
public interface t3_2 {
}
