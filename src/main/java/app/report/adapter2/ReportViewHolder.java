/*
 * Row holder for ReportAdapter: it keeps the row binding, whose root becomes the item view, and
 * the adapter whose context and flags the bind step reads.
 */
package app.report.adapter2;

import v5.ReportRowBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ReportViewHolder extends ViewHolder {
    public final ReportAdapter adapter;
    public final ReportRowBinding binding;

    public ReportViewHolder(ReportAdapter reportAdapter, ReportRowBinding binding) {
        super(binding.root);
        adapter = reportAdapter;
        this.binding = binding;
    }
}
