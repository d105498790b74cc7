package app.report.adapter2;

import android.widget.LinearLayout;

import b7.AboutUsBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of MultiLayoutAdapter; keeps the adapter so binding reads its context.
 */
public final class LedgerViewHolder extends RecyclerView.ViewHolder {
    public final MultiLayoutAdapter adapter;
    public final AboutUsBinding binding;

    public LedgerViewHolder(MultiLayoutAdapter multiLayoutAdapter, AboutUsBinding binding) {
        super((LinearLayout) binding.root);
        adapter = multiLayoutAdapter;
        this.binding = binding;
    }
}
