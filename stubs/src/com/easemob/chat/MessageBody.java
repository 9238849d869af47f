// Stand-in for the Easemob chat SDK's MessageBody (no registry serves the SDK): what
// EMMessage.getBody() returns; callers cast it to TextMessageBody.
package com.easemob.chat;

public abstract class MessageBody {
}
