package sections;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.DragReorderListener;
import app.model.DragStartListener;
import app.model.SectionItem;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keeps the sections of a screen (the AllMenuActivity dashboard) in an order the user chooses:
 * every section registered with addSection can be long-pressed by its header and dropped on
 * another section (DragStartListener, DragReorderListener). The order is saved as the
 * comma-joined section keys under prefsKey, and the screen restores it at start.
 */
public class CallRowBinding {
    /** The layout whose direct children the sections are. */
    public final LinearLayout parent;
    /** Registered sections in their current order. */
    public final ArrayList sections = new ArrayList();
    /** The same list under the name DragReorderListener uses. */
    public final ArrayList items = sections;
    /** The preferences the order is kept in, opened on first use. */
    public final Lazy prefs;
    public final String prefsKey = "section_order";
    /** prefsKey under the name DragReorderListener uses. */
    public final String prefKey = prefsKey;

    /**
     * The screen and the preferences file name, under the names app.async.ActionRunner (tag 20)
     * reads to open the order preferences.
     */
    public final Object target;
    public final Object key = "section_order_prefs";

    public CallRowBinding(Context context, LinearLayout parent) {
        this.parent = parent;
        this.target = context;
        Context appContext = context.getApplicationContext();
        this.prefs = LazyKt.lazy(() -> appContext.getSharedPreferences("section_order_prefs", Context.MODE_PRIVATE));
    }

    /** Registers a section under key; its header starts a drag and the section accepts drops. */
    public final void addSection(String key, LinearLayout sectionView, TextView headerView) {
        SectionItem item = new SectionItem(key, sectionView, headerView);
        sections.add(item);
        headerView.setOnLongClickListener(new DragStartListener(this, item));
        sectionView.setOnDragListener(new DragReorderListener(this, item));
    }

    /** Puts the section views into the parent in list order. */
    public final void applyOrder() {
        for (Object item : sections) {
            parent.removeView(((SectionItem) item).sectionView);
        }
        for (Object item : sections) {
            parent.addView(((SectionItem) item).sectionView);
        }
    }

    /** applyOrder under the name DragReorderListener uses after a drop. */
    public final void rebuild() {
        applyOrder();
    }
}
