// Stand-in for the Easemob chat SDK's EMEventListener (no registry serves the SDK): told by
// com.easemob.chat.EMChatManager of the events it registered for.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
