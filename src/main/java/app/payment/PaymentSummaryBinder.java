/*
 * Flow collector that renders payment data into the sheet. Kind 0 receives OTP strings and, for a
 * non-empty one, resubmits the current parts to the adapter. Other kinds receive a PaymentState
 * and update the total, part count, progress text and bar, and the list. A non-empty
 * completionNote reveals the completion view and rewires its buttons. It reads the fragment's
 * binding and paymentAdapter, so emissions must arrive after onViewCreated and before
 * onDestroyView.
 */
package app.payment;

import adapters.PaymentPartAdapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callback2.ActionClickListener;

import databinding.VoucherRowBinding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;
import java.util.List;

import model.PartStatus;
import model.PaymentPart;
import model.PaymentState;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSummaryBinder implements FlowCollector {
    public final int kind;
    public final PaymentBottomSheetFragment fragment;

    public PaymentSummaryBinder(PaymentBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                String otp = (String) obj;
                // An empty string changes nothing. A non-empty one refreshes the list from the
                // current ui state, and checkNotNull throws if no state has been set yet.
                if (otp.length() > 0) {
                    PaymentBottomSheetFragment fragment = this.fragment;
                    PaymentPartAdapter adapter = fragment.paymentAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentAdapter");
                        throw null;
                    }
                    Object value = fragment.getViewModel().uiState.source.getValue();
                    Intrinsics.checkNotNull(value);
                    adapter.submitList(((PaymentState) value).parts);
                }
                return Unit.INSTANCE;
            default:
                PaymentState state = (PaymentState) obj;
                // A null state, emitted before the sheet seeds one, skips rendering.
                if (state == null) {
                    return Unit.INSTANCE;
                }
                List parts = state.parts;
                PaymentBottomSheetFragment fragment2 = this.fragment;
                VoucherRowBinding voucherRowBinding = fragment2.binding;
                Intrinsics.checkNotNull(voucherRowBinding);

                ((TextView) voucherRowBinding.totalAmountTextView).setText("₹" + state.totalAmount);
                VoucherRowBinding voucherRowBinding2 = fragment2.binding;
                Intrinsics.checkNotNull(voucherRowBinding2);

                ((TextView) voucherRowBinding2.partsCountTextView).setText(parts.size() + " parts");
                int completedCount = 0;
                if (!parts.isEmpty()) {
                    Iterator it = parts.iterator();
                    int counter = 0;
                    while (it.hasNext()) {
                        if (((PaymentPart) it.next()).status == PartStatus.COMPLETED) {
                            counter++;
                            // The counter can only go negative by wrapping past Integer.MAX_VALUE,
                            // so this guards against overflow.
                            if (counter < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    completedCount = counter;
                }
                VoucherRowBinding voucherRowBinding3 = fragment2.binding;
                Intrinsics.checkNotNull(voucherRowBinding3);

                ((TextView) voucherRowBinding3.progressTextView).setText(completedCount + " / " + parts.size());
                VoucherRowBinding voucherRowBinding4 = fragment2.binding;
                Intrinsics.checkNotNull(voucherRowBinding4);

                ((ProgressBar) voucherRowBinding4.progressBar).setProgress(!parts.isEmpty() ? (completedCount * 100) / parts.size() : 0);
                PaymentPartAdapter adapter2 = fragment2.paymentAdapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentAdapter");
                    throw null;
                }
                adapter2.submitList(parts);
                // Any non-empty completionNote triggers this block. The message shown is a fixed
                // text, not the note itself.
                if (state.completionNote.length() > 0) {
                    VoucherRowBinding voucherRowBinding5 = fragment2.binding;
                    Intrinsics.checkNotNull(voucherRowBinding5);

                    TextView textView = (TextView) voucherRowBinding5.completionMessageTextView;
                    // Visibility 0 is VISIBLE. Starting at alpha 0 makes the text fade in over 500
                    // ms.
                    textView.setVisibility(0);
                    textView.setText("🎉 All payments completed!");
                    textView.setAlpha(0.0f);
                    textView.animate().alpha(1.0f).setDuration(500L).start();
                    VoucherRowBinding voucherRowBinding6 = fragment2.binding;
                    Intrinsics.checkNotNull(voucherRowBinding6);

                    LinearLayout linearLayout = (LinearLayout) voucherRowBinding6.llCompletedView;
                    linearLayout.setVisibility(0);
                    linearLayout.setAlpha(0.0f);
                    linearLayout.animate().alpha(1.0f).setDuration(500L).start();
                    VoucherRowBinding voucherRowBinding7 = fragment2.binding;
                    Intrinsics.checkNotNull(voucherRowBinding7);

                    ((ImageView) voucherRowBinding7.ivClose).setVisibility(8);
                    VoucherRowBinding voucherRowBinding8 = fragment2.binding;
                    Intrinsics.checkNotNull(voucherRowBinding8);

                    // These listeners dismiss without confirmation. Each completed emission sets
                    // them again and replaces the earlier ones.
                    Button button = (Button) voucherRowBinding8.btnClose;
                    PaymentClickHandler click = new PaymentClickHandler(fragment2, 2);
                    button.setOnClickListener(new ActionClickListener(14, click));
                    VoucherRowBinding voucherRowBinding9 = fragment2.binding;
                    Intrinsics.checkNotNull(voucherRowBinding9);
                    Button button2 = (Button) voucherRowBinding9.btnReport;
                    PaymentClickHandler click2 = new PaymentClickHandler(fragment2, 3);
                    button2.setOnClickListener(new ActionClickListener(14, click2));
                }

                return Unit.INSTANCE;
        }
    }
}
