package app.novity.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of np_gridview_row.xml. itemLayout is the whole row, which takes the click.
 */
public final class NpGridViewHolder extends RecyclerView.ViewHolder {
    public TextView itemText;
    public ImageView itemImage;
    public View itemLayout;

    public NpGridViewHolder(View itemView) {
        super(itemView);
        itemText = itemView.findViewById(R.id.item_text);
        itemImage = itemView.findViewById(R.id.item_image);
        itemLayout = itemView;
    }
}
