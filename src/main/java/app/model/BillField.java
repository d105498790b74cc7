package app.model;

/**
 * One field of a utility biller, an STMSG entry of the UB_GetFieldList answer: FLDID, FLDNAME,
 * FLDTYPE, MAXLEN, ISPF, ISAF and ISMND. UtilityBillActivity renders "master" and "choice" types as
 * spinners and every other type as an input field.
 */
public final class BillField {
    public final String fieldId;
    public final String label;
    public final String dataType;
    public final int maxLength;
    /** ISPF: the field is checked before a bill verify (fetch) as well. */
    public final boolean verifyRequired;
    /** ISAF: the field takes the bill amount. */
    public final boolean isAmount;
    /** ISMND: the field must be filled. */
    public final boolean required;

    public BillField(String fieldId, String label, String dataType, int maxLength,
                     boolean verifyRequired, boolean isAmount, boolean required) {
        this.fieldId = fieldId;
        this.label = label;
        this.dataType = dataType;
        this.maxLength = maxLength;
        this.verifyRequired = verifyRequired;
        this.isAmount = isAmount;
        this.required = required;
    }
}
