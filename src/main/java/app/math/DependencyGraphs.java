/*
 * Checks a provider list by building a dependency graph and peeling it. Each nb.b_2 becomes an
 * nb.h node, filed under every type it provides. A node's b set holds the nodes it needs, and its
 * c set holds the nodes that need it. Nodes nobody needs are removed one by one, and if fewer are
 * removed than there are providers, a cycle is reported.
 */
package app.math;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class DependencyGraphs {

    // Throws when two components provide the same type or when the dependencies form a cycle.
    public static void sortDependencies(ArrayList list) {
        HashMap map = new HashMap(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            nb.b_2 traceableProvider = (nb.b_2) it.next();
            nb.h node = new nb.h(traceableProvider);
            Iterator it2 = traceableProvider.b.iterator();
            while (it2.hasNext()) {
                nb.r_2 providedType = (nb.r_2) it2.next();
                nb.i key = new nb.i(providedType, !(traceableProvider.e == 0));
                if (!map.containsKey(key)) {
                    map.put(key, new HashSet());
                }
                Set<nb.h> set = (Set) map.get(key);
                // A key with e zero accepts one provider: a second provider of the same type finds
                // a non-empty set and throws. Providers with nonzero e share their key freely.
                if (set.isEmpty() || traceableProvider.e != 0) {
                    set.add(node);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", providedType));
                }
            }
        }
        Iterator it3 = map.values().iterator();
        while (it3.hasNext()) {
            for (nb.h consumer : (Set<nb.h>) it3.next()) {
                Iterator it4 = consumer.a.c.iterator();
                while (it4.hasNext()) {
                    nb.j_2 dependency = (nb.j_2) it4.next();
                    // Only dependencies with c zero make edges, and their key flag is true only
                    // when b is 2; a key no provider matches adds no edge.
                    if (dependency.c == 0) {
                        Set<nb.h> set2 = (Set) map.get(new nb.i(dependency.a, dependency.b == 2));
                        if (set2 != null) {
                            for (nb.h provider : set2) {
                                consumer.b.add(provider);
                                provider.c.add(consumer);
                            }
                        }
                    }
                }
            }
        }
        HashSet hashSet = new HashSet();
        Iterator it5 = map.values().iterator();
        while (it5.hasNext()) {
            hashSet.addAll((Set) it5.next());
        }
        HashSet hashSet2 = new HashSet();
        Iterator it6 = hashSet.iterator();
        while (it6.hasNext()) {
            nb.h candidate = (nb.h) it6.next();
            if (candidate.c.isEmpty()) {
                hashSet2.add(candidate);
            }
        }
        // i counts removed nodes; taking current out of a dependency's c set frees that dependency
        // once its last dependent is gone.
        int i = 0;
        while (!hashSet2.isEmpty()) {
            nb.h current = (nb.h) hashSet2.iterator().next();
            hashSet2.remove(current);
            i++;
            Iterator it7 = current.b.iterator();
            while (it7.hasNext()) {
                nb.h next = (nb.h) it7.next();
                next.c.remove(current);
                if (next.c.isEmpty()) {
                    hashSet2.add(next);
                }
            }
        }
        // Example: A needs B and B needs A, so neither starts free, i stays 0 against a size of 2,
        // and the cycle error is thrown.
        if (i != list.size()) {
            ArrayList arrayList = new ArrayList();
            Iterator it8 = hashSet.iterator();
            while (it8.hasNext()) {
                nb.h remaining = (nb.h) it8.next();
                // Only leftovers with both dependents and dependencies are listed; a node that
                // merely hangs off a cycle, with an empty b, is left out.
                if (!(remaining.c.isEmpty() || remaining.b.isEmpty())) {
                    arrayList.add(remaining.a);
                }
            }
            throw new nb.k_2(7, "Dependency cycle detected: " + Arrays.toString(arrayList.toArray()));
        }
    }
}
