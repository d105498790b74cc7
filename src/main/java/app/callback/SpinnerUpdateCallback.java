/*
 * Fills the state spinner of a BillViewHolder from a name list and a matching id list, then
 * preselects the state id stored in UserPrefs; both modes run identical steps.
 */
package app.callback;

import common.BillViewHolder;
import app.model.UserPrefs;

import com.vallatec.customViews.CommonSpinnerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerUpdateCallback implements Function2 {

    public final int mode;
    public final BillViewHolder binding;

    public SpinnerUpdateCallback(BillViewHolder billViewHolder, int i) {
        this.mode = i;
        this.binding = billViewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        ArrayList arrayList = (ArrayList) obj;
        ArrayList arrayList2 = (ArrayList) obj2;
        // Both arguments must be non-null ArrayLists, checked under the names nameList and idList.
        // Items are set before selectItemById so the stored id is matched among the new ids, and
        // String.valueOf converts the stored id to the String that selectItemById takes.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(arrayList, "nameList");
                Intrinsics.checkNotNullParameter(arrayList2, "idList");
                CommonSpinnerView cmnNppState = (CommonSpinnerView) this.binding.stateSpinner;
                CommonSpinnerView.setItemsDefault(cmnNppState, arrayList, arrayList2, 4);
                cmnNppState.selectItemById(String.valueOf(UserPrefs.INSTANCE.getStateId()));
                break;
            default:
                Intrinsics.checkNotNullParameter(arrayList, "nameList");
                Intrinsics.checkNotNullParameter(arrayList2, "idList");
                CommonSpinnerView cmnNppState2 = (CommonSpinnerView) this.binding.stateSpinner;
                CommonSpinnerView.setItemsDefault(cmnNppState2, arrayList, arrayList2, 4);
                cmnNppState2.selectItemById(String.valueOf(UserPrefs.INSTANCE.getStateId()));
                break;
        }
        return Unit.INSTANCE;
    }
}
