package app.compat;

/**
 * The NAV_DATA reader under the name the utility-bill and voucher screens use; see
 * {@link compat.NavDataExtras#getNavData}.
 */
public final class IntentCompat extends compat.NavDataExtras {
}
