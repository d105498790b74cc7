package app.report.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.data.MenuItem2;
import app.report.adapter.ReportAdapter;

/**
 * Cycles the icons of a ReportAdapter menu row that has more than one: every 2000 ms the holder
 * shows the next icon, wrapping to the first after the last. It stops once the holder no longer
 * holds it (recycled or bound again) or no longer shows its item.
 */
public final class IconCycler implements Runnable {
    public final MenuHolderBase holder;
    public final Integer[] icons;
    public final MenuItem2 item;
    public final ReportAdapter adapter;

    public IconCycler(MenuHolderBase holder, Integer[] icons, MenuItem2 item, ReportAdapter adapter) {
        this.holder = holder;
        this.icons = icons;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (holder.cycler != this) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= adapter.items.size() || adapter.items.get(position) != item) {
            return;
        }
        holder.iconIndex = (holder.iconIndex + 1) % icons.length;
        holder.binding.imgIcon.setImageResource(icons[holder.iconIndex]);
        holder.handler.postDelayed(this, 2000L);
    }
}
