// Stand-in for the wheel-picker library com.pickerview.lib (no registry serves it): the adapter of a
// WheelView, under the name its callers use. a() is the number of items, a(index) the text of one
// (null outside the range), b() the length of the longest text.
package com.pickerview.lib;

public interface g_2 {
    int a();

    String a(int index);

    int b();
}
