package app.bridge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;

/**
 * The package-private and private steps of ConstraintLayout's ConstraintSet that reading a
 * constraint set from XML uses (ConstraintSet.load, done by app.dispatch2.TaggedHolder's
 * parseConstraintSet). Each method reads or calls the library's own member of the same meaning.
 */
public final class ConstraintSetInternals {

    private ConstraintSetInternals() {
    }

    /**
     * Makes a constraint from the attributes of a Constraint, Guideline, Barrier or (with
     * override) ConstraintOverride element (ConstraintSet.fillFromAttributeList).
     */
    public static ConstraintSet.Constraint fillFromAttributeList(ConstraintSet set, Context context,
            AttributeSet attrs, boolean override) {
        return (ConstraintSet.Constraint) LibraryAccess.INSTANCE.call(set, ConstraintSet.class, "fillFromAttributeList",
                new Class<?>[]{Context.class, AttributeSet.class, boolean.class}, context, attrs, override);
    }

    /** Reads a Layout element into the constraint's layout. */
    public static void fillFromAttributeList(ConstraintSet.Layout layout, Context context, AttributeSet attrs) {
        fill(layout, ConstraintSet.Layout.class, context, attrs);
    }

    /** Reads a Transform element into the constraint's transform. */
    public static void fillFromAttributeList(ConstraintSet.Transform transform, Context context, AttributeSet attrs) {
        fill(transform, ConstraintSet.Transform.class, context, attrs);
    }

    /** Reads a PropertySet element into the constraint's property set. */
    public static void fillFromAttributeList(ConstraintSet.PropertySet propertySet, Context context, AttributeSet attrs) {
        fill(propertySet, ConstraintSet.PropertySet.class, context, attrs);
    }

    /** Reads a Motion element into the constraint's motion. */
    public static void fillFromAttributeList(ConstraintSet.Motion motion, Context context, AttributeSet attrs) {
        fill(motion, ConstraintSet.Motion.class, context, attrs);
    }

    /** The id of the view the constraint is for (mViewId). */
    public static int viewId(ConstraintSet.Constraint constraint) {
        return (Integer) LibraryAccess.INSTANCE.get(constraint, ConstraintSet.Constraint.class, "mViewId");
    }

    /** The set's constraints by view id (mConstraints). */
    @SuppressWarnings("unchecked")
    public static HashMap<Integer, ConstraintSet.Constraint> constraints(ConstraintSet set) {
        return (HashMap<Integer, ConstraintSet.Constraint>) LibraryAccess.INSTANCE.get(set, ConstraintSet.class, "mConstraints");
    }

    private static void fill(Object part, Class<?> type, Context context, AttributeSet attrs) {
        LibraryAccess.INSTANCE.call(part, type, "fillFromAttributeList",
                new Class<?>[]{Context.class, AttributeSet.class}, context, attrs);
    }
}
