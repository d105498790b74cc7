package app.model

/**
 * One entry of a bank spinner of the nornenix screens: BKID and BKNM of the bank-list answer, or
 * the "Select" row with id 0 in front. The lists show the name as the row's description.
 */
class DescriptionItem {
    @JvmField
    var id: Int = 0

    @JvmField
    var name: String = ""

    val description: String
        get() = name
}
