package banking;

import com.vallatec.customViews.CommonSpinnerView;

import java.util.ArrayList;

import app.model.UserPrefs;
import common.BillViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the state spinner of the customer dialog from the stored state list (parallel name and id
 * lists, as ParentActivity.fetchStateList hands them over) and selects the user's saved state.
 */
public final class BankAlertTask implements Function2 {
    public final BillViewHolder holder;
    public final int kind;

    public BankAlertTask(BillViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object names, Object ids) {
        ArrayList<String> nameList = (ArrayList<String>) names;
        ArrayList<String> idList = (ArrayList<String>) ids;
        Intrinsics.checkNotNullParameter(nameList, "nameList");
        Intrinsics.checkNotNullParameter(idList, "idList");
        CommonSpinnerView spinner = holder.stateSpinner;
        CommonSpinnerView.setItemsWithDefaults(spinner, nameList, idList, 4);
        // The saved state id is an int; spinner ids are its decimal text.
        spinner.selectItemById(String.valueOf(UserPrefs.INSTANCE.getStateId()));
        return Unit.INSTANCE;
    }
}
