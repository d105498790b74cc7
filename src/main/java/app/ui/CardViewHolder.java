/*
 * Plain holder for the text, image and button views of one RecyclerView row.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CardViewHolder extends ViewHolder {
    public TextView dateView;
    public TextView amountView;
    public Button actionButton;
    public TextView typeView;
    public TextView feeView;
    public TextView statusView;
    public TextView totalView;
    public TextView balanceView;
    public TextView remarkView;
    public TextView idView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    /**
     * The constructor only passes the row view to ViewHolder; every view field stays null until it
     * is assigned from outside.
     */
    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
