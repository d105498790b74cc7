/*
 * ViewHolder for a report row that keeps the MultiTypeReportAdapter owning it and the
 * ReportRowBinding whose root view it wraps.
 */
package app.report.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReportRowBinding;

public final class GridItemViewHolder extends RecyclerView.ViewHolder {
  public final MultiTypeReportAdapter adapter;
  public final ReportRowBinding binding;

  public GridItemViewHolder(MultiTypeReportAdapter multiTypeReportAdapter, ReportRowBinding reportRowBinding) {
    super(reportRowBinding.root);
    this.adapter = multiTypeReportAdapter;
    this.binding = reportRowBinding;
  }
}
