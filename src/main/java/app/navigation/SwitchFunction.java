package app.navigation;

import gf.p_2;

import hf.i;

import java.util.HashMap;

import app.model.MenuAction;
import app.report.DmrReport;

import se.m_2;

import we.e_2;
import we.f_2;
import we.h;

import xf.u_2;
import xf.x_2;

/**
 * Two-argument callback whose behaviour is fixed by mode at construction. Each mode casts first
 * and second to its own types, so a mismatched argument throws ClassCastException.
 */
public final class SwitchFunction implements p_2 {
    public final int mode;

    public SwitchFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object h(Object first, Object second) {

        m_2 unit = m_2.a;
        switch (mode) {
            case 0:
                MenuAction menuAction = (MenuAction) first;
                HashMap<String, Object> hashMap = (HashMap) second;
                i.e(menuAction, "<unused var>");
                i.e(hashMap, "<unused var>");
                return unit;

            case 1:
                MenuAction menuAction2 = (MenuAction) first;
                HashMap<String, Object> hashMap2 = (HashMap) second;
                i.e(menuAction2, "<unused var>");
                i.e(hashMap2, "<unused var>");
                return unit;

            case 2:
                DmrReport dmrReport = (DmrReport) first;
                ((Integer) second).intValue();
                i.e(dmrReport, "model");
                return unit;

            case 3:
                f_2 element = (f_2) second;
                // The element is ignored; the accumulated Boolean is returned as it came.
                return ((Boolean) first).booleanValue();

            case 4:
                f_2 element2 = (f_2) second;
                return ((h) first).w(element2);

            case 5:
                f_2 element3 = (f_2) second;
                return ((h) first).w(element3);

            case 6:
                f_2 element4 = (f_2) second;
                i.e((String) first, "acc");
                i.e(element4, "element");
                // Joins elements with ", ": "" and A gives "A", then "A" and B gives "A, B".
                return ((String) first).length() == 0 ? element4.toString() : ((String) first) + ", " + element4;

            case 7:
                f_2 element5 = (f_2) second;
                h context = (h) first;
                i.e(context, "acc");
                i.e(element5, "element");
                // Removes the element's key from acc first. If nothing is left, the element alone
                // is the result. Any value found under d_2.r is always placed first, so it stays
                // outermost.
                h result = element5;
                h rest = context.f0(element5.getKey());
                we.i empty = we.i.r;
                if (rest != empty) {
                    e_2 interceptor = (e_2) rest.y(we.d_2.r);
                    if (interceptor == null) {
                        result = new we.b_2(element5, rest);
                    } else {
                        h left = rest.f0(we.d_2.r);
                        result = left == empty ? new we.b_2(interceptor, result) : new we.b_2(interceptor, new we.b_2(element5, left));
                    }
                }
                return result;

            case 8:
                f_2 element6 = (f_2) second;
                // Counts every element, whatever its type; e.g. 3 becomes 4.
                return Integer.valueOf(((Integer) first).intValue() + 1);

            case 9:
                f_2 element7 = (f_2) second;
                // Only u_2 elements change acc. Examples: acc null becomes 2, acc 0 becomes the
                // element itself, and acc 5 becomes 6.
                if (element7 instanceof u_2) {
                    // a count that is not an Integer counts as 1
                    int count = 1;
                    if (!(first instanceof Integer)) {
                        first = null;
                    }

                    if (((Integer) first) != null) {

                        count = ((Integer) first).intValue();
                    }

                    if (count != 0) {
                        first = Integer.valueOf(count + 1);
                    } else {
                        first = element7;
                    }
                }
                return first;

            case 10:
                f_2 element8 = (f_2) second;
                u_2 current = (u_2) first;
                // Keeps the first u_2 seen; later ones never replace it.
                return current != null ? current : (u_2) (element8 instanceof u_2 ? element8 : null);

            default:
                f_2 element9 = (f_2) second;
                x_2 state = (x_2) first;
                if (element9 instanceof u_2) {
                    u_2 threadElement = (u_2) element9;
                    // values and elements are filled at the same index, so they stay in step. The
                    // arrays must have room for every u_2 element, or the write throws
                    // ArrayIndexOutOfBoundsException.
                    Object oldValue = threadElement.c(state.a);
                    Object[] values = state.b;
                    int index = state.d;
                    values[index] = oldValue;
                    u_2[] elements = state.c;
                    // The slot index is read before the increment, so the next element goes into
                    // the following slot.
                    state.d = index + 1;
                    elements[index] = threadElement;
                }
                return state;
        }
    }
}
