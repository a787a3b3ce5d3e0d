package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The app's own collection helpers. */
public final class h0_2 {

    private h0_2() {
    }

    /** The values in ascending order, as a new list. */
    public static <T extends Comparable<? super T>> List<T> B(Iterable<? extends T> values) {
        List<T> list = G(values);
        Collections.sort(list);
        return list;
    }

    /** The values as an int array. */
    public static int[] F(Collection<Integer> values) {
        int[] array = new int[values.size()];
        int i = 0;
        for (Integer value : values) {
            array[i++] = value;
        }
        return array;
    }

    /** The values as a new list, in iteration order. */
    public static <T> List<T> G(Iterable<? extends T> values) {
        List<T> list = new ArrayList<>();
        for (T value : values) {
            list.add(value);
        }
        return list;
    }

    /** The values as a set that keeps iteration order. */
    public static <T> Set<T> K(Iterable<? extends T> values) {
        Set<T> set = new LinkedHashSet<>();
        for (T value : values) {
            set.add(value);
        }
        return set;
    }

    /** Whether values holds value. */
    public static <T> boolean p(T value, Iterable<? extends T> values) {
        if (values instanceof Collection) {
            return ((Collection<?>) values).contains(value);
        }
        for (T item : values) {
            if (value == null ? item == null : value.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
