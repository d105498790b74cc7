/*
 * Holds the checkbox and amount text of one list row, looked up once by id when the holder is
 * created so that binding code can reach them without searching the view tree again.
 */
package app.report.adapter2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vallatec.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AmountViewHolder extends ViewHolder {
    public final CheckBox checkBox;
    public final TextView amountText;

    public AmountViewHolder(View view) {
        super(view);
        View checkBoxView = view.findViewById(R.id.cbAmount);
        // Throws at once if the row layout lacks this view, before the cast can run.
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
        checkBox = (CheckBox) checkBoxView;
        View amountView = view.findViewById(R.id.txtAmount);
        Intrinsics.checkNotNullExpressionValue(amountView, "findViewById(...)");
        amountText = (TextView) amountView;
    }
}
