package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import app.novity.holder.NpLinearViewHolder;

import com.vallatec.R;

import java.util.List;

import model.ServiceRecord;

/**
 * The utility services (operators) of the nornenix screens, one row per ServiceRecord showing its
 * name. A row click is ActionClickListener kind 9: with pageName "Report" the host, a report
 * screen implementing TransactionListAdapter, gets the operator back; any other page opens
 * NPUtilityDetails for the service and passes pageName on.
 */
public final class ReportAdapter extends RecyclerView.Adapter<NpLinearViewHolder> {
    public final Context hostContext;
    public final List items;
    public final String pageName;

    public ReportAdapter(Context hostContext, List items, String pageName) {
        this.hostContext = hostContext;
        this.items = items;
        this.pageName = pageName;
    }

    @Override
    public NpLinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.np_linearlayout_row, parent, false);
        return new NpLinearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NpLinearViewHolder holder, int position) {
        ServiceRecord record = (ServiceRecord) items.get(position);
        holder.itemText.setText(record.serviceName);
        // The services carry no local icon, so the row shows the name only.
        holder.itemImage.setVisibility(View.GONE);
        holder.itemLayout.setOnClickListener(new ActionClickListener(9, this, record));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
