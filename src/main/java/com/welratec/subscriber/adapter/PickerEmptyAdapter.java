/*
 * Supplies an empty data set to the picker: a() and b() return 0, and a(int) returns null for any
 * index.
 */
package com.welratec.subscriber.adapter;

public class PickerEmptyAdapter implements com.pickerview.lib.g_2 {
    private static final String TAG = "PickerAdapter";
    @Override
    public int a() {
        return 0;
    }

    @Override
    public String a(int index) {
        return null;
    }

    @Override
    public int b() {
        return 0;
    }
}
