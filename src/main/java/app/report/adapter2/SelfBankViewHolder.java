package app.report.adapter2;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.support.EventContext;

/**
 * Self bank account row holder of MultiTypeReportAdapter.
 */
public final class SelfBankViewHolder extends RecyclerView.ViewHolder {
    public final EventContext binding;

    public SelfBankViewHolder(EventContext binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
