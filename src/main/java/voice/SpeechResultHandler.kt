package voice

import com.vallatec.activity.ParentActivity

/**
 * Receives the text the voice search recognised. Kind 26: the toolbar's search field opens with the text, so its
 * watcher filters the menu by it.
 */
class SpeechResultHandler(@JvmField val kind: Int, @JvmField val activity: ParentActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.toggleSearchBar(activity.etSearch, true)
        activity.etSearch.setText(text)
        activity.etSearch.setSelection(activity.etSearch.text.length)
    }
}
