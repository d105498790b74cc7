package app.listing;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ReportRowBinding;
import app.report.adapter.MultiTypeReportAdapter;

/**
 * DMR transfer beneficiary row holder of MultiTypeReportAdapter.
 */
public final class DmrGridItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeReportAdapter adapter;
    public final ReportRowBinding binding;

    public DmrGridItemViewHolder(MultiTypeReportAdapter adapter, ReportRowBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
