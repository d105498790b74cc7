/*
 * Row holder that keeps a row binding and the FilterableList it belongs to; the binding's root
 * layout becomes the holder's item view.
 */
package app.report.adapter2;

import android.widget.LinearLayout;

import v5.LayoutRowBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LayoutViewHolder extends ViewHolder {
    public final FilterableList adapter;
    public final LayoutRowBinding binding;

    public LayoutViewHolder(FilterableList filterableList, LayoutRowBinding binding) {
        super((LinearLayout)binding.rootLayout);
        adapter = filterableList;
        this.binding = binding;
    }
}
