package app.novity.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of np_linearlayout_row.xml. itemLayout is the whole row, which takes the click.
 */
public final class NpLinearViewHolder extends RecyclerView.ViewHolder {
    public ImageView itemImage;
    public TextView itemText;
    public View itemLayout;

    public NpLinearViewHolder(View itemView) {
        super(itemView);
        itemImage = itemView.findViewById(R.id.item_image);
        itemText = itemView.findViewById(R.id.item_text);
        itemLayout = itemView;
    }
}
