/*
 * Encodes the outcome of one call with the owning channel's method codec and passes the bytes to
 * the messenger reply. Success and error go through the codec's envelopes, while notImplemented
 * bypasses the codec entirely.
 */
package channels;

import app.plugin.MessageHandler;

import java.nio.ByteBuffer;

/**
 * Answers one method call: owner is the method channel's handler, whose secondary is the channel.
 */
public final class ResultReply {
    private final Object owner;
    private final Object reply;

    public ResultReply(int kind, Object owner, Object reply) {
        this.owner = owner;
        this.reply = reply;
    }

    public void success(Object result) {
        send(codec().encodeSuccess(result));
    }

    public void error(String code, String message, Object details) {
        send(codec().encodeError(code, message, details));
    }

    public void notImplemented() {
        send(null);
    }

    private codecs.MethodCodec codec() {
        // The codec is looked up again on each reply; an owner or channel of another type fails
        // with ClassCastException.
        return (codecs.MethodCodec) ((shared.Channel) ((MessageHandler) owner).secondary).codec;
    }

    private void send(ByteBuffer message) {
        ((messaging.Reply) reply).reply(message);
    }
}
