package documents;

/**
 * Kinds of document the scanner picks. The screens switch on ordinal(): KYCActivity on 0, 1, 2, 5
 * and 9, SelfBankActivity on 11, 12 and 13, and SwitchMapHolder maps 14 (OTHER, the topup
 * receipt) to its first case, so every constant must keep its position. The constants at 3, 4, 6,
 * 7, 8 and 10 are named by no caller and only hold those positions.
 */
public enum DocType {
    AADHAAR,
    AADHAAR_BACK,
    PAN,
    RESERVED_3,
    RESERVED_4,
    SHOP,
    RESERVED_6,
    RESERVED_7,
    RESERVED_8,
    GST,
    RESERVED_10,
    BANK_STATEMENT,
    CHEQUE,
    PASSBOOK,
    OTHER
}
