/*
 * Lists the home-screen categories as plain constants with no fields or behaviour.
 */
package app.model;

// Home categories
public enum HomeCategory {
    BILLPAY,
    RECHARGE,
    MEMBER,
    MEMBER_BUSS,
    FUND,
    REPORT,
    SUPPORT,
    SETTINGS,
    BANKING,
    UNKNOWN;
}
