package app.selection;

import com.vallatec.nppDMR.activities.NPPAddActivity;

import app.npp.model.NppBankDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bank spinner listener of the NPP add-beneficiary screen: the chosen bank's master IFSC is put
 * into the IFSC field, where the user can still change it. The spinner passes the item text, its
 * id and its position; bankList holds the banks in spinner order.
 */
public final class SpinnerSelectionHandler implements Function3 {
    public final int kind;
    public final NPPAddActivity activity;

    public SpinnerSelectionHandler(int kind, NPPAddActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object selectedItem, Object selectedItemId, Object position) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        Intrinsics.checkNotNullParameter(selectedItemId, "selectedItemId");
        int index = ((Integer) position).intValue();
        if (index >= 0 && index < this.activity.bankList.size()) {
            NppBankDetails bank = (NppBankDetails) this.activity.bankList.get(index);
            this.activity.getBinding().etIfsc.setText(bank.bankIfsc);
        }
        return Unit.INSTANCE;
    }
}
