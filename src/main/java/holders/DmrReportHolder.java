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

    /** The position of the row's item in the adapter's list. */
    public final int getItemPosition() {
        return getAdapterPosition();
    }

    /** The row's place in the list, appended to the view tags ("label_", "value_", "status_"). */
    public final int getChildIndex() {
        return getLayoutPosition();
    }
}
