package shared

/**
 * The news of the payments home page, kept for the whole process: every NEWS line received and
 * the ticker text built from them ("A..B.."). Cleared text means the ticker is hidden.
 */
object NewsState {
    @JvmField
    var items: ArrayList<String>? = ArrayList()

    @JvmField
    var text: String = ""
}
