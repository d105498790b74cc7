package app.report.adapter2;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.report.adapter.MultiTypeReportAdapter;
import app.support.TopupRowBinding;

/**
 * Topup request row holder of MultiTypeReportAdapter.
 */
public final class TopupViewHolder2 extends RecyclerView.ViewHolder {
    public final MultiTypeReportAdapter adapter;
    public final TopupRowBinding binding;

    public TopupViewHolder2(MultiTypeReportAdapter adapter, TopupRowBinding binding) {
        super((RelativeLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
