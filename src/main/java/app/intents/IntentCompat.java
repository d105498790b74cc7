package app.intents;

/** The NAV_DATA reader (compat.NavDataExtras) under the name AllMenuActivity imports. */
public class IntentCompat extends compat.NavDataExtras {
}
