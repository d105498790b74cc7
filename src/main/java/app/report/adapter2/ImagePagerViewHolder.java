package app.report.adapter2;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of item_image_pager.xml. 
 */
public final class ImagePagerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImagePagerViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageViewPager);
    }
}
