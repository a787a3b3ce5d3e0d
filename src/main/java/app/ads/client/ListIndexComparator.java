/*
 * Orders strings by their position in AdPriority.order, returning the difference of the two
 * indexOf results.
 */
package app.ads.client;

import ads.AdPriority;

import java.util.Comparator;
import java.util.List;

public final class ListIndexComparator implements Comparator {
    public static final ListIndexComparator INSTANCE = new ListIndexComparator();

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        String left = (String) a;
        String right = (String) b;
        List list = AdPriority.order;
        // A string missing from the list gets -1 and sorts before all listed ones. For indexes 2
        // and 0 the result is 2, so the left string goes after the right one.
        return list.indexOf(left) - list.indexOf(right);
    }
}
