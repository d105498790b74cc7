/*
 * Runs a Prepaid screen action chosen by a constructor code and returns Unit. Code 0 builds an
 * OperatorPicker over the screen's circle list with tag "pr" and opens the operator dialog with
 * it. Code 1 calls showSectionsAndSelect directly, and any other code calls it only when
 * requestMode is OPERATOR_CHECK.
 */
package app.actions;

import com.vallatec.activity.Prepaid;

import app.callback.DispatchFunction2;
import app.math.OperatorDialogHelper;
import app.report.adapter2.OperatorPicker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrepaidCallback implements Function0 {

    public final int action;
    public final Prepaid prepaid;

    public PrepaidCallback(Prepaid prepaid, int i10) {
        this.action = i10;
        this.prepaid = prepaid;
    }

    @Override
    public final Object invoke() {
        int i10 = this.action;
        Unit unit = Unit.INSTANCE;
        Prepaid prepaid = this.prepaid;
        switch (i10) {
            case 0:
                int i11 = Prepaid.DEFAULT_INDEX;
                OperatorPicker operatorPicker = new OperatorPicker(prepaid, "pr", prepaid.circleList, new PrepaidCallbacks(prepaid, 7), new DispatchFunction2(5, prepaid));
                // The picker is stored on the screen before the dialog opens, so the screen holds
                // the same picker the dialog shows.
                prepaid.adapter = operatorPicker;
                OperatorDialogHelper.showOperatorDialog(prepaid, prepaid.circleList, operatorPicker, true);
                return unit;
            case 1:
                int i12 = Prepaid.DEFAULT_INDEX;
                prepaid.showSectionsAndSelect();
                return unit;
            default:
                if (prepaid.requestMode == LoadAction.OPERATOR_CHECK) {
                    prepaid.showSectionsAndSelect();
                }
                return unit;
        }
    }
}
