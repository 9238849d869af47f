// Stand-in for Android-PickerView's WheelOptions (com.bigkoo.pickerview, no registry serves it): the
// wheels inside a given view group. It uses the com.pickerview.lib.WheelView stand-in: the first
// such wheel inside the group, or one it adds when there is none. Only the first list is shown; no
// caller passes second or third lists, so those and linkage are ignored and their picks are 0.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pickerview.lib.WheelView;
import com.pickerview.lib.a_2;

import java.util.List;

public class WheelOptions<T> {
    private final WheelView wheel;

    public WheelOptions(View view) {
        WheelView found = findWheel(view);
        if (found == null) {
            found = new WheelView(view.getContext());
            ((ViewGroup) view).addView(found, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheel = found;
    }

    private static WheelView findWheel(View view) {
        if (view instanceof WheelView) return (WheelView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WheelView found = findWheel(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3, boolean linkage) {
        wheel.setAdapter(new a_2<T>(options1));
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheel.setCurrentItem(option1);
    }

    public void setCyclic(boolean cyclic) {
        wheel.setCyclic(cyclic);
    }

    public int[] getCurrentItems() {
        return new int[]{wheel.getCurrentItem(), 0, 0};
    }
}
