/*
 * Places the collected-goods list into the target's field of the same name; unbind sets that field
 * to null.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.SwipeRemoveListView;

public class CollectGoodsActivity$$ViewBinder<T extends CollectGoodsActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // If the layout's view for this id is not a SwipeRemoveListView, castView throws and names
        // the field in its message.
        view = finder.findRequiredView(source, R.id.collect_goods__list, "field 'collect_goods__list'");
        target.collect_goods__list = finder.castView(view, R.id.collect_goods__list, "field 'collect_goods__list'");
    }

    @Override
    public void unbind(T target) {
        target.collect_goods__list = null;
    }
}
