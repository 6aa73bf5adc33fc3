package tw.com.torrovik.IMAndroidSdk.event;

import tw.com.torrovik.IMAndroidSdk.data.IMData;

/**
 * The events InstantMessageService posts on the default EventBus: a message's send status, the hub
 * connection's status, and an incoming message.
 */
public class ServiceEvent {

    /**
     * status is one of InstantMessageService.MSG_STATUS_*; message is the reason or "".
     */
    public static class MessageStatusEvent {
        public final int status;
        public final String message;

        public MessageStatusEvent(int status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    /**
     * status is one of InstantMessageService.CONNECTION_STATUS_*.
     */
    public static class ConnectionStatusEvent {
        public final int status;
        public final String message;

        public ConnectionStatusEvent(int status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    /**
     * An incoming chat message, with the room's talent, company, company user and job numbers.
     */
    public static class MessageEvent {
        public final IMData data;

        public MessageEvent(IMData data) {
            this.data = data;
        }
    }
}
