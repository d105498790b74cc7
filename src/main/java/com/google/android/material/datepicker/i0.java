package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** Dates in UTC, as the date picker keeps them. */
public final class i0 {
    private i0() {
    }

    /** Today at midnight, UTC. */
    public static Calendar d() {
        Calendar today = Calendar.getInstance();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return utc;
    }
}
