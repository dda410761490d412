package messaging;

/**
 * The engine's binary messenger: one handler per channel name.
 */
public interface Messenger {
    void setMessageHandler(String channel, codecs.InboundHandler handler);
}
