// Stand-in for the Easemob chat SDK's EMCallBack (no registry serves the SDK): the result of a
// login or a send in the in-memory chat of com.easemob.chat.EMChatManager.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
