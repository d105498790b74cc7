package adapters;

import android.content.Context;

import java.util.ArrayList;

import app.adapters.SpinnerItemAdapter;

/**
 * The plain-text spinner adapter (one np_listview_raw row per text) under the name used by
 * the device and KYC type spinners of NPAepsFAAuthentication and NPAdharPayReport.
 */
public class SimpleSpinnerAdapter extends SpinnerItemAdapter {
    public SimpleSpinnerAdapter(Context context, ArrayList<String> items) {
        super(context, items);
    }
}
