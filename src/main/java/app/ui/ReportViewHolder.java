package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallatec.R;

/**
 * Row holder of serlistrpt_npcustom_row.xml. 
 */
public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public TextView tranId;
    public TextView trnDate;
    public TextView trnAmount;
    public TextView cusNo;
    public TextView trnStatus;
    public TextView trnStatusMsg;
    public TextView serName;
    public TextView serType;
    public TextView proId;
    public TextView serId;
    public TextView oprId;
    public Button btnShow;

    public ReportViewHolder(View itemView) {
        super(itemView);
        tranId = itemView.findViewById(R.id.nps_tranid);
        trnDate = itemView.findViewById(R.id.nps_trndate);
        trnAmount = itemView.findViewById(R.id.nps_trn_amount);
        cusNo = itemView.findViewById(R.id.nps_tcusno);
        trnStatus = itemView.findViewById(R.id.nps_trnstatus);
        trnStatusMsg = itemView.findViewById(R.id.nps_trnstmsg);
        serName = itemView.findViewById(R.id.nps_trnsername);
        serType = itemView.findViewById(R.id.nps_tsertype);
        proId = itemView.findViewById(R.id.nps_tproid);
        serId = itemView.findViewById(R.id.nps_tserid);
        oprId = itemView.findViewById(R.id.nps_toprid);
        btnShow = itemView.findViewById(R.id.nps_btn_show);
    }
}
