/*
 * A horizontally scrolling strip holding one horizontal LinearLayout for tabs, with tab titles
 * optionally read from the SimpleTabLayout XML attributes.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.welratec.subscriber.R;

public class SimpleTabLayout extends HorizontalScrollView {

    private static final int DEFAULT_VISIBLE_TABS = 4;
    private CharSequence[] tabTitles;
    private int currentIndex;


    private LinearLayout tabContainer;

    public SimpleTabLayout(Context context) {
        super(context);
        initContainer(context);
    }

    public SimpleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initContainer(context);
    }

    public SimpleTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initContainer(context);
    }

    /**
     * Reads the styleable's first attribute as a text array, then recycles the TypedArray so it
     * goes back to the pool. The context-only constructor skips this step and leaves tabTitles
     * null.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SimpleTabLayout);
        tabTitles = attributes.getTextArray(0);
        attributes.recycle();
    }

    /**
     * A HorizontalScrollView accepts only one direct child, so tabs belong in this container
     * rather than in the view itself.
     */
    private void initContainer(Context context) {
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);

        addView(tabContainer);
    }
}
