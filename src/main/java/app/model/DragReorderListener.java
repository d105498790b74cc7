/*
 * Handles drops on one section row so the section list can be reordered by drag and drop. It
 * accepts only drags whose local state is a SectionItem, and dims the row while such a drag hovers
 * over it. On a drop it moves the dragged item just before or just after this row in the binding's
 * items list. It then rebuilds the rows and saves the new order as a comma-joined string under the
 * binding's preference key.
 */
package app.model;

import app.async.HexFormatter;

import android.content.SharedPreferences;
import android.view.DragEvent;
import android.view.View;

import java.util.ArrayList;

import sections.CallRowBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;

public final class DragReorderListener implements View.OnDragListener {
    public final CallRowBinding dropTarget;
    public final SectionItem ts;

    public DragReorderListener(CallRowBinding callRowBinding, SectionItem itemView) {
        this.dropTarget = callRowBinding;
        this.ts = itemView;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {

        View sectionView = this.ts.sectionView;
        Intrinsics.checkNotNull(dragEvent);
        int action = dragEvent.getAction();
        // Action codes are the DragEvent constants: 1 started, 3 drop, 4 ended, 5 entered, 6
        // exited; any other action, such as a location update, only returns true.
        if (action != 1) {
            if (action != 3) {
                if (action == 4) {
                    sectionView.setAlpha(1.0f);
                    return true;
                } else if (action == 5) {
                    sectionView.setAlpha(0.65f);
                    return true;
                } else if (action != 6) {
                    return true;
                } else {
                    sectionView.setAlpha(1.0f);
                    return true;
                }
            }


            sectionView.setAlpha(1.0f);
            Object localState = dragEvent.getLocalState();
            SectionItem sectionItem = localState instanceof SectionItem ? (SectionItem) localState : null;
            if (sectionItem == null) {
                return false;
            }
            if (sectionItem.id.equals(this.ts.id)) {
                return true;
            }

            float y = dragEvent.getY();
            CallRowBinding callRowBinding = this.dropTarget;
            ArrayList items = (ArrayList) callRowBinding.items;
            int indexOf = items.indexOf(sectionItem);

            int indexOf2 = items.indexOf(this.ts);
            if (indexOf == -1 || indexOf2 == -1) {
                return true;
            }


            // The dragged item is removed first, so the target's index must be read again
            // afterwards. For example, with A,B,C,D and A dropped on C: removing gives B,C,D and C
            // sits at 1. The lower half adds one to give B,C,A,D, and the upper half gives
            // B,A,C,D. The bounds below keep the index within 0..size.
            items.remove(indexOf);
            int indexOf3 = items.indexOf(this.ts);
            // dropping on the lower half places the item after the target
            if (y > ((float) sectionView.getHeight()) / 2.0f) {
                indexOf3++;
            }
            if (indexOf3 < 0) {
                indexOf3 = 0;
            }
            items.add(indexOf3 > items.size() ? items.size() : indexOf3, sectionItem);
            callRowBinding.rebuild();
            String order = CollectionsKt.joinToString(items, ",", "", "", -1, "...", new HexFormatter(14));
            ((SharedPreferences) ((Lazy) callRowBinding.prefs).getValue()).edit().putString((String) callRowBinding.prefKey, order).apply();
            return true;
        }
        // Returning false at drag start stops this row from receiving further events for drags
        // that carry no SectionItem.
        return dragEvent.getLocalState() instanceof SectionItem;
    }
}
