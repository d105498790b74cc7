package com.google.android.gms.internal.measurement;

/** A measurement group with one boolean flag, {@link x3_2#a}. */
public interface w3_2 {
}
