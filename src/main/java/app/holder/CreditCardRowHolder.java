package app.holder;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of npip_credicard_report.xml. 
 */
public final class CreditCardRowHolder extends RecyclerView.ViewHolder {
    public TextView trnId;
    public TextView trnDate;
    public TextView mobileNo;
    public TextView cardNo;
    public TextView cardType;
    public TextView amount;
    public TextView bankRefNo;
    public TextView bankName;
    public TextView status;
    public TextView statusMessage;

    public CreditCardRowHolder(View itemView) {
        super(itemView);
        trnId = itemView.findViewById(R.id.tv_trnid);
        trnDate = itemView.findViewById(R.id.tv_trndate);
        mobileNo = itemView.findViewById(R.id.tv_mobileno);
        cardNo = itemView.findViewById(R.id.tv_cardno);
        cardType = itemView.findViewById(R.id.tv_cardtype);
        amount = itemView.findViewById(R.id.tv_amount);
        bankRefNo = itemView.findViewById(R.id.tv_bankrefno);
        bankName = itemView.findViewById(R.id.tv_bankname);
        status = itemView.findViewById(R.id.tv_status);
        statusMessage = itemView.findViewById(R.id.tv_statusmsg);
    }
}
