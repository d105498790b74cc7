package app.model

/**
 * One input field of a nornenix utility biller: an STMSG entry of the field-list answer (FLDID,
 * FLDNAME, FLDTYPE, ISPF, ISAF, ISMND). A type of "master" or "choice" is shown as a spinner tagged
 * "spinner" + fieldId, every other type as an EditText tagged "FIELD" + fieldId.
 */
class ReportField {
    @JvmField
    var fieldId: String = ""

    @JvmField
    var fieldName: String = ""

    @JvmField
    var fieldType: String = ""

    /** ISPF of the answer. */
    @JvmField
    var prefill: Int = 0

    /** ISAF of the answer; 1 marks the field the bill amount goes into. */
    @JvmField
    var autoFill: Int = 0

    @JvmField
    var mandatory: Boolean = false

    /** The same values under the names the bill-confirm listener reads. */
    val id: String
        get() = fieldId

    val name: String
        get() = fieldName

    val type: String
        get() = fieldType
}
