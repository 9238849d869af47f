/*
 * Displays label and value rows for one BkMsgInfo passed in the arguments. newInstance stores the
 * object under MSG_KEY. onCreateView binds the container, reads the object back and calls
 * populateInfo, which adds one row through addInfoRow for each non-empty field in a fixed order.
 */
package com.welratec.subscriber.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.StringUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.BkMsgInfo;

public class PublicInfoFragment extends BaseFragment {

      public static final String MSG_KEY = "msg";

    /**
     * The object goes in as Serializable, so BkMsgInfo has to implement Serializable.
     */
    public static PublicInfoFragment newInstance(BkMsgInfo bkInfo) {
        PublicInfoFragment fragment = new PublicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MSG_KEY, bkInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without a parent, so layout_ attributes on the layout's root are not applied.
        // Binding has to come before populateInfo, which adds rows to public_info.
        View rootView = inflater.inflate(R.layout.fragment_public_nfo, null);
        ButterKnife.bind(this, rootView);
        BkMsgInfo info = (BkMsgInfo)getArguments().getSerializable(MSG_KEY);
        populateInfo(info);
        return rootView;
    }

    /**
     * Container the rows are appended to; filled by the ViewBinder and set to null again on
     * unbind.
     */
    @Bind(R.id.public_info)
            LinearLayout public_info;

    /**
     * A null info adds nothing. Each of the twelve fields adds a row unless StringUtils.isEmpty
     * reports it empty, so rows keep the order written here, with gaps closed. Example: if only
     * getZbdw and getIsbn hold values, two rows appear, the R.string.sponsor row first.
     */
    public void populateInfo(BkMsgInfo info) {
        if (info!=null){
            if (!StringUtils.isEmpty(info.getZbdw())){
                addInfoRow(getString(R.string.sponsor), info.getZbdw());
            }
            if (!StringUtils.isEmpty(info.getChkrq())){
                addInfoRow(getString(R.string.uu), info.getChkrq());
            }
            if (!StringUtils.isEmpty(info.getCbzq())){
                addInfoRow(getString(R.string.namely), info.getCbzq());
            }
            if (!StringUtils.isEmpty(info.getYfdh())){
                addInfoRow(getString(R.string.postal_num), info.getYfdh());
            }
            if (!StringUtils.isEmpty(info.getCkrq())){
                addInfoRow(getString(R.string.date_publication), info.getCkrq());
            }
            if (!StringUtils.isEmpty(info.getFxl())){
                addInfoRow(getString(R.string.circulation), info.getFxl());
            }
            if (!StringUtils.isEmpty(info.getGntykh())){
                addInfoRow(getString(R.string.issues), info.getGntykh());
            }
            if (!StringUtils.isEmpty(info.getBjcb())){
                addInfoRow(getString(R.string.publication), info.getBjcb());
            }
            if (!StringUtils.isEmpty(info.getZz())){
                addInfoRow(getString(R.string.zz), info.getZz());
            }
            if (!StringUtils.isEmpty(info.getYz())){
                addInfoRow(getString(R.string.yz), info.getYz());
            }
            if (!StringUtils.isEmpty(info.getCc())){
                addInfoRow(getString(R.string.cc), info.getCc());
            }
            if (!StringUtils.isEmpty(info.getIsbn())){
                addInfoRow(getString(R.string.ib), info.getIsbn());
            }
        }
    }

    /**
     * Builds one full-width row 80 pixels tall, with the label at the top left and the value
     * pinned to the right edge, then appends it to public_info. Colors are read from resources
     * only while isAdded() is true, because getResources needs an attached fragment; otherwise the
     * default text colors stay.
     */
    private void addInfoRow(String param, String value) {
        RelativeLayout layout = new RelativeLayout(getContext());
        TextView txtName = new TextView(getContext());
        TextView txtValue = new TextView(getContext());
        txtName.setText(param);
        if (isAdded()) {
            txtName.setTextColor(getResources().getColor(R.color.editor_hint_color));
        }
        txtValue.setText(value);
        if (isAdded()) {
            txtValue.setTextColor(getResources().getColor(R.color.user_txt_color));
        }
        ViewGroup.MarginLayoutParams rp = new ViewGroup.MarginLayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, 80);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, 80);
        RelativeLayout.LayoutParams pramValue = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        pramValue.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        txtValue.setLayoutParams(pramValue);
        layout.setLayoutParams(params);
        layout.addView(txtName);
        layout.addView(txtValue);
        public_info.addView(layout);
    }


    @Override
    public void onDestroy() {
        // ButterKnife.unbind sets public_info back to null through the generated ViewBinder.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
