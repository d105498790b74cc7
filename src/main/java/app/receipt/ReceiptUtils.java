package app.receipt;

import android.view.View;
import android.view.ViewGroup;

import com.vallatec.customViews.SmartTextView;

import java.util.ArrayList;

import receipt.ReceiptItem;

/** Builds receipt rows from a report card on screen. */
public final class ReceiptUtils {
    private ReceiptUtils() {
    }

    /**
     * The label/value rows of a report card: every visible SmartTextView under root, in layout
     * order, becomes one ReceiptItem of its label and value. Hidden rows (fields the report left
     * out) are skipped, so the receipt shows what the card shows.
     */
    public static ArrayList<ReceiptItem> collectRows(View root) {
        ArrayList<ReceiptItem> rows = new ArrayList<>();
        collect(root, rows);
        return rows;
    }

    private static void collect(View view, ArrayList<ReceiptItem> rows) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof SmartTextView) {
            SmartTextView field = (SmartTextView) view;
            rows.add(new ReceiptItem(String.valueOf(field.getLabel()), String.valueOf(field.getText())));
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), rows);
            }
        }
    }
}
