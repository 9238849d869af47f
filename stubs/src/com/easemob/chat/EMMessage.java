// Stand-in for the Easemob chat SDK's EMMessage (no registry serves the SDK): a message of the
// in-memory chat. createSendMessage/setReceipt/addBody build one for EMChatManager.sendMessage,
// which fills in the sender and the time.
package com.easemob.chat;

public class EMMessage {
    public enum Type {
        TXT
    }

    /** Only single chats are made here; the other types are for callers' comparisons. */
    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    final Type type;
    final ChatType chatType = ChatType.Chat;
    String from;
    String to;
    long msgTime;
    MessageBody body;
    boolean unread;

    EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    /** The copy that the receiver's conversation keeps: same content, unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type);
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.body = body;
        copy.unread = true;
        return copy;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public MessageBody getBody() {
        return body;
    }
}
