package s5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.R;

import java.util.ArrayList;

import app.callback.ViewActionHandler;
import app.databinding.ReportRowBinding;
import app.dmr.model.BeneItem;
import app.listing.DmrItemViewHolder;
import kotlin.jvm.functions.Function4;

/**
 * Beneficiary list of the common DMR screen (DMRCMNBeneListActivity), one adapter_dmr_bene row per
 * BeneItem: name, account number and bank. The action image copies the account number
 * (ViewActionHandler case 26). The buttons go to listener (BeneActionHandler kind 2) as
 * (isVerify, isDelete, flag, beneficiary): Verify, Delete, and Send (the transfer form). The handler does
 * not read the third argument, so it is always false here. The verify button shows only for a
 * beneficiary that is not verified yet.
 */
public final class BeneAdapter extends RecyclerView.Adapter<DmrItemViewHolder> {
    public final AppCompatActivity context;
    public final ArrayList items;
    public final String senderType;
    public final Function4 listener;

    public BeneAdapter(AppCompatActivity context, ArrayList items, String senderType, Function4 listener) {
        this.context = context;
        this.items = items;
        this.senderType = senderType;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DmrItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DmrItemViewHolder(this, ReportRowBinding.inflateTransferRow(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(DmrItemViewHolder holder, int position) {
        BeneItem bene = (BeneItem) items.get(holder.getBindingAdapterPosition());
        ReportRowBinding binding = holder.binding;
        binding.txtName.setText(bene.name);
        binding.txtDetail.setText(bene.getDetail());
        binding.txtCaption.setText(bene.getCaption());
        // Both branches set the button and the icon, so a reused row never keeps the previous
        // beneficiary's state.
        if (bene.verified) {
            binding.btnVerify.setVisibility(View.GONE);
            binding.imgStatus.setImageDrawable(context.getDrawable(R.drawable.ic_success));
        } else {
            binding.btnVerify.setVisibility(View.VISIBLE);
            binding.imgStatus.setImageDrawable(context.getDrawable(R.drawable.ic_error));
        }
        binding.extraLayout.setVisibility(View.GONE);
        binding.btnSelect.setVisibility(View.GONE);
        ViewActionHandler copyAction = new ViewActionHandler(26, this, holder);
        binding.imgAction.setOnClickListener(view -> copyAction.invoke(view));
        binding.btnVerify.setOnClickListener(view -> listener.invoke(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, bene));
        // btnSecondary is "Send" (the transfer form), btnTertiary is "Delete".
        binding.btnSecondary.setOnClickListener(view -> listener.invoke(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, bene));
        binding.btnTertiary.setOnClickListener(view -> listener.invoke(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, bene));
    }
}
