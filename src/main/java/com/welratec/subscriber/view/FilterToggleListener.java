/*
 * Expands or folds a filter row's option list. A click compares the toggle button's text with the
 * layout's moreText to choose the direction. It then changes the children's visibility and swaps
 * the label between moreText and foldText.
 */
package com.welratec.subscriber.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class FilterToggleListener implements View.OnClickListener {
    final FilterLinearLayout layout;
    final Button toggleButton;
    final LinearLayout container;

    FilterToggleListener(FilterLinearLayout layout, Button toggleButton, LinearLayout container) {
        this.layout = layout;
        this.toggleButton = toggleButton;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        String currentText = toggleButton.getText().toString();
        // Any text other than moreText, foldText included, folds the list.
        if (layout.moreText.equals(currentText)) {
            //显示
            for (int i = 0; i < container.getChildCount(); i++) {
                View childView = container.getChildAt(i);
                if (childView.getVisibility() == View.GONE) {
                    childView.setVisibility(View.VISIBLE);
                }
            }
            toggleButton.setText(layout.foldText);
        } else {
            //隐藏
            for (int i = 0; i < container.getChildCount(); i++) {
                View childView = container.getChildAt(i);
                // Folding keeps the first three children (indices 0 to 2) visible. With 7
                // children, indices 3 to 6 become GONE.
                if (i > 2) {
                    childView.setVisibility(View.GONE);
                }
            }
            toggleButton.setText(layout.moreText);
        }
    }
}
