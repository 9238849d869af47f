/*
 * Binds the personal data screen to its layout: bind looks up four display views by id and stores
 * them on the activity, then gives five row containers a debounced click listener that forwards to
 * personalOnClick. unbind clears only the four stored view fields; the click listeners stay
 * attached to their views. bind must run after the activity's layout is inflated, because
 * findRequiredView fails with an exception whose message carries the quoted description if an id
 * is absent.
 */
package com.welratec.subscriber.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class PersonalDataActivity$$ViewBinder<T extends PersonalDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails if the id is missing, and castView fails
    // if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.personal_avatar_image, "field 'personalAvatarImage'");
    target.personalAvatarImage = finder.castView(view, R.id.personal_avatar_image, "field 'personalAvatarImage'");
    view = finder.findRequiredView(source, R.id.personal_nick_txt, "field 'personalNickTxt'");
    target.personalNickTxt = finder.castView(view, R.id.personal_nick_txt, "field 'personalNickTxt'");
    view = finder.findRequiredView(source, R.id.personal_sex_txt, "field 'personalSexTxt'");
    target.personalSexTxt = finder.castView(view, R.id.personal_sex_txt, "field 'personalSexTxt'");
    view = finder.findRequiredView(source, R.id.personal_level_txt, "field 'personalLevelTxt'");
    target.personalLevelTxt = finder.castView(view, R.id.personal_level_txt, "field 'personalLevelTxt'");
    // All five rows share personalOnClick, so that method has to tell them apart, for example by
    // v.getId(), to know which row was tapped.
    view = finder.findRequiredView(source, R.id.personal_avatar_lin, "method 'personalOnClick'");
    // The debouncing wrapper drops a second click that arrives before the first has been handled,
    // so one tap cannot run personalOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.personalOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_nick_lin, "method 'personalOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.personalOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_safe_lin, "method 'personalOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.personalOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_sex_lin, "method 'personalOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.personalOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_address_lin, "method 'personalOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.personalOnClick(v);
      }
    });
  }

  /**
   * The five row containers were never stored in fields, so there is nothing to clear for them
   * here.
   */
  @Override public void unbind(T target) {
    target.personalAvatarImage = null;
    target.personalNickTxt = null;
    target.personalSexTxt = null;
    target.personalLevelTxt = null;
  }
}
