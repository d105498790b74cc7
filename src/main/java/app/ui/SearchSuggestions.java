package app.ui;

import android.database.Cursor;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

/** What a SearchView does when one of its suggestions is highlighted. */
public final class SearchSuggestions {
    private SearchSuggestions() {
    }

    /**
     * Writes the highlighted suggestion into the query field without submitting it. Nothing
     * changes when the view has no suggestions or the position has no row.
     */
    public static void onItemSelected(SearchView searchView, int position) {
        CursorAdapter adapter = searchView.getSuggestionsAdapter();
        if (adapter == null) {
            return;
        }
        Cursor cursor = adapter.getCursor();
        if (cursor != null && cursor.moveToPosition(position)) {
            CharSequence text = adapter.convertToString(cursor);
            if (text != null) {
                searchView.setQuery(text, false);
            }
        }
    }
}
