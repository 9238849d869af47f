/*
 * Binds one chat row: the time, message text and avatar views are found by id in the source,
 * stored in the holder, and cleared again by unbind. All three lookups are required, so a row
 * layout lacking any of these ids fails at bind time rather than later in the adapter.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity$ChatListAdapter$ViewHolder$$ViewBinder<T extends ChatActivity.ChatListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chat_time, "field 'chatTime'");
        target.chatTime = finder.castView(view, R.id.chat_time, "field 'chatTime'");
        view = finder.findRequiredView(source, R.id.chat_msg, "field 'chatMsg'");
        target.chatMsg = finder.castView(view, R.id.chat_msg, "field 'chatMsg'");
        // headImg is cast to the library type CircleImageView, so the layout must declare that
        // widget for head_img.
        view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    }

    @Override
    public void unbind(T target) {
        target.chatTime = null;
        target.chatMsg = null;
        target.headImg = null;
    }
}
