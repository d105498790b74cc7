package l;

import android.content.Context;
import android.widget.ListView;

/**
 * The list inside a drop-down popup. While listSelectionHidden is set the list acts as in touch
 * mode, so no selector is drawn for the highlighted row.
 */
public class n1 extends ListView {
    public boolean listSelectionHidden;

    public n1(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    @Override
    public boolean isInTouchMode() {
        return this.listSelectionHidden || super.isInTouchMode();
    }
}
