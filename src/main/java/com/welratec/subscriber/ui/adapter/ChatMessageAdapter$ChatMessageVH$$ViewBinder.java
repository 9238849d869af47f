/*
 * Binds the five views of a chat message row to the holder's fields and clears them again. bind
 * finds each view by its resource id in the source, requires it to be present, and casts it into
 * the matching field. unbind sets the same five fields back to null so the holder keeps no view
 * references.
 */
package com.welratec.subscriber.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.subscriber.R;

public class ChatMessageAdapter$ChatMessageVH$$ViewBinder<T extends ChatMessageAdapter.ChatMessageVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a find step and then a cast step. The quoted text names the target field, and
   * ButterKnife uses it in the error it raises when that view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_message_avatar, "field 'chat_message_avatar'");
    target.chat_message_avatar = finder.castView(view, R.id.chat_message_avatar, "field 'chat_message_avatar'");
    view = finder.findRequiredView(source, R.id.chat_message_name, "field 'chat_message_name'");
    target.chat_message_name = finder.castView(view, R.id.chat_message_name, "field 'chat_message_name'");
    view = finder.findRequiredView(source, R.id.chat_message_data, "field 'chatMsgData'");
    target.chatMsgData = finder.castView(view, R.id.chat_message_data, "field 'chatMsgData'");
    view = finder.findRequiredView(source, R.id.chat_message_content, "field 'chatMsgContent'");
    target.chatMsgContent = finder.castView(view, R.id.chat_message_content, "field 'chatMsgContent'");
    view = finder.findRequiredView(source, R.id.chat_message_count, "field 'chat_message_count'");
    target.chat_message_count = finder.castView(view, R.id.chat_message_count, "field 'chat_message_count'");
  }

  /**
   * Mirrors bind field for field. After this runs, every view field is null until bind is called
   * again.
   */
  @Override public void unbind(T target) {
    target.chat_message_avatar = null;
    target.chat_message_name = null;
    target.chatMsgData = null;
    target.chatMsgContent = null;
    target.chat_message_count = null;
  }
}
