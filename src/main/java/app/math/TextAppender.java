package app.math;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Appends one value to a StringBuilder and picks how to render it from the transform and the
 * value's type.
 */
public abstract class TextAppender {
    public static void appendTo(final StringBuilder sb, final Object obj, final Function1 transform) throws IOException {
        if (transform != null) {
            ((Appendable)sb).append((CharSequence) transform.invoke(obj));
            return;
        }
        // A Character appends as one char, other non-text values use toString, and text or null is
        // appended directly; a null appends the text null.
        if (obj != null && !(obj instanceof CharSequence)) {
            if (obj instanceof Character) {
                ((Appendable)sb).append((char)obj);
            }
            else {
                ((Appendable)sb).append((CharSequence)obj.toString());
            }
        }
        else {
            ((Appendable)sb).append((CharSequence)obj);
        }
    }
}
