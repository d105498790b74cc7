package app.report.adapter2;

import android.widget.RelativeLayout;

import app.databinding.AdapterTopupListBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of MultiLayoutAdapter; keeps the adapter so binding reads its context.
 */
public final class TopupViewHolder extends RecyclerView.ViewHolder {
    public final MultiLayoutAdapter adapter;
    public final AdapterTopupListBinding binding;

    public TopupViewHolder(MultiLayoutAdapter multiLayoutAdapter, AdapterTopupListBinding binding) {
        super((RelativeLayout) binding.root);
        adapter = multiLayoutAdapter;
        this.binding = binding;
    }
}
