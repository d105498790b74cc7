/*
 * Three user roles plus UNKNOWN, all plain constants with no fields.
 */
package app.model;

public enum UserRole {
    SUPER_DISTRIBUTOR,
    DISTRIBUTOR,
    RETAILER,
    UNKNOWN;
}
