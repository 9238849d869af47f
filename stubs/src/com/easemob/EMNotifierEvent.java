// Stand-in for the Easemob chat SDK's EMNotifierEvent (no registry serves the SDK): an event of the
// in-memory chat. getData() is the EMMessage for a new message or a delivery ack, and the
// List<EMMessage> that arrived while logged out for an offline-message event.
package com.easemob;

public class EMNotifierEvent {
    public enum Event {
        EventNewMessage, EventOfflineMessage, EventDeliveryAck, EventReadAck
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
