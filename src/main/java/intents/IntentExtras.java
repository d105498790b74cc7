package intents;

/**
 * The NAV_DATA reader under the name some screens import it by; see
 * {@link compat.NavDataExtras#getNavData}.
 */
public final class IntentExtras extends compat.NavDataExtras {
}
