/*
 * Holds a raw list that is used in two ways: getItem reads it as DropdownItem entries for a
 * dropdown, and findAssignableTypes scans it as b_2 entries whose a and b fields are classes. The
 * constructor argument has no effect on the result, because both branches create the same empty
 * list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import buffer.b_2;

public final class OptionList {
    public final ArrayList items;

    public OptionList(int kind) {
        switch (kind) {
            case 1:

                this.items = new ArrayList();
                break;
            default:
                this.items = new ArrayList();

        }
    }

    /**
     * The element is cast without a type check, so the entry at position must be a DropdownItem. A
     * null element throws from the not-null check.
     */
    public DropdownItem getItem(int position) {
        Object items = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(items, "masterArray[position]");
        return (DropdownItem)items;
    }
    /**
     * If target is already a supertype of source, the answer is just [target]. Otherwise the
     * method returns each distinct b whose a accepts source and which target accepts. For example,
     * source String, target Number and an entry (CharSequence, Integer) yield [Integer].
     */
    public synchronized ArrayList findAssignableTypes(Class sourceClass, Class targetClass) {
        ArrayList eligiblePlugins = new ArrayList();
        if (targetClass.isAssignableFrom(sourceClass)) {
            eligiblePlugins.add(targetClass);
            return eligiblePlugins;
        } else {
            Iterator iterator = this.items.iterator();

            while(true) {
                b_2 pair;
                while(true) {
                    if (!iterator.hasNext()) {
                        return eligiblePlugins;
                    }

                    pair= (b_2) iterator.next();

                    boolean matches;
                    check: {
                        Class fromClass = pair.a;
                        if (fromClass.isAssignableFrom(sourceClass)) {

                            Class toClass = (Class)pair.b;
                            if (targetClass.isAssignableFrom(toClass)) {
                                matches = true;
                                break check;
                            }
                        }

                        matches = false;
                    }

                    if (matches) {

                        break;
                    }
                }

                // The inner loop exits only on a match, so this step handles that entry's b. The
                // contains check keeps each class in the result at most once, in order of first
                // appearance.
                if (!eligiblePlugins.contains(pair.b)) {
                    eligiblePlugins.add(pair.b);
                }
            }
        }
    }
}
