package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.R;

import app.model.PermissionState;
import kotlin.jvm.functions.Function1;
import permission.PermissionItem;

/**
 * Rows of the permission sheet: icon, title, description and the permission's state. A tap on a
 * row that is not granted hands its PermissionItem to onClick (the sheet then asks for it, or
 * opens the app settings for a permanently denied one). PermissionSheet.updateUi submits a new
 * list with only the states changed, so rows are matched by permission name.
 */
public final class PermissionAdapter extends ListAdapter<PermissionItem, PermissionAdapter.Holder> {
    private static final DiffUtil.ItemCallback<PermissionItem> DIFF = new DiffUtil.ItemCallback<PermissionItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull PermissionItem oldItem, @NonNull PermissionItem newItem) {
            return oldItem.permission.equals(newItem.permission);
        }

        @Override
        public boolean areContentsTheSame(@NonNull PermissionItem oldItem, @NonNull PermissionItem newItem) {
            return oldItem.state == newItem.state;
        }
    };

    public final Function1 onClick;

    public PermissionAdapter(Function1 onClick) {
        super(DIFF);
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PermissionItem item = getItem(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        PermissionState state = item.state;
        int color;
        String label;
        if (state == PermissionState.GRANTED) {
            label = "Allowed";
            color = R.color.green;
        } else if (state == PermissionState.PERMANENTLY_DENIED) {
            label = "Open settings";
            color = R.color.red;
        } else if (state == PermissionState.DENIED) {
            label = "Denied";
            color = R.color.red;
        } else {
            label = "Allow";
            color = R.color.colorPrimaryApp;
        }
        holder.status.setText(label);
        holder.status.setTextColor(holder.itemView.getContext().getColor(color));
        // A granted row has nothing to ask for, so only the others react to a tap.
        if (state.isGranted()) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        } else {
            holder.itemView.setOnClickListener(v -> onClick.invoke(item));
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView description;
        public final TextView status;

        public Holder(View row) {
            super(row);
            this.icon = row.findViewById(R.id.ivPermissionIcon);
            this.title = row.findViewById(R.id.tvPermissionTitle);
            this.description = row.findViewById(R.id.tvPermissionDesc);
            this.status = row.findViewById(R.id.tvPermissionStatus);
        }
    }
}
