package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.R;

/**
 * One operator row of OperatorPicker (row_operator): the operator logo and name.
 */
public final class ReportHolder extends RecyclerView.ViewHolder {
    public final ImageView logoImage;
    public final TextView nameText;

    public ReportHolder(View itemView) {
        super(itemView);
        this.logoImage = itemView.findViewById(R.id.ivOprImg);
        this.nameText = itemView.findViewById(R.id.tvOprName);
    }
}
