/*
 * Stores the two sex radio buttons and their radio group from the source in the target's fields,
 * and unbind nulls them. No listeners are attached here, so reacting to a selection is not wired
 * in this binder.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class ChooseSexActivity$$ViewBinder<T extends ChooseSexActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.man_sex, "field 'man_sex'");
        target.man_sex = finder.castView(view, R.id.man_sex, "field 'man_sex'");
        view = finder.findRequiredView(source, R.id.woman_sex, "field 'woman_sex'");
        target.woman_sex = finder.castView(view, R.id.woman_sex, "field 'woman_sex'");
        // The group is looked up after its buttons, and the field sex_select comes from the id
        // sex_radio_group.
        view = finder.findRequiredView(source, R.id.sex_radio_group, "field 'sex_select'");
        target.sex_select = finder.castView(view, R.id.sex_radio_group, "field 'sex_select'");
    }

    @Override
    public void unbind(T target) {
        target.man_sex = null;
        target.woman_sex = null;
        target.sex_select = null;
    }
}
