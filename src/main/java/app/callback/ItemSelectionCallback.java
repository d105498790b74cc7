/*
 * Handles a spinner selection on an NPPSendActivity in one of two ways, chosen by mode. Mode 0
 * stores the chosen item's id in rdServicePackage. Any other mode finds the Gateway at the
 * selected position in pendingItems and sets cipherText according to that gateway's gatewayId.
 */
package app.callback;

import com.vallatec.nppDMR.activities.NPPSendActivity;

import app.data.Gateway;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemSelectionCallback implements Function3 {
    public final int mode;
    public final NPPSendActivity activity;

    public ItemSelectionCallback(NPPSendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        NPPSendActivity nPPSendActivity = this.activity;
        String value = (String) arg0;
        String id = (String) arg1;
        // Arguments arrive as item text, item id and position; other types throw
        // ClassCastException.
        int intValue = ((Integer) arg2).intValue();
        switch (this.mode) {
            case 0:
                int i = NPPSendActivity.DEFAULT_CODE;

                Intrinsics.checkNotNullParameter(value, "selectedItem");

                Intrinsics.checkNotNullParameter(id, "selectedItemId");

                nPPSendActivity.rdServicePackage = id;
                return unit;
            default:
                int i2 = NPPSendActivity.DEFAULT_CODE;

                Intrinsics.checkNotNullParameter(value, "selectedItem");

                Intrinsics.checkNotNullParameter(id, "selectedItemId");

                // The value depends on the selected gateway's id
                String gtIdValue = ((Gateway) nPPSendActivity.pendingItems.get(intValue)).gatewayId;
                // pendingItems.get throws IndexOutOfBoundsException for a position past the loaded
                // gateways. Ids 1 and 3 each get their own string, and any other id, including an
                // empty one, gets the third.
                if (Intrinsics.areEqual(gtIdValue, "1")) {
                    nPPSendActivity.cipherText = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
                } else if (Intrinsics.areEqual(gtIdValue, "3")) {
                    nPPSendActivity.cipherText = "TF/lfPuh1n4ZY1xizYpqikIBm+gv65r51MFNek4uwNw=";
                } else {
                    nPPSendActivity.cipherText = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                }
                return unit;
        }
    }
}
