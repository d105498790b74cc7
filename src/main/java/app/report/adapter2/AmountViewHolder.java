package app.report.adapter2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vallatec.R;

import hf.Intrinsics;

import z1.RecyclerViewHolder;

/**
 * Holds the amount checkbox and amount text of one row. Both are looked up once here, and each
 * cast fails if the layout uses a different widget type.
 */
public final class AmountViewHolder extends RecyclerViewHolder {
    public final CheckBox checkBox;
    public final TextView amountText;

    public AmountViewHolder(View view) {
        super(view);
        // Found once per holder, so binding a recycled row does not repeat the lookup.
        View checkBoxView = view.findViewById(R.id.cbAmount);
        Intrinsics.d(checkBoxView, "findViewById(...)");
        checkBox = (CheckBox) checkBoxView;
        View amountView = view.findViewById(R.id.txtAmount);
        Intrinsics.d(amountView, "findViewById(...)");
        amountText = (TextView) amountView;
    }
}
