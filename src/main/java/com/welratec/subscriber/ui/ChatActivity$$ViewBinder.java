/*
 * Wires the chat screen's message list, input box and layout into the target's fields, and hooks
 * the send button to sendMessage through a debounced listener. unbind clears the three fields but
 * leaves the listener in place.
 */
package com.welratec.subscriber.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.subscriber.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chat_listview, "field 'chatListView'");
        target.chatListView = finder.castView(view, R.id.chat_listview, "field 'chatListView'");
        view = finder.findRequiredView(source, R.id.chat_input_edit, "field 'chat_input_edit'");
        target.chat_input_edit = finder.castView(view, R.id.chat_input_edit, "field 'chat_input_edit'");
        view = finder.findRequiredView(source, R.id.chat_layout, "field 'chat_layout'");
        target.chat_layout = finder.castView(view, R.id.chat_layout, "field 'chat_layout'");
        // The send button is not kept in a field; it is found only to attach the click handler.
        // The handler passes the tapped view to sendMessage, and the debounce keeps a quick double
        // tap from calling it twice.
        view = finder.findRequiredView(source, R.id.chat_send_btn, "method 'sendMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendMessage(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.chatListView = null;
        target.chat_input_edit = null;
        target.chat_layout = null;
    }
}
