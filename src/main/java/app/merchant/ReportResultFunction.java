/*
 * Kotlin one-argument callback whose kind picks how its argument is handled. Kind 0 sends a map of
 * query parameters to UPIATMReportActivity to request the report. Any other kind takes a list of
 * StateItem and fills the sheet's state spinner, then selects the state id saved in UserPrefs. It
 * always returns Unit.
 */
package app.merchant;

import com.vallatec.upiCollectDialog.UPIATMReportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.model.UserPrefs;
import app.data.StateItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportResultFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ReportResultFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke( Object queryParams ) {
        switch (this.kind) {
            case 0 : {
                // Kind 0 needs target to be a DatePickerCallback whose target is the report
                // activity, and the argument to be a HashMap.
                UPIATMReportActivity sheet = (UPIATMReportActivity)((DatePickerCallback)this.target).target;
                sheet.sendUpiAtmReportRequest(( HashMap )queryParams);
                return Unit.INSTANCE;
            }
            default:
                // A null or empty list skips filling, leaving the spinner as it was.
                List list = (List)queryParams;
                UPICollectBottomSheet sheet = (UPICollectBottomSheet)this.target;
                if (list != null && !list.isEmpty()) {
                    // Names and ids are added in the same loop, so index i in both lists refers to
                    // the same state.
                    ArrayList name = new ArrayList<>();
                    ArrayList id = new ArrayList<>();
                    Iterator stateItem = list.iterator();

                    while (stateItem.hasNext()) {
                        StateItem state = ( StateItem )stateItem.next();
                        name.add( state.stateName );
                        id.add( state.stateId );
                    }

                    // The third argument is an empty string.
                    sheet.spState.setItems( name, id, "" );
                    // The saved state id is turned into a String to match the ids given to the
                    // spinner; a saved id absent from the list is still passed through.
                    sheet.spState.setSelectedItem(( String.valueOf( UserPrefs.instance.getStateId() ) ) );
                }

                return Unit.INSTANCE;
        }
    }
}
