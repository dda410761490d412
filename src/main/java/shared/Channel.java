package shared;

import app.plugin.MessageHandler;

/**
 * A named channel on the messenger. Kind 6 is a method channel, whose handler is a CallHandler;
 * kind 19 a basic message channel, whose handler is a MessageListener.
 */
public final class Channel {
    public Object name;
    public Object codec;
    private final messaging.Messenger messenger;
    private final int kind;

    public Channel(messaging.Messenger messenger, String name, Object codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.kind = kind;
    }

    /** Registers the handler with the messenger under this channel's name; null unregisters. */
    public void setHandler(Object handler) {
        messenger.setMessageHandler((String) name, handler == null ? null : new MessageHandler(kind, this, handler));
    }
}
