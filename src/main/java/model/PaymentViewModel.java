package model;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * State of the split-payment sheet, kept in the host activity's store. stateFlow holds the
 * current PaymentState (null until the sheet publishes the split), errorFlow the last error text
 * ("" while there is none).
 */
public final class PaymentViewModel extends ViewModel {
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow errorFlow = StateFlowKt.MutableStateFlow("");
    /** What the sheet's collectors and click handlers read; stateFlow itself is only written. */
    public final ReadonlyStateFlow uiState = new ReadonlyStateFlow(stateFlow);
}
