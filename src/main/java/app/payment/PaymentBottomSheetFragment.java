/*
 * Bottom sheet that splits a payment total into parts and shows their progress. The constructor
 * only sets up a lazy PaymentViewModel; nothing is resolved until getViewModel runs. onCreateView
 * inflates the layout and builds the binding. onViewCreated wires the close icon and the parts
 * adapter, launches two coroutines in the lifecycle scope, then reads the arguments and either
 * seeds the view model's state or sets its error. onDestroyView clears the binding, so the click
 * handlers and collectors that read it must run only while the view exists.
 */
package app.payment;

import adapters.PaymentPartAdapter;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ActionClickListener;
import app.storage.LazyProvider;

import com.vallatec.R;
import databinding.VoucherRowBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;

import kotlin.collections.EmptyList;

import model.PartStatus;
import model.PaymentPart;
import model.PaymentState;
import model.PaymentViewModel;

import reports.ReportScreen;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PaymentBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView. Readers wrap it in checkNotNull, so
     * access outside that window throws.
     */
    public VoucherRowBinding binding;
    /**
     * Assigned in onViewCreated. Collectors that run earlier hit the uninitialized-property
     * exception.
     */
    public PaymentPartAdapter paymentAdapter;
    public final ViewModelLazy viewModel;

    public PaymentBottomSheetFragment() {
        // Kind 0 returns requireActivity(), so resolving the owner needs an attached fragment.
        FragmentCallbackAction viewModelStoreOwner = new FragmentCallbackAction(this, 0);
        ReportScreen ownerInitializer = new ReportScreen(3, viewModelStoreOwner);
        // NONE means no locking, so the owner must be first resolved on a single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
        KClass viewModelClazz = Reflection.getOrCreateKotlinClass(PaymentViewModel.class);
        LazyViewModelProvider storeProducer = new LazyViewModelProvider(owner, 0);
        LazyViewModelProvider extrasProducer = new LazyViewModelProvider(owner, 1);
        // The store, the extras and the factory all come from the same lazy owner, so they agree
        // on which owner scopes the view model.
        LazyProvider factoryProducer = new LazyProvider(3, this, owner);

        // No lookup happens here, so constructing the fragment does not touch the activity.
        this.viewModel = new ViewModelLazy(viewModelClazz, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog adds the view itself.
        View layoutInflater = inflater.inflate(R.layout.fragment_payment_bottomsheet, container, false);
        // viewId always names the view about to be looked up. If a lookup fails, the exception
        // below reports that view.
        int viewId = R.id.btnClose;
        Button btnClose = (Button) ViewBindings.findChildViewById(layoutInflater, R.id.btnClose);
        if (btnClose != null) {
            viewId = R.id.btnReport;
            Button btnReport = (Button) ViewBindings.findChildViewById(layoutInflater, R.id.btnReport);
            if (btnReport != null) {
                viewId = R.id.completionMessageTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(layoutInflater, R.id.completionMessageTextView);
                if (textView != null) {
                    viewId = R.id.ivClose;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(layoutInflater, R.id.ivClose);
                    if (imageView != null) {
                        viewId = R.id.llCompletedView;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(layoutInflater, R.id.llCompletedView);
                        if (linearLayout != null) {
                            viewId = R.id.partsCountTextView;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(layoutInflater, R.id.partsCountTextView);
                            if (textView2 != null) {
                                viewId = R.id.paymentPartsRecyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(layoutInflater, R.id.paymentPartsRecyclerView);
                                if (recyclerView != null) {
                                    viewId = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(layoutInflater, R.id.progressBar);
                                    if (progressBar != null) {
                                        viewId = R.id.progressTextView;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(layoutInflater, R.id.progressTextView);
                                        if (textView3 != null) {
                                            viewId = R.id.totalAmountTextView;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(layoutInflater, R.id.totalAmountTextView);
                                            if (textView4 != null) {
                                                // The cast relies on the layout's root being a
                                                // LinearLayout.
                                                LinearLayout root = (LinearLayout) layoutInflater;
                                                this.binding = new VoucherRowBinding(root, btnClose, btnReport, textView, imageView, linearLayout, textView2, recyclerView, progressBar, textView3, textView4);
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; for example, with progressBar missing,
        // viewId is R.id.progressBar and the message names that resource.
        String resourceName = layoutInflater.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps no views alive after destruction; later reads fail at their
        // checkNotNull.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Back press and outside taps no longer close the sheet. It closes only through the
        // close-icon confirmation or the completion buttons.
        setCancelable(false);
        Intrinsics.checkNotNull(this.binding);
        ImageView ivClose = (ImageView) this.binding.ivClose;
        // Kind 1 asks for confirmation before dismissing.
        PaymentClickHandler callback = new PaymentClickHandler(this, 1);
        ivClose.setOnClickListener(new ActionClickListener(14, callback));
        // Kind 0 handles the part events raised by the adapter rows.
        PaymentClickHandler invoke = new PaymentClickHandler(this, 0);
        this.paymentAdapter = new PaymentPartAdapter(invoke);
        Intrinsics.checkNotNull(this.binding);
        RecyclerView recyclerView = (RecyclerView) this.binding.paymentPartsRecyclerView;
        requireContext();

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        PaymentPartAdapter adapter = this.paymentAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        PaymentFlowJob invokeResult2 = new PaymentFlowJob(this, null, 1);
        // Both jobs run in the lifecycle scope, so they are cancelled when the fragment is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, invokeResult2);
        PaymentFlowJob invokeResult = new PaymentFlowJob(this, null, 0);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, invokeResult);
        BaseBundle bundle = getArguments();
        // Without arguments the total is 0 and no setup happens. Without "split_amount" the
        // split is 5000.
        double totalAmount = bundle != null ? bundle.getDouble("total_amount") : 0.0;
        BaseBundle bundle2 = getArguments();
        double splitAmount = bundle2 != null ? bundle2.getDouble("split_amount", 5000.0) : 5000.0;

        // A total of zero or less, including missing arguments, leaves the state unset and sets no
        // error.
        if (totalAmount > 0.0) {
            PaymentViewModel paymentViewModel = getViewModel();

            double totalAmountD = totalAmount;
            double splitAmountD = splitAmount;

            MutableStateFlow otpError = paymentViewModel.errorFlow;
            // The total is already positive here, so only a split of zero or less, e.g.
            // split_amount -1, is reported as "Invalid amount" on errorFlow.
            if (totalAmount <= 0.0 || splitAmount <= 0.0) {
                otpError.getClass();
                otpError.setValue("Invalid amount");
                return;
            }
            List list;
            if (totalAmountD <= 0.0 || splitAmountD <= 0.0) {
                list = EmptyList.INSTANCE;
            } else {
                // Cut the total into full parts of splitAmount plus a remainder; only the first part awaits OTP.
                ArrayList parts = new ArrayList();
                int partId = 0;
                double remaining = totalAmountD;
                final double splitAmountRef = splitAmountD;

                // With total 12000 and split 5000 this gives part 0 = 5000, part 1 = 5000 and part
                // 2 = 2000. A total below the split gives one OTP_PENDING part.
                while (remaining >= splitAmountRef) {
                    PartStatus status;
                    if (partId == 0) {
                        status = PartStatus.OTP_PENDING;
                    } else {
                        status = PartStatus.LOCKED;
                    }
                    // Every full part carries exactly splitAmount. The first one stays OTP_PENDING
                    // and later ones start LOCKED.
                    parts.add(new PaymentPart(partId, splitAmountRef, status));
                    remaining -= splitAmountRef;
                    partId++;
                }

                // A remainder exists only when the total is not a multiple of the split. Total
                // 10000 with split 5000 gives exactly two parts and no zero part. Here partId is 0
                // only when total is below split; total 3000 gives one 3000 OTP_PENDING part.
                if (remaining > 0.0) {
                    parts.add(new PaymentPart(partId, remaining, partId == 0 ? PartStatus.OTP_PENDING : PartStatus.LOCKED));
                }

                list = parts;
            }

            // If no part was produced, errorFlow gets "Unable to split amount" and no state is
            // published.
            if (list.isEmpty()) {
                otpError.getClass();
                otpError.setValue("Unable to split amount");
                return;
            }

            MutableStateFlow mutableStateFlow = paymentViewModel.stateFlow;
            PaymentState state = new PaymentState(totalAmount, list, 0, "", "");
            mutableStateFlow.getClass();
            // Setting stateFlow replaces any earlier state, and collectors re-render from it.
            mutableStateFlow.setValue(state);
            return;
        }
    }

    /**
     * The first call creates the view model and so resolves the owner through requireActivity. It
     * needs an attached fragment.
     */
    public final PaymentViewModel getViewModel() {
        return (PaymentViewModel) this.viewModel.getValue();
    }
}
