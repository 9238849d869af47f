package com.welratec.subscriber.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.welratec.lib.common.TextViewUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.MyFriendsInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

/**
 * 聊天消息列表适配器
 */
public class ChatMessageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MyFriendsInfo> friends;

    /**
     * Friends start out null, so the list shows no rows until setFriends is called.
     */
    public ChatMessageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null friend list counts as zero rows, so getView never reads it while it is null.
        return friends != null ? friends.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public List<MyFriendsInfo> getFriends() {
        return friends;
    }

    /**
     * This only stores the reference. The caller must call notifyDataSetChanged to redraw.
     */
    public void setFriends(List<MyFriendsInfo> friends) {
        this.friends = friends;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessageVH holder;
        // Rows are recycled. A row is inflated and its holder stored in the tag only once; later
        // binds read the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_message_item, parent, false);
            holder = new ChatMessageVH(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChatMessageVH) convertView.getTag();
        }

        MyFriendsInfo friendInfo = friends.get(position);
        // A null entry leaves the recycled row showing whatever it last held.
        if (friendInfo != null) {
            // 用户头像
            com.bumptech.glide.Glide.with(context)
                    .load(friendInfo.getHead())
                    .crossFade()
                    .into(holder.chat_message_avatar);

            // 用户昵称
            TextViewUtils.setTextOrEmpty(holder.chat_message_name, friendInfo.getNickname());

            // 会话列表
            EMConversation conversation = EMChatManager.getInstance().getConversation(friendInfo.getImUserId());
            // Only the badge visibility changes here; its text is not set.
            if (conversation.getUnreadMsgCount() > 0) { // 有未读消息，显示未读提示
                holder.chat_message_count.setVisibility(View.VISIBLE);
            } else { // 没有未读消息，隐藏未读提示
                holder.chat_message_count.setVisibility(View.GONE);
            }

            // 获取该会话所有消息
            List<EMMessage> emMessageList = conversation.getAllMessages();
            // Time and content both come from the last message in the list. A null or empty list
            // leaves both views unchanged.
            if (emMessageList != null && emMessageList.size() > 0) {
                // 消息时间
                long msgTime = emMessageList.get(emMessageList.size() - 1).getMsgTime(); // lastMessage
                // The message time is taken as epoch milliseconds and wrapped in a Date for
                // DateUtils formatting.
                Date lastMsgDate = new Date(msgTime);
                TextViewUtils.setTextOrEmpty(holder.chatMsgData, DateUtils.getTimestampString(lastMsgDate));
                // 消息content
                String msg = ((TextMessageBody) emMessageList.get(emMessageList.size() - 1).getBody()).getMessage();
                TextViewUtils.setTextOrEmpty(holder.chatMsgContent, msg);
            }
        }
        return convertView;
    }

    /**
     * 聊天消息列表ViewHolder
     */
    class ChatMessageVH {
        /**
         * 用户头像
         */
        @Bind(R.id.chat_message_avatar)
        CircleImageView chat_message_avatar;
        /**
         * 用户昵称
         */
        @Bind(R.id.chat_message_name)
        TextView chat_message_name;
        /**
         * 最后一条消息时间
         */
        @Bind(R.id.chat_message_data)
        TextView chatMsgData;
        /**
         * 聊天消息内容
         */
        @Bind(R.id.chat_message_content)
        TextView chatMsgContent;
        /**
         * 未读消息提示
         */
        @Bind(R.id.chat_message_count)
        TextView chat_message_count;

        /**
         * Fills the annotated fields from rootView through
         * ChatMessageAdapter$ChatMessageVH$$ViewBinder. The holder's views stay null until this
         * runs.
         */
        public ChatMessageVH(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

}
