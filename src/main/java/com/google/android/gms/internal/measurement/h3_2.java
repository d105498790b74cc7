package com.google.android.gms.internal.measurement;

/** The general measurement flags (upload, storage, sgtm, monitoring, ...). */
public final class h3_2 {
    public static final FlagGroup a = new FlagGroup();
}
