// Stand-in for the Easemob chat SDK's TextMessageBody (no registry serves the SDK): the text of a
// message in the in-memory chat.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
