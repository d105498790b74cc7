package je;

import android.content.Context;

import java.util.ArrayList;

import app.adapters.SpinnerItemAdapter;

/**
 * The plain-text spinner adapter (one np_listview_raw row per text) under the name used by
 * the wallet status and transaction type spinners of NPAEPSReport.
 */
public class StatusAdapter extends SpinnerItemAdapter {
    public StatusAdapter(Context context, ArrayList<String> items) {
        super(context, items);
    }
}
