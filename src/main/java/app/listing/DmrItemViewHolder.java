package app.listing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReportRowBinding;
import s5.BeneAdapter;

/**
 * Beneficiary row holder of the common DMR beneficiary list (BeneAdapter, row adapter_dmr_bene).
 */
public final class DmrItemViewHolder extends RecyclerView.ViewHolder {
    public final BeneAdapter adapter;
    public final ReportRowBinding binding;

    public DmrItemViewHolder(BeneAdapter adapter, ReportRowBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
