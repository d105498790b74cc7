package je;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of np_linearlayout_row.xml. rowView is the whole row, which takes the click.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView itemText;
    public ImageView itemImage;
    public View rowView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        itemText = itemView.findViewById(R.id.item_text);
        itemImage = itemView.findViewById(R.id.item_image);
        rowView = itemView;
    }
}
