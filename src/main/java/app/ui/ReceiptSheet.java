package app.ui;

import android.os.Bundle;

import java.util.List;

import app.ui2.ReceiptDialog;
import receipt.ReceiptConfig;
import receipt.ReceiptItem;

/** Opens the receipt bottom sheet (ReceiptDialog) for a receipt configuration. */
public final class ReceiptSheet {
    private ReceiptSheet() {
    }

    /**
     * A ReceiptDialog whose arguments hold the whole config, under the keys ReceiptDialog reads
     * when its view is created; show it with a fragment manager.
     */
    public static ReceiptDialog newInstance(ReceiptConfig config) {
        List<ReceiptItem> items = config.items;
        String[] labels = new String[items.size()];
        String[] values = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).label;
            values[i] = items.get(i).value;
        }
        Bundle args = new Bundle();
        args.putString("arg_app_name", config.title);
        args.putString("arg_title", config.subtitle);
        args.putString("arg_number", config.trnNumber);
        args.putString("arg_status", config.status);
        args.putString("arg_footer", config.footer);
        args.putString("arg_total_label", config.totalLabel);
        args.putString("arg_total_value", config.totalValue);
        args.putInt("arg_primary_color", config.themeColor);
        args.putInt("arg_accent_color", config.statusColor);
        args.putStringArray("arg_field_labels", labels);
        args.putStringArray("arg_field_values", values);
        ReceiptDialog dialog = new ReceiptDialog();
        dialog.setArguments(args);
        return dialog;
    }
}
