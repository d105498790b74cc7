package app.dialog;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.keys.KeyUtils;
import app.store.PrefsStore;
import app.store.StoreKey;

/**
 * The heartbeat store's bookkeeping (app.sms.SmsLoginHandler's default variant): each key holds the set of dates it
 * was used on; LAST_KEY holds the last date recorded and COUNT_KEY how many dates are stored.
 */
public final class DialogUtils {
    public static final StoreKey LAST_KEY = KeyUtils.of("last-used-date");
    public static final StoreKey COUNT_KEY = KeyUtils.of("fire-count");

    /** The key whose set holds {@code date}, or null. */
    public StoreKey findKey(PrefsStore store, String date) {
        for (Object item : store.getAll().entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(date)) {
                return (StoreKey) entry.getKey();
            }
        }
        return null;
    }

    /**
     * The day of {@code millis} as the store records it: ISO "yyyy-MM-dd" in UTC, so a stored date
     * does not change with the device's time zone.
     */
    public synchronized String formatDate(long millis) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(millis));
    }

    /** Takes {@code date} out of the set that holds it. */
    public void removeKey(PrefsStore store, String date) {
        StoreKey key = findKey(store, date);
        if (key != null) {
            Set dates = new HashSet((Set) store.getAll().get(key));
            dates.remove(date);
            store.putSet(key, dates);
        }
    }
}
