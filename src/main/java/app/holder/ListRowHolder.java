package app.holder;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of np_listview_raw.xml. 
 */
public final class ListRowHolder extends RecyclerView.ViewHolder {
    public TextView description;

    public ListRowHolder(View itemView) {
        super(itemView);
        description = itemView.findViewById(R.id.desc);
    }
}
