package app.report.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of row_plans.xml. The adapter sets activity, which styles the tag chips.
 */
public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public TextView txtValidity;
    public TextView txtAmount;
    public TextView txtDesc;
    public TextView txtLastUpdate;
    public TextView txtSpecialTag;
    public View layoutPopularBanner;
    public LinearLayout layoutTagChips;
    public AppCompatActivity activity;

    public PlanViewHolder(View itemView) {
        super(itemView);
        txtValidity = itemView.findViewById(R.id.txtValidity);
        txtAmount = itemView.findViewById(R.id.txtAmount);
        txtDesc = itemView.findViewById(R.id.txtDesc);
        txtLastUpdate = itemView.findViewById(R.id.txtLastUpdate);
        txtSpecialTag = itemView.findViewById(R.id.txtSpecialTag);
        layoutPopularBanner = itemView.findViewById(R.id.layoutPopularBanner);
        layoutTagChips = itemView.findViewById(R.id.layoutTagChips);
    }

    /** Converts dp to whole pixels for the given context's display density. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
