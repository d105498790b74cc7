package app.data

import app.model.HomeCategory
import app.model.ServiceType

/**
 * One service tile of the home and menu screens, built by DashboardUtils. code is the menu-right
 * code checked against the member's menuRights ("-1" is always allowed). icons holds one drawable,
 * or several that the menu row cycles through. The shown name starts as name and may be replaced
 * by the server's menu name (displayName); Java callers read it as title/label.
 */
class MenuItem2(
    name: String,
    code: String,
    @JvmField val icons: Array<Int>,
    @JvmField val category: HomeCategory,
    @JvmField val serviceType: ServiceType,
    subMenuText: String = "",
) {
    /** Name shown on the tile and used to open the service. */
    @JvmField
    var title: String = name

    /** Short text under the name on report menu rows. */
    @JvmField
    var description: String = subMenuText

    /** Marked for the frequent-use list. */
    @JvmField
    var flagged: Boolean = false

    /** Whether the service is held back until the member's KYC is done. */
    @JvmField
    var kycRequired: Boolean = false

    var displayName: String
        get() = title
        set(value) {
            title = value
        }

    val subMenuText: String
        get() = description

    /** Menu-right code, recorded with the click event. */
    @JvmField
    val id: String = code

    val code: String
        get() = id
}
