/*
 * Binds the image, name and price views of a recommendation item holder by id into its fields
 * through ButterKnife's Finder. unbind clears those fields again.
 */
package com.welratec.subscriber.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class HomeRecommendView$RecommendViewHolder$$ViewBinder<T extends HomeRecommendView.RecommendViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, and the field description names the field in the error raised
        // when the id is absent from the source.
        target.img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_img, "field 'img'"), R.id.recommend_img, "field 'img'");
        target.nameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_name, "field 'nameTv'"), R.id.recommend_name, "field 'nameTv'");
        target.priceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_price, "field 'priceTv'"), R.id.recommend_price, "field 'priceTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the views.
        target.img = null;
        target.nameTv = null;
        target.priceTv = null;
    }
}
