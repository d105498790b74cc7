package app.holder;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of walletrpt_npcustom_row.xml. 
 */
public final class WalletRowHolder extends RecyclerView.ViewHolder {
    public TextView tranId;
    public TextView date;
    public TextView amount;
    public TextView mobileNo;
    public TextView status;
    public TextView bankRefNo;

    public WalletRowHolder(View itemView) {
        super(itemView);
        tranId = itemView.findViewById(R.id.tranid);
        date = itemView.findViewById(R.id.o_date);
        amount = itemView.findViewById(R.id.o_amount);
        mobileNo = itemView.findViewById(R.id.tmobno);
        status = itemView.findViewById(R.id.tstatus);
        bankRefNo = itemView.findViewById(R.id.tbrefno);
    }
}
