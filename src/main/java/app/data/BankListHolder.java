package app.data;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A bank list adapter as the bank pickers of the nornenix AEPS screens read it: items holds the
 * banks now offered, in the order shown, so a pick at position p is items.get(p).
 */
public abstract class BankListHolder extends BaseAdapter {
    public List<Object> items = new ArrayList<>();
}
