package listeners;

import com.vallatec.commonDMR.activities.DMRCMNAddActivity;

import app.dmr.model.BankInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bank spinner listener of the common DMR add-beneficiary screen: the chosen bank's master IFSC
 * is put into the IFSC field, where the user can still change it. The spinner passes the item
 * text, its id and its position; items holds the banks in spinner order.
 */
public final class SpinnerItemListener implements Function3 {
    public final int kind;
    public final DMRCMNAddActivity activity;

    public SpinnerItemListener(int kind, DMRCMNAddActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object selectedItem, Object selectedItemId, Object position) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        Intrinsics.checkNotNullParameter(selectedItemId, "selectedItemId");
        int index = ((Integer) position).intValue();
        if (index >= 0 && index < this.activity.items.size()) {
            BankInfo bank = (BankInfo) this.activity.items.get(index);
            this.activity.getBinding().etIfsc.setText(bank.masterIfsc);
        }
        return Unit.INSTANCE;
    }
}
