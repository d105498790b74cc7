package app.report.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReportRowBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public final MultiTypeReportAdapter parent;
  public final ReportRowBinding item;

  public ItemViewHolder(MultiTypeReportAdapter multiTypeReportAdapter, ReportRowBinding reportRowBinding) {
    // The binding root becomes this holder's item view; the adapter and binding are kept for
    // binding the row.
    super(reportRowBinding.root);
    this.parent = multiTypeReportAdapter;
    this.item = reportRowBinding;
  }
}
