package adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.SendOtpClickedEvent;
import app.payment.VerifyOtpClickedEvent;

import com.vallatec.R;

import kotlin.jvm.functions.Function1;

import model.PartStatus;
import model.PaymentPart;

/**
 * Rows of the split-payment sheet, one per PaymentPart. Only a part waiting for its OTP can send
 * or verify; the OTP typed in a row is kept in that part's otp. Clicks reach onEvent as
 * SendOtpClickedEvent or VerifyOtpClickedEvent with the part id.
 */
public final class PaymentPartAdapter extends ListAdapter<PaymentPart, PaymentPartAdapter.PartViewHolder> {
    public final Function1 onEvent;

    public PaymentPartAdapter(Function1 onEvent) {
        super(new PartDiff());
        this.onEvent = onEvent;
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_part, parent, false);
        return new PartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
        PaymentPart part = getItem(position);
        holder.part = part;
        holder.tvTitle.setText("Part " + (part.id + 1));
        holder.tvAmount.setText("₹" + part.amount);
        boolean pending = part.status == PartStatus.OTP_PENDING;
        switch (part.status) {
            case OTP_PENDING:
                holder.tvStatus.setText("Waiting for OTP");
                break;
            case COMPLETED:
                holder.tvStatus.setText("Completed");
                break;
            default:
                holder.tvStatus.setText("Locked");
                break;
        }
        // The watcher reads holder.part, so setting the text of a recycled row writes into the
        // part now bound to it.
        holder.etOtp.setText(part.otp);
        holder.etOtp.setEnabled(pending);
        holder.etOtp.setVisibility(part.status == PartStatus.COMPLETED ? View.GONE : View.VISIBLE);
        holder.btnSendOtp.setEnabled(pending);
        holder.btnVerifyOtp.setEnabled(pending);
        int buttons = part.status == PartStatus.COMPLETED ? View.GONE : View.VISIBLE;
        holder.btnSendOtp.setVisibility(buttons);
        holder.btnVerifyOtp.setVisibility(buttons);
        holder.btnSendOtp.setOnClickListener(v -> onEvent.invoke(new SendOtpClickedEvent(part.id)));
        holder.btnVerifyOtp.setOnClickListener(v -> onEvent.invoke(new VerifyOtpClickedEvent(part.id)));
    }

    public static final class PartViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvAmount;
        public final TextView tvStatus;
        public final EditText etOtp;
        public final Button btnSendOtp;
        public final Button btnVerifyOtp;
        public PaymentPart part;

        public PartViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvPartTitle);
            tvAmount = view.findViewById(R.id.tvPartAmount);
            tvStatus = view.findViewById(R.id.tvPartStatus);
            etOtp = view.findViewById(R.id.etPartOtp);
            btnSendOtp = view.findViewById(R.id.btnSendOtp);
            btnVerifyOtp = view.findViewById(R.id.btnVerifyOtp);
            etOtp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (part != null) {
                        part.otp = s.toString().trim();
                    }
                }
            });
        }
    }

    /** Rows are the same part when the ids match; a changed status or OTP rebinds the row. */
    static final class PartDiff extends DiffUtil.ItemCallback<PaymentPart> {
        @Override
        public boolean areItemsTheSame(PaymentPart oldItem, PaymentPart newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(PaymentPart oldItem, PaymentPart newItem) {
            return oldItem.amount == newItem.amount && oldItem.status == newItem.status
                    && oldItem.otp.equals(newItem.otp);
        }
    }
}
