/*
 * Plain constants naming menu and screen actions. They carry no data, so any meaning lives in the
 * code that switches on them.
 */
package app.model;

public enum MenuAction {
    UPI,
    REPORT,
    CHANGE_SMS,
    FORGET_SMS,
    MEM_OS,
    CHANGE_PASS,
    BANK,
    ADMIN_BANK,
    SUBMIT,
    UPDATE,
    REFRESH,
    OTP,
    RESEND,
    SELF_BANK,
    EDIT_SELF_BANK,
    SELF_BANK_LIST,
    FORGET_PASS,
    MEM_LIST,
    MEM_LIST_PROGRESS,
    BALANCE,
    COUNTER,
    CALL,
    STATE,
    EARNING,
    SDK,
    NEWS,
    REDEEM,
    PATTERN,
    GROUP,
    SCHEME,
    CHECK,
    DELETE,
    VERIFY,
    FETCH,
    OTHER;
}
