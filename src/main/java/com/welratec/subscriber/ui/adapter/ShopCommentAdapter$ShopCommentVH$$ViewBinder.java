/*
 * Wires the five ShopCommentAdapter.ShopCommentVH fields to their views in the comment item view,
 * looking each up by id and casting it to the field's declared type, including a CircleImageView
 * and the RankBar widget; ShopCommentVH triggers this through ButterKnife.bind in its constructor,
 * before onBindViewHolder sets avatar, name, text, date and rank.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;
import com.welratec.subscriber.ui.widget.RankBar;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class ShopCommentAdapter$ShopCommentVH$$ViewBinder<T extends com.welratec.subscriber.ui.adapter.ShopCommentAdapter.ShopCommentVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: a missing view, or one of the wrong type, stops binding with an error
   * naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_comment_img, "field 'shop_comment_img'");
    target.shop_comment_img = finder.castView(view, R.id.shop_comment_img, "field 'shop_comment_img'");
    view = finder.findRequiredView(source, R.id.shop_comment_name, "field 'shop_comment_name'");
    target.shop_comment_name = finder.castView(view, R.id.shop_comment_name, "field 'shop_comment_name'");
    view = finder.findRequiredView(source, R.id.shop_comment, "field 'shop_comment'");
    target.shop_comment = finder.castView(view, R.id.shop_comment, "field 'shop_comment'");
    view = finder.findRequiredView(source, R.id.shop_comment_date, "field 'shop_comment_date'");
    target.shop_comment_date = finder.castView(view, R.id.shop_comment_date, "field 'shop_comment_date'");
    view = finder.findRequiredView(source, R.id.shop_comment_rankbar, "field 'shop_comment_rankbar'");
    target.shop_comment_rankbar = finder.castView(view, R.id.shop_comment_rankbar, "field 'shop_comment_rankbar'");
  }

  /**
   * Drops all five view references, so the holder's fields are null afterwards.
   */
  @Override public void unbind(T target) {
    target.shop_comment_img = null;
    target.shop_comment_name = null;
    target.shop_comment = null;
    target.shop_comment_date = null;
    target.shop_comment_rankbar = null;
  }
}
