package app.report.adapter2;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.AdapterMenuReportViewBinding;
import app.report.adapter.MultiTypeReportAdapter;

/**
 * Menu row holder of MultiTypeReportAdapter. A row with several icons cycles them: iconIndex is the icon shown,
 * rotationRunnable the posted step, which the adapter removes from handler when the row is recycled.
 */
public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeReportAdapter adapter;
    public final AdapterMenuReportViewBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int iconIndex;
    public Runnable rotationRunnable;

    public MenuViewHolder(MultiTypeReportAdapter adapter, AdapterMenuReportViewBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
