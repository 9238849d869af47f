/*
 * Builds a vertical LinearLayout in code with a "Hello" label, set to text size 30 in scaled
 * pixels, above an image. The same wrap-content LayoutParams object is used for the layout itself
 * and for both children.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.R;

public class SampleHelloLayout extends LinearLayout {
    public SampleHelloLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams lp =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);

        TextView hello = new TextView(context);
        hello.setText("Hello");
        hello.setTextSize(30);
        addView(hello, lp);

        ImageView humanize = new ImageView(context);
        humanize.setImageResource(R.drawable.about_bg_icon);
        addView(humanize, lp);
    }
}
