package popups

/** The action a confirmation popup runs when its button is tapped. */
interface PopupAction {
    fun perform()
}
