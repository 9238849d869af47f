/*
 * Orders SortModel entries by sort letter: "@" goes ahead of every other letter, "#" goes after
 * every other letter, and the rest use plain String order.
 */
package com.welratec.lib.indexable;

import java.util.Comparator;

public class SortModelComparator<T> implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        SortModel value1 = (SortModel) o1;
        SortModel value2 = (SortModel) o2;
        return compareSortLetters(value1, value2);
    }

    /**
     * For example, "@" against "A" gives -1, and "A" against "#" gives -1. "B" against "A" falls
     * through to compareTo and gives a positive value.
     */
    public int compareSortLetters(SortModel<T> m1, SortModel<T> m2) {

        // equal letters compare as equal so the ordering stays consistent
        if (m1.getSortLetters().equals(m2.getSortLetters())) {
            return 0;
        } else if (m1.getSortLetters().equals("@")
                || m2.getSortLetters().equals("#")) {
            return -1;
        } else if (m1.getSortLetters().equals("#")
                || m2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return m1.getSortLetters().compareTo(m2.getSortLetters());
        }
    }
}
