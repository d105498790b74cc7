package events;

/**
 * Told when the text of an input changes: {@link #onInputChanged} for a plain input field,
 * {@link #onSearchTextChanged} for the search field of a list (the implementor filters the list).
 */
public interface ChangeListener {
    void onInputChanged(String text);

    void onSearchTextChanged(String text);
}
