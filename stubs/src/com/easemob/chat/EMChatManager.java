// Stand-in for the Easemob chat SDK's EMChatManager (no registry serves the SDK): a small chat kept
// in memory in this process. It holds every user's conversations; login picks the current user (an
// empty user or password fails through onError). sendMessage stores the message in the sender's
// conversation and a copy, unread, in the receiver's: if the receiver is the logged-in user the
// listeners hear EventNewMessage (and the new-message broadcast goes out), otherwise the copy waits
// and comes as EventOfflineMessage when the receiver logs in. The sender's listeners then hear
// EventDeliveryAck. Callbacks and events run at once on the calling thread.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    private static final String NEW_MESSAGE_ACTION = "com.easemob.chat.NEW_MESSAGE";

    /** Set by EMChat.init; without it no broadcast is sent. */
    Context context;
    private String currentUser;
    /** user -> (other user -> conversation) */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
    /** user -> messages that came while that user was not logged in */
    private final Map<String, List<EMMessage>> offline = new HashMap<String, List<EMMessage>>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(-1, "empty username or password");
            return;
        }
        currentUser = username;
        callback.onSuccess();
        List<EMMessage> waiting = offline.remove(username);
        if (waiting != null && !waiting.isEmpty()) {
            notify(new EMNotifierEvent(EMNotifierEvent.Event.EventOfflineMessage, waiting));
        }
    }

    /** Conversations are always in memory; nothing to load. */
    public void loadAllConversations() {
    }

    public String getNewMessageBroadcastAction() {
        return NEW_MESSAGE_ACTION;
    }

    /** A listener registered again keeps only its latest event list. */
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        listeners.put(listener, Arrays.asList(events));
    }

    public void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in user's conversation with username, created empty when there is none. */
    public EMConversation getConversation(String username) {
        return conversation(currentUser, username);
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (currentUser == null || message.to == null || message.to.isEmpty()) {
            callback.onError(-1, currentUser == null ? "not logged in" : "no receiver");
            return;
        }
        message.from = currentUser;
        message.msgTime = System.currentTimeMillis();
        EMMessage received = message.receivedCopy();
        if (!message.to.equals(currentUser)) {
            conversation(currentUser, message.to).messages.add(message);
        }
        conversation(message.to, message.from).messages.add(received);
        callback.onSuccess();
        if (message.to.equals(currentUser)) {
            notify(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, received));
            if (context != null) {
                context.sendBroadcast(new Intent(NEW_MESSAGE_ACTION).putExtra("from", message.from));
            }
        } else {
            List<EMMessage> waiting = offline.get(message.to);
            if (waiting == null) offline.put(message.to, waiting = new ArrayList<EMMessage>());
            waiting.add(received);
        }
        notify(new EMNotifierEvent(EMNotifierEvent.Event.EventDeliveryAck, message));
    }

    private EMConversation conversation(String user, String other) {
        Map<String, EMConversation> userConversations = conversations.get(user);
        if (userConversations == null) conversations.put(user, userConversations = new HashMap<String, EMConversation>());
        EMConversation conversation = userConversations.get(other);
        if (conversation == null) userConversations.put(other, conversation = new EMConversation());
        return conversation;
    }

    private void notify(EMNotifierEvent event) {
        for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : new ArrayList<Map.Entry<EMEventListener, List<EMNotifierEvent.Event>>>(listeners.entrySet())) {
            if (entry.getValue().contains(event.getEvent())) entry.getKey().onEvent(event);
        }
    }
}
