package z5

/**
 * One amount option of a bill (AMTVAL, AMTNM of the bill-fetch answer), offered with a check box
 * in the amount sheet; checked tells whether the user picked it.
 */
class AmountItem(val amount: Double, val name: String) {
    @JvmField
    var checked: Boolean = false
}
