package components;

import android.content.Context;

import java.util.ArrayList;

import app.adapters.SpinnerItemAdapter;

/**
 * The plain-text spinner adapter (one np_listview_raw row per text) under the name used by
 * NPAeps's device, transaction type and KYC type spinners.
 */
public class DropdownAdapter extends SpinnerItemAdapter {
    public DropdownAdapter(Context context, ArrayList<String> items) {
        super(context, items);
    }
}
