package app.report.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.data.ReportItem;
import app.model.MemberItem;

/**
 * A list that the screen's search field filters (app.ui.MultiTextWatcher): allItems holds every
 * item, filteredItems the ones shown. The watcher refills filteredItems in place and calls
 * notifyDataSetChanged. Kind 0 shows discount-matrix rows (ReportItem), kind 1 the member list
 * (app.model.MemberItem).
 */
public final class FilterableList extends RecyclerView.Adapter<FilterableList.RowHolder> {
    public final Context context;
    public final int kind;
    public final ArrayList allItems;
    public final ArrayList filteredItems;

    public FilterableList(Context context, ArrayList items, int kind) {
        this.context = context;
        this.kind = kind;
        this.allItems = items;
        // A copy, so filtering never changes the full list.
        this.filteredItems = new ArrayList(items);
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = filteredItems.get(position);
        if (kind == 0) {
            ReportItem reportItem = (ReportItem) item;
            holder.title.setText(reportItem.sn);
            holder.subtitle.setText(reportItem.dp + " " + reportItem.dt);
        } else {
            MemberItem member = (MemberItem) item;
            holder.title.setText(member.memberName + " (" + member.memberCode + ")");
            holder.subtitle.setText(member.firmName + "\n" + member.mobileNo);
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /** A two-line row: title and subtitle. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public RowHolder(View row) {
            super(row);
            title = row.findViewById(android.R.id.text1);
            subtitle = row.findViewById(android.R.id.text2);
        }
    }
}
