/*
 * Shows one conversation and sends text messages through the Easemob chat SDK. onCreate reads the
 * target and title from the intent and calls refreshMessages. That method copies every message of
 * the target's conversation into the adapter and marks them read. sendMessage clears the input and
 * sends asynchronously. The SDK callbacks then post back to the UI thread to refresh the list or
 * to restore the text and show a failure toast.
 */
package com.welratec.subscriber.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.welratec.subscriber.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 与一位好友（或店家）的聊天页：显示会话消息，输入文字发送。
 */
public class ChatActivity extends BaseActivity {
    private static final String EXTRA_TARGET = "chatTarget";
    private static final String EXTRA_TITLE = "chatTitle";

    ListView chatListView;
    EditText chat_input_edit;
    View chat_layout;

    /**
     * Conversation id read from the intent; the conversation lookup and every outgoing message use
     * it.
     */
    private String target;
    private ChatListAdapter adapter;

    public static void start(Context context, String target, String extra, String head, String title) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_TARGET, target);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        target = getIntent().getStringExtra(EXTRA_TARGET);
        setNaviTitle(getIntent().getStringExtra(EXTRA_TITLE));
        adapter = new ChatListAdapter();
        chatListView.setAdapter(adapter);
        refreshMessages();
    }

    private void refreshMessages() {
        EMConversation conversation = EMChatManager.getInstance().getConversation(target);
        // Copies the messages into a new ArrayList, so the adapter holds its own list rather than
        // the SDK's.
        adapter.messages = new ArrayList<EMMessage>(conversation.getAllMessages());
        // Runs on each refresh, so opening the page or completing a send marks the whole
        // conversation read.
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
    }

    void sendMessage(View view) {
        // The text is trimmed, so input of only spaces is not sent.
        final String text = chat_input_edit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setReceipt(target);
        message.addBody(new TextMessageBody(text));
        // The input is cleared before sending. The text stays in the final local so a failed send
        // can put it back.
        chat_input_edit.setText("");
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The SDK callback hands its work to the UI thread, because the adapter and the
                // views must be touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Restores the failed text only if the box is still empty, so anything
                        // typed since is kept.
                        if (TextUtils.isEmpty(chat_input_edit.getText())) {
                            chat_input_edit.setText(text);
                            chat_input_edit.setSelection(text.length());
                        }
                        Toast.makeText(ChatActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    class ChatListAdapter extends BaseAdapter {
        List<EMMessage> messages = new ArrayList<EMMessage>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.chat_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            EMMessage message = messages.get(position);
            // Formats the message timestamp as month-day and hour:minute.
            holder.chatTime.setText(DateFormat.format("MM-dd HH:mm", message.getMsgTime()));
            // Reads each body as a TextMessageBody, matching the text messages this page sends.
            holder.chatMsg.setText(((TextMessageBody) message.getBody()).getMessage());
            return convertView;
        }

        class ViewHolder {
            TextView chatTime;
            TextView chatMsg;
            ImageView headImg;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
