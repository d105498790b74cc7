package compat;

/** The NAV_DATA reader (NavDataExtras) under the name the report screens import. */
public class NavIntents extends NavDataExtras {
}
