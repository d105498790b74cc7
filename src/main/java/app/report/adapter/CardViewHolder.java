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

  /** The position of the row's item in the adapter's list. */
  public final int getItemPosition() {
    return getAdapterPosition();
  }

  /** The row's place in the list, appended to the view tags ("label_", "value_", "status_"). */
  public final int getChildIndex() {
    return getLayoutPosition();
  }
}
