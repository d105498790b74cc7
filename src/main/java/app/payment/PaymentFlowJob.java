package app.payment;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import model.PaymentViewModel;

/**
 * The collectors PaymentBottomSheetFragment launches in its lifecycle scope. Kind 0 collects the
 * view model's errorFlow with PaymentSummaryBinder kind 0; any other kind collects the payment
 * state with PaymentSummaryBinder kind 1, which redraws the summary. A StateFlow never completes,
 * so each job runs until the scope is cancelled.
 */
public final class PaymentFlowJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentBottomSheetFragment fragment;
    public final int kind;
    public int label;

    public PaymentFlowJob(PaymentBottomSheetFragment fragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaymentFlowJob(fragment, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PaymentFlowJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                PaymentViewModel viewModel = fragment.getViewModel();
                StateFlow flow;
                PaymentSummaryBinder collector;
                if (kind == 0) {
                    flow = viewModel.errorFlow;
                    collector = new PaymentSummaryBinder(fragment, 0);
                } else {
                    flow = viewModel.uiState.source;
                    collector = new PaymentSummaryBinder(fragment, 1);
                }
                label = 1;
                if (flow.collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // StateFlow.collect only ends by throwing.
        throw new KotlinNothingValueException();
    }
}
