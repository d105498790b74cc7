/*
 * A two-argument callback whose mode decides both the argument types and what the held object is.
 * Modes 0 and 2 and the default fill a state spinner from parallel name and id lists and preselect
 * the state id saved in UserPrefs, or report an empty list to the activity. Mode 1 routes a menu
 * action with its extra data: some actions are handled on the ParentActivity, and the rest go to a
 * held Function2.
 */
package app.callback;

import com.vallatec.activity.ParentActivity;
import com.vallatec.activity.ProfileActivity;
import com.vallatec.commonDMR.activities.DMRCMNSendActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.nppDMR.activities.NPPSendActivity;

import viewmodel.ApiRequester;
import app.model.MenuAction;
import app.model.UserPrefs;
import app.service.ServiceType;
import common.BillViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpinnerListCallback implements Function2 {
    public final int mode;
    public final ParentActivity activity;
    /**
     * Typed by mode: a BillViewHolder for mode 0 and the default, a Function2 for mode 1, and
     * another holder type for mode 2. A mismatch throws ClassCastException in invoke.
     */
    public final Object holder;

    public SpinnerListCallback(ParentActivity activity, Object holder, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Unit unit = Unit.INSTANCE;
        ParentActivity parentActivity = this.activity;
        int i = this.mode;
        Object obj = this.holder;
        switch (i) {
            case 0:
                ParentActivity nPPSendActivity = (NPPSendActivity) parentActivity;
                CommonSpinnerView spinnerView = (CommonSpinnerView) ((BillViewHolder) obj).stateSpinner;
                ArrayList arrayList = (ArrayList) arg0;
                ArrayList arrayList2 = (ArrayList) arg1;
                int i2 = NPPSendActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(arrayList, "nameList");
                Intrinsics.checkNotNullParameter(arrayList2, "idList");
                // If either list is empty, the list counts as empty, so both need items before the
                // spinner is filled. selectItemById then picks the saved state id, converted to a
                // string.
                if (arrayList.isEmpty() || arrayList2.isEmpty()) {
                    nPPSendActivity.onEmptyList();
                } else {
                    CommonSpinnerView.setItemsDefault$default(spinnerView, arrayList, arrayList2, 4);
                    spinnerView.selectItemById(String.valueOf(UserPrefs.INSTANCE.getStateId()));
                }
                return unit;
            case 1:
                Function2 callback = (Function2) obj;
                MenuAction type = (MenuAction) arg0;
                HashMap map = (HashMap) arg1;
                int i3 = ParentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(map, "extraData");
                ParentActivity parent = this.activity;
                parent.getClass();
                // The action type is stored on the activity before dispatch, for every branch
                // including the delegated one.
                parent.cmnApiCallType = type;
                // Ordinals 2 and 5 open the settings dialog, 23 requests the earning report, 26
                // opens the redeem dialog, and any other ordinal is passed to callback unchanged,
                // together with map.
                switch (type.ordinal()) {
                    case 2:
                    case 5:
                        parent.showSettingsDialog(type);
                        break;
                    case 23:
                        // String.valueOf turns a missing key into the text null, which then goes
                        // into the request. Both dates are also saved on the activity, the to date
                        // first.
                        String from = String.valueOf(map.get("KEY_FROM_DT"));
                        String to = parent.toDate = String.valueOf(map.get("KEY_TO_DT"));
                        parent.fromDate = from;
                        parent.setMemberCallType(MenuAction.EARNING);
                        // With from A and to B, the request data reads
                        // <REQTYPE>GER</REQTYPE><MEMBERCODE></MEMBERCODE><FD>A</FD><TD>B</TD>,
                        // with MEMBERCODE left empty.
                        String vData = "<REQTYPE>GER</REQTYPE><MEMBERCODE></MEMBERCODE><FD>" + from + "</FD><TD>" + to + "</TD>";
                        ApiRequester.request(parent.getMemberListApi(), parent, vData, "GetEarningReport", ServiceType.OTHER, false, 48);
                        break;
                    case 26:
                        parent.showRedeemDialog();
                        break;
                    default:
                        callback.invoke(type, map);
                        break;
                }
                return unit;
            case 2:
                // Same steps as mode 0, for a ProfileActivity whose spinner comes from the mode 2
                // holder.
                ParentActivity profileActivity = (ProfileActivity) parentActivity;
                CommonSpinnerView spinnerView2 = (CommonSpinnerView) ((com.google.android.material.datepicker.e_2) obj).h;
                ArrayList arrayList3 = (ArrayList) arg0;
                ArrayList arrayList4 = (ArrayList) arg1;
                int i4 = ProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(arrayList3, "nameList");
                Intrinsics.checkNotNullParameter(arrayList4, "idList");
                if (arrayList3.isEmpty() || arrayList4.isEmpty()) {
                    profileActivity.onEmptyList();
                } else {
                    CommonSpinnerView.setItemsDefault$default(spinnerView2, arrayList3, arrayList4, 4);
                    spinnerView2.selectItemById(String.valueOf(UserPrefs.INSTANCE.getStateId()));
                }
                return unit;
            default:
                // Default: the same steps as mode 0 for a DMRCMNSendActivity. Any mode other than
                // 0, 1 and 2 lands here.
                ParentActivity dmrcmnSendActivity = (DMRCMNSendActivity) parentActivity;
                CommonSpinnerView spinnerView3 = (CommonSpinnerView) ((BillViewHolder) obj).stateSpinner;
                ArrayList arrayList5 = (ArrayList) arg0;
                ArrayList arrayList6 = (ArrayList) arg1;
                int i5 = DMRCMNSendActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(arrayList5, "nameList");
                Intrinsics.checkNotNullParameter(arrayList6, "idList");
                if (arrayList5.isEmpty() || arrayList6.isEmpty()) {
                    dmrcmnSendActivity.onEmptyList();
                } else {
                    CommonSpinnerView.setItemsDefault$default(spinnerView3, arrayList5, arrayList6, 4);
                    spinnerView3.selectItemById(String.valueOf(UserPrefs.INSTANCE.getStateId()));
                }
                return unit;
        }
    }
}
