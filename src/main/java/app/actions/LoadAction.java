/*
 * Enumerates six request modes; Prepaid compares its requestMode against OPERATOR_CHECK.
 */
package app.actions;

public enum LoadAction {
    IMAGE_DOWNLOAD,
    OPERATOR_CHECK,
    SIMPLE_PLAN,
    ROFFER,
    CIRCLE,
    RECHARGE
}
