/*
 * Connects five views in the account detail layout to the fragment's fields by resource id, and
 * clears them again. bind finds each required view and, where the field has a narrower type, casts
 * it before assigning. unbind sets all five fields to null. The fragment's onDestroyView reaches
 * it through ButterKnife.unbind, and the fragment's load callbacks treat a null pull layout as a
 * sign that this has happened.
 */
package com.welratec.subscriber.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * MyAccountInfoFragment的ButterKnife的注解类
 */
public class MyAccountInfoFragment$$ViewBinder<T extends MyAccountInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_count_ptr, "field 'my_count_ptr'");
        target.my_count_ptr = (PtrFrameLayout) finder.castView(view, R.id.my_count_ptr, "field 'my_count_ptr'");
        // The field named accountInfo_view is bound from the myacount_view id, and the description
        // string uses the field name.
        view = finder.findRequiredView(source, R.id.myacount_view, "field 'accountInfo_view'");
        // No cast is needed because the field is declared as a plain View.
        target.accountInfo_view = view;
        view = finder.findRequiredView(source, R.id.spider_money_text, "field 'accountInfoMoney_txt'");
        target.accountInfoMoney_txt = (TextView) finder.castView(view, R.id.spider_money_text, "field 'accountInfoMoney_txt'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.accountinfo_content, "field 'accountinfo_content'");
        target.accountinfo_content = (LinearLayout) finder.castView(view, R.id.accountinfo_content, "field 'accountinfo_content'");
    }

    /**
     * After this runs, the fragment's callbacks see my_count_ptr as null and return early.
     */
    @Override
    public void unbind(T target) {
        target.my_count_ptr = null;
        target.accountInfo_view = null;
        target.accountInfoMoney_txt = null;
        target.listView = null;
        target.accountinfo_content = null;
    }
}
