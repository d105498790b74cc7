package model;

/** State of one part of a split payment. Only the first part starts out waiting for its OTP. */
public enum PartStatus {
    OTP_PENDING,
    LOCKED,
    COMPLETED
}
