package app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.vallatec.R;

import java.util.List;

import app.data.BankRecord;

/**
 * Suggestions of the bank field (an AutoCompleteTextView) of the nornenix self-bank screen, one
 * np_listview_raw row per {@link BankRecord}, the bank name in its "desc" text. Typing narrows the
 * rows to the banks whose name starts with the text (ArrayAdapter's filter, on each word of the
 * name). The row id is the bank id, which the field's item click listener reads as the chosen bank.
 */
public final class BankSuggestionAdapter extends ArrayAdapter<BankRecord> {

    public BankSuggestionAdapter(Context context, List<BankRecord> banks) {
        super(context, R.layout.np_listview_raw, R.id.desc, banks);
    }

    @Override
    public long getItemId(int position) {
        BankRecord bank = getItem(position);
        return bank == null ? 0L : bank.bankId;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
