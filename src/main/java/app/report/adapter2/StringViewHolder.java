package app.report.adapter2;

import android.widget.LinearLayout;

import app.scan.VariantHolder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of adapter_string_view. The binding holds the LinearLayout root as primary and the
 * txtString view as secondary.
 */
public final class StringViewHolder extends RecyclerView.ViewHolder {
    public final VariantHolder binding;

    public StringViewHolder(VariantHolder binding) {
        super((LinearLayout) binding.primary);
        this.binding = binding;
    }
}
