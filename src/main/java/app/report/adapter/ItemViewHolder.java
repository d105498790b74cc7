/*
 * Row holder that wraps the root view of a ReportRowBinding and keeps both that binding and its
 * owning MultiTypeReportAdapter.
 */
package app.report.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReportRowBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public final MultiTypeReportAdapter adapter;
  public final ReportRowBinding binding;

  public ItemViewHolder(MultiTypeReportAdapter multiTypeReportAdapter, ReportRowBinding reportRowBinding) {
    super(reportRowBinding.root);
    this.adapter = multiTypeReportAdapter;
    this.binding = reportRowBinding;
  }
}
