package u1;

/**
 * The string-building helper of app.text.StringUtils under the short name the voucher entry
 * summary (VoucherEntryHandler) uses.
 */
public final class a extends app.text.StringUtils {

    /** A new builder holding the five parts in order; the caller keeps appending to it. */
    public static StringBuilder q(Object first, Object second, Object third, Object fourth, Object fifth) {
        return start(first, second, third, fourth, fifth);
    }
}
