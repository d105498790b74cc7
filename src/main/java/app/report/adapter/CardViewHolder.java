package app.report.adapter;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.FilterReportBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
  public final ReportAdapter owner;
  public final FilterReportBinding data;

  public CardViewHolder(ReportAdapter reportAdapter, FilterReportBinding filterReportBinding) {
    // The binding root is cast to CardView, so the filter layout's root view must be one.
    super((CardView)filterReportBinding.root);
    this.owner = reportAdapter;
    this.data = filterReportBinding;
  }
}
