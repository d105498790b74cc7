/*
 * One Function2 whose mode, fixed at construction, selects what invoke does. Modes 0 to 2 are
 * no-op callbacks that null-check their arguments and return Unit. Modes 3 to 10 and the default
 * are fold steps over coroutine context elements, taking the accumulator first and the element
 * second. Callers must pair each mode with the argument types that mode casts to.
 */
package app.navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.model.MenuAction;
import app.dmr.model.DmrReport;

import kotlin.Unit;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CombinedContext;

import kotlinx.coroutines.ThreadContextElement;
import xf.x_2;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SwitchFunction implements Function2 {
    public final int mode;

    public SwitchFunction(int mode) {
        this.mode = mode;
    }

    /** A tap on a DMR report row: the report and its position, as invoke takes them. */
    public final void onItemClick(DmrReport report, int position) {
        // Only mode 2 takes a DmrReport and an Integer; the other modes cast these arguments to
        // their own types and throw ClassCastException.
        invoke(report, position);
    }

    @Override
    public final Object invoke(Object first, Object second) {

        Unit unit = Unit.INSTANCE;
        switch (mode) {
            // Mode 0 is the callback that navigateDefault supplies, so every MenuAction sent
            // through that path is dropped.
            case 0:
                MenuAction menuAction = (MenuAction) first;
                HashMap<String, Object> hashMap = (HashMap) second;
                Intrinsics.checkNotNullParameter(menuAction, "<unused var>");
                Intrinsics.checkNotNullParameter(hashMap, "<unused var>");
                return unit;

            case 1:
                MenuAction menuAction2 = (MenuAction) first;
                HashMap<String, Object> hashMap2 = (HashMap) second;
                Intrinsics.checkNotNullParameter(menuAction2, "<unused var>");
                Intrinsics.checkNotNullParameter(hashMap2, "<unused var>");
                return unit;

            case 2:
                DmrReport dmrReport = (DmrReport) first;
                ((Integer) second).intValue();
                // The position is unboxed, so a null second argument throws; otherwise the
                // position is unused.
                Intrinsics.checkNotNullParameter(dmrReport, "model");
                return unit;

            case 3:
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Returns the accumulator unchanged and ignores the element.
                return ((Boolean) first).booleanValue();

            case 4:
                CoroutineContext.Element element2 = (CoroutineContext.Element) second;
                // Adds each element to the accumulated context, so folding from
                // EmptyCoroutineContext rebuilds a context from its elements.
                return ((CoroutineContext) first).plus(element2);

            case 5:
                CoroutineContext.Element element3 = (CoroutineContext.Element) second;
                return ((CoroutineContext) first).plus(element3);

            case 6:
                CoroutineContext.Element element4 = (CoroutineContext.Element) second;
                Intrinsics.checkNotNullParameter((String) first, "acc");
                Intrinsics.checkNotNullParameter(element4, "element");
                // Joins element strings with a comma and a space, where an empty accumulator
                // starts the list; for example, folding elements A then B from an empty string
                // gives "A, B".
                return ((String) first).length() == 0 ? element4.toString() : ((String) first) + ", " + element4;

            case 7:
                CoroutineContext.Element element5 = (CoroutineContext.Element) second;
                CoroutineContext context = (CoroutineContext) first;
                Intrinsics.checkNotNullParameter(context, "acc");
                Intrinsics.checkNotNullParameter(element5, "element");
                CoroutineContext result = element5;
                CoroutineContext rest = context.minusKey(element5.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (rest != empty) {
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) rest.get(ContinuationInterceptor.Key);
                    if (interceptor == null) {
                        result = new CombinedContext(rest, element5);
                    } else {
                        CoroutineContext left = rest.minusKey(ContinuationInterceptor.Key);
                        result = left == empty ? new CombinedContext(result, interceptor) : new CombinedContext(new CombinedContext(left, element5), interceptor);
                    }
                }
                return result;

            case 8:
                CoroutineContext.Element element6 = (CoroutineContext.Element) second;
                // Counts elements; the element's value is ignored.
                return Integer.valueOf(((Integer) first).intValue() + 1);

            case 9:
                CoroutineContext.Element element7 = (CoroutineContext.Element) second;
                if (element7 instanceof ThreadContextElement) {
                    // a count that is not an Integer counts as 1
                    int count = 1;
                    if (!(first instanceof Integer)) {
                        first = null;
                    }

                    // Starting from 0: with no ThreadContextElement the result stays 0. The first
                    // one replaces the accumulator with the element itself. A second finds a
                    // non-Integer, counts it as 1 and yields 2, and a third yields 3.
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
                CoroutineContext.Element element8 = (CoroutineContext.Element) second;
                ThreadContextElement current = (ThreadContextElement) first;
                // Keeps the first ThreadContextElement found; once the accumulator is non-null,
                // later elements are ignored.
                return current != null ? current : (ThreadContextElement) (element8 instanceof ThreadContextElement ? element8 : null);

            default:
                CoroutineContext.Element element9 = (CoroutineContext.Element) second;
                x_2 state = (x_2) first;
                // Each ThreadContextElement installs state.a through updateThreadContext. The
                // returned previous value goes into state.b and the element into state.c, both at
                // slot state.d, and then state.d advances, so both arrays need a free slot for
                // every element.
                if (element9 instanceof ThreadContextElement) {
                    ThreadContextElement threadElement = (ThreadContextElement) element9;
                    Object oldValue = threadElement.updateThreadContext(state.a);
                    Object[] values = state.b;
                    int index = state.d;
                    values[index] = oldValue;
                    ThreadContextElement[] elements = state.c;
                    state.d = index + 1;
                    elements[index] = threadElement;
                }
                return state;
        }
    }
}
