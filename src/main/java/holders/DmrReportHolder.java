package holders;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.report.adapter.ReportAdapter;

import bindings.FilterReportBinding;

/**
 * DMR report card holder of ReportAdapter.
 */
public final class DmrReportHolder extends RecyclerView.ViewHolder {
    public final ReportAdapter owner;
    public final FilterReportBinding data;

    public DmrReportHolder(ReportAdapter reportAdapter, FilterReportBinding binding) {
        super((CardView) binding.root);
        this.owner = reportAdapter;
        this.data = binding;
    }
}
