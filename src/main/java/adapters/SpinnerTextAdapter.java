package adapters;

import android.content.Context;

import java.util.ArrayList;

import app.adapters.SpinnerItemAdapter;

/**
 * The plain-text spinner adapter (one np_listview_raw row per text) under the name used by
 * NPAdharpay's KYC type and RD device spinners.
 */
public class SpinnerTextAdapter extends SpinnerItemAdapter {
    public SpinnerTextAdapter(Context context, ArrayList<String> items) {
        super(context, items);
    }
}
