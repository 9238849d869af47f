// Stand-in for the wheel-picker library com.pickerview.lib (no registry serves it): the list adapter
// of a WheelView, under the name its callers use; each item shows as its toString().
package com.pickerview.lib;

import java.util.List;

public class a_2<T> implements g_2 {
    private final List<T> items;

    public a_2(List<T> items) {
        this.items = items;
    }

    @Override
    public int a() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String a(int index) {
        return index < 0 || index >= a() || items.get(index) == null ? null : items.get(index).toString();
    }

    @Override
    public int b() {
        int longest = 0;
        for (int i = 0; i < a(); i++) {
            String text = a(i);
            if (text != null) longest = Math.max(longest, text.length());
        }
        return longest;
    }
}
