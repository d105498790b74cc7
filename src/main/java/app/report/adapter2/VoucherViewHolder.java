package app.report.adapter2;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.AdapterVoucherBinding;
import app.report.adapter.MultiTypeReportAdapter;

/**
 * Voucher row holder of MultiTypeReportAdapter.
 */
public final class VoucherViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeReportAdapter adapter;
    public final AdapterVoucherBinding binding;

    public VoucherViewHolder(MultiTypeReportAdapter adapter, AdapterVoucherBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
