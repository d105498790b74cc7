/*
 * A long press on a section's header starts a drag that shows the section view as its shadow and
 * carries the SectionItem as local state, which DragReorderListener reads on drop.
 */
package app.model;

import android.view.View;

import sections.CallRowBinding;

public final class DragStartListener implements View.OnLongClickListener {
    public final SectionItem ts;

    public DragStartListener(CallRowBinding callRowBinding, SectionItem itemView) {

        this.ts = itemView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {

        View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(this.ts.sectionView);
        this.ts.headerView.startDragAndDrop(null, dragShadowBuilder, this.ts, 512);
        return true;

    }
}
