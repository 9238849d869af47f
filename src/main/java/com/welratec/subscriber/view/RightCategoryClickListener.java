/*
 * Handles a tap on the right half of a category row. It collapses the owner's other rows, then
 * toggles this row's grid between showing the right sub-categories and hidden. The tapped view's
 * tag holds the state: "0" for closed and "1" for open. The other half's tag is reset to "0", so a
 * later tap there opens afresh. Opening posts a RightExpandRunnable to the owner's handler.
 */
package com.welratec.subscriber.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.javabean.MyClassifyInfo;

class RightCategoryClickListener implements View.OnClickListener {
    final ClassifyLinerLayout owner;
    final LinearLayout contentLayout;
    final View rowView;
    final GridView gridView;
    final MyClassifyInfo info;
    final ImageView leftIcon;
    final ImageView rightIcon;
    final RelativeLayout otherHalfLayout;

    RightCategoryClickListener(ClassifyLinerLayout owner, LinearLayout contentLayout, View rowView,
                               GridView gridView, MyClassifyInfo info,
                               ImageView leftIcon, ImageView rightIcon, RelativeLayout otherHalfLayout) {
        this.owner = owner;
        this.contentLayout = contentLayout;
        this.rowView = rowView;
        this.gridView = gridView;
        this.info = info;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.otherHalfLayout = otherHalfLayout;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The other rows are collapsed before this row's grid changes.
        owner.collapseOthers(contentLayout, rowView);

        gridView.setVisibility(View.VISIBLE);
        // A null tag is not "0". It takes the closing branch, which sets the tag to "0".
        if ("0".equals((String) v.getTag())) {
            owner.setSubClassifyAdapter(info.getRightSubCategory(), gridView);

            //更新状态
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
            v.setTag("1");
            // The other half's tag goes back to "0" in both branches.
            otherHalfLayout.setTag("0");
            //展开列表
            gridView.setVisibility(View.VISIBLE);
            // Posting makes onOpen run later, after this click's visibility changes.
            owner.handler.post(new RightExpandRunnable(this));
        } else {
            //更新状态
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
            v.setTag("0");
            otherHalfLayout.setTag("0");
            gridView.setVisibility(View.GONE);
        }
    }
}
