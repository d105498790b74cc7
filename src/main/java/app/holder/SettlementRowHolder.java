package app.holder;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of settelmentrpt_npcustom_row.xml. 
 */
public final class SettlementRowHolder extends RecyclerView.ViewHolder {
    public TextView settId;
    public TextView date;
    public TextView amount;
    public TextView accountNo;
    public TextView status;
    public TextView bankRefNo;
    public TextView charge;
    public TextView transferMode;
    public TextView ifsc;
    public TextView statusMessage;

    public SettlementRowHolder(View itemView) {
        super(itemView);
        settId = itemView.findViewById(R.id.txt_npsettid);
        date = itemView.findViewById(R.id.o_date);
        amount = itemView.findViewById(R.id.o_amount);
        accountNo = itemView.findViewById(R.id.txt_npacno);
        status = itemView.findViewById(R.id.tstatus);
        bankRefNo = itemView.findViewById(R.id.txt_npbrefno);
        charge = itemView.findViewById(R.id.txt_npcharge);
        transferMode = itemView.findViewById(R.id.txt_nptrnmode);
        ifsc = itemView.findViewById(R.id.txt_npifsce);
        statusMessage = itemView.findViewById(R.id.tstmsg);
    }
}
