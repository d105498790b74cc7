package com.google.android.gms.internal.measurement;

/** Builds the client of one Google API; kind names the API (2: location services). */
public class ua_2 {
    public final int kind;

    public ua_2(int kind) {
        this.kind = kind;
    }
}
