package app.report.adapter2;

import androidx.cardview.widget.CardView;

import n8.BillViewHolder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of MultiLayoutAdapter; keeps the adapter so binding reads its context.
 */
public final class TopupRecViewHolder extends RecyclerView.ViewHolder {
    public final MultiLayoutAdapter adapter;
    public final BillViewHolder binding;

    public TopupRecViewHolder(MultiLayoutAdapter multiLayoutAdapter, BillViewHolder binding) {
        super((CardView) binding.root);
        adapter = multiLayoutAdapter;
        this.binding = binding;
    }
}
