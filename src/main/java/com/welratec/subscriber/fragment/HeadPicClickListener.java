/*
 * Click handler for the head picture: each tap shows a list dialog titled with the change-picture
 * text, with items from the picture-source array. PicSourceDialogListener handles the chosen item
 * by calling back into this same fragment.
 */
package com.welratec.subscriber.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welratec.subscriber.R;
import com.welratec.subscriber.util.NotificationUtils;

class HeadPicClickListener implements View.OnClickListener{
    final PersonFragment personFragment;
    HeadPicClickListener(PersonFragment fragment){
        personFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);	
        String title = personFragment.getString(R.string.change_head_img);
        String[] items = personFragment.getResources().getStringArray(R.array.get_headpic_method);
        DialogInterface.OnClickListener listener = new PicSourceDialogListener(this);
        NotificationUtils.showListDialog(personFragment.getActivity(), title, items, listener);
    }
}
