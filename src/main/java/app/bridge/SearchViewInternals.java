package app.bridge;

import androidx.appcompat.widget.SearchView;

/**
 * The private state and steps of AppCompat's SearchView that its query text watcher works on
 * (SearchView.onTextChanged), for app.ui.MultiTextWatcher's SearchView mode. Each method reads,
 * writes or calls the SearchView's own member of the same meaning.
 */
public final class SearchViewInternals {

    private SearchViewInternals() {
    }

    /** Records the text the user typed (mUserQuery). */
    public static void setUserQuery(SearchView searchView, CharSequence query) {
        LibraryAccess.INSTANCE.set(searchView, SearchView.class, "mUserQuery", query);
    }

    /** Shows or hides the submit button for text being present or not. */
    public static void updateSubmitButton(SearchView searchView, boolean hasText) {
        LibraryAccess.INSTANCE.call(searchView, SearchView.class, "updateSubmitButton", new Class<?>[]{boolean.class}, hasText);
    }

    /** Whether a voice search button may be shown (mVoiceButtonEnabled). */
    public static boolean isVoiceButtonEnabled(SearchView searchView) {
        return (Boolean) LibraryAccess.INSTANCE.get(searchView, SearchView.class, "mVoiceButtonEnabled");
    }

    public static void updateCloseButton(SearchView searchView) {
        LibraryAccess.INSTANCE.call(searchView, SearchView.class, "updateCloseButton", new Class<?>[0]);
    }

    public static void updateSubmitArea(SearchView searchView) {
        LibraryAccess.INSTANCE.call(searchView, SearchView.class, "updateSubmitArea", new Class<?>[0]);
    }

    /** The listener set with setOnQueryTextListener, or null. */
    public static SearchView.OnQueryTextListener queryTextListener(SearchView searchView) {
        return (SearchView.OnQueryTextListener) LibraryAccess.INSTANCE.get(searchView, SearchView.class, "mOnQueryChangeListener");
    }

    /** The query text seen on the previous text change (mOldQueryText). */
    public static CharSequence oldQueryText(SearchView searchView) {
        return (CharSequence) LibraryAccess.INSTANCE.get(searchView, SearchView.class, "mOldQueryText");
    }

    public static void setOldQueryText(SearchView searchView, CharSequence text) {
        LibraryAccess.INSTANCE.set(searchView, SearchView.class, "mOldQueryText", text);
    }
}
