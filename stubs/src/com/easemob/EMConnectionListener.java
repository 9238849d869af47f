// Stand-in for the Easemob chat SDK's EMConnectionListener (no registry serves the SDK). The
// in-memory chat has no connection, so nothing calls it; ui/util/ChatManager implements it.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
