package app.report.adapter2;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.MenuItemBinding;
import app.report.adapter.ReportAdapter;

/**
 * Menu row holder of ReportAdapter. A row with several icons cycles them: iconIndex is the icon
 * shown, cycler is the posted runnable, which onViewRecycled removes from handler.
 */
public final class MenuHolderBase extends RecyclerView.ViewHolder {
    public final ReportAdapter owner;
    public final MenuItemBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int iconIndex;
    public IconCycler cycler;

    public MenuHolderBase(ReportAdapter reportAdapter, MenuItemBinding binding) {
        super((LinearLayout) binding.root);
        this.owner = reportAdapter;
        this.binding = binding;
    }
}
