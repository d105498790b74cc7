package app.novity.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of npaeps_row.xml. 
 */
public final class NpAepsViewHolder extends RecyclerView.ViewHolder {
    public TextView txtTrnId;
    public TextView txtTrnType;
    public TextView txtTrnDate;
    public TextView txtUid;
    public TextView lblUid;
    public TextView txtAmt;
    public TextView txtMobNo;
    public TextView txtBankRefNo;
    public TextView txtBankName;
    public TextView txtStDescription;
    public TextView txtAbl;
    public TableRow trBankDetails;
    public Button btnShow;

    public NpAepsViewHolder(View itemView) {
        super(itemView);
        txtTrnId = itemView.findViewById(R.id.txt_trnid);
        txtTrnType = itemView.findViewById(R.id.txt_trntype);
        txtTrnDate = itemView.findViewById(R.id.txt_trndate);
        txtUid = itemView.findViewById(R.id.txt_uid);
        lblUid = itemView.findViewById(R.id.lbl_uid);
        txtAmt = itemView.findViewById(R.id.txt_amt);
        txtMobNo = itemView.findViewById(R.id.txt_mobno);
        txtBankRefNo = itemView.findViewById(R.id.txt_bankrefno);
        txtBankName = itemView.findViewById(R.id.txt_bankname);
        txtStDescription = itemView.findViewById(R.id.txt_stdiscription);
        txtAbl = itemView.findViewById(R.id.txt_abl);
        trBankDetails = itemView.findViewById(R.id.trbankdetails);
        btnShow = itemView.findViewById(R.id.npbtn_show);
    }
}
