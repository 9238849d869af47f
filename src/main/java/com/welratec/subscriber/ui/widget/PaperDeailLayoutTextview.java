/*
 * Lays out a horizontal row of labels, inflating one label view per entry and setting its text.
 * One setup overload takes items and shows each item's name, the other takes a string array; both
 * do the same work. Each call removes the previous labels first, and a null input leaves the row
 * empty. The first label gets no margin and each later one a 30-pixel left margin, which spaces
 * the labels apart.
 */
package com.welratec.subscriber.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.PressActivityInfo;

import java.util.List;

public class PaperDeailLayoutTextview extends LinearLayout{

    private String[] labelArray;
    private List<PressActivityInfo> labels;
    public PaperDeailLayoutTextview(Context context) {
        super(context);
        initView();
    }

    public PaperDeailLayoutTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PaperDeailLayoutTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
       setOrientation(HORIZONTAL);
    }

    public void setup(List<PressActivityInfo> labels){
        this.labels = labels;
        // Clearing first lets setup be called again without piling up labels from earlier calls.
        removeAllViews();
        if(labels!=null) {
            for (int i = 0; i < labels.size(); i++) {
                String label = labels.get(i).getName();
                // With a null parent the layout params from the label's XML root are dropped, so
                // the first label gets this layout's default params.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.detail_laber_textview, null);
                TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
                tvLabel.setText(label);
                if (i == 0) {
                    addView(view);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels, so the 30 gap looks smaller on dense screens.
                    params.setMargins(30, 0, 0, 0);
                    view.setLayoutParams(params);
                    addView(view);
                }
            }
        }
    }
     /**
      * Same steps as the list overload, using the array strings directly as label text.
      */
     public void setup(String[] labelArray){
         this.labelArray = labelArray;
         removeAllViews();
         if(labelArray!=null) {
             for (int i = 0; i < labelArray.length; i++) {
                 String label = labelArray[i];
                 View view = LayoutInflater.from(getContext()).inflate(R.layout.detail_laber_textview, null);
                 TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
                 tvLabel.setText(label);
                 if (i == 0) {
                     addView(view);
                 } else {
                     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                             LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                     params.setMargins(30, 0, 0, 0);
                     view.setLayoutParams(params);
                     addView(view);
                 }
             }
         }
    }
}
