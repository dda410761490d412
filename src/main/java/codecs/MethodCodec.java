package codecs;

import app.plugin.MessageHandler;

import java.nio.ByteBuffer;

public interface MethodCodec {
    /** A call is a MessageHandler whose primary is the method name and secondary the arguments. */
    MessageHandler decodeCall(ByteBuffer message);

    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String code, String message, Object details);

    default ByteBuffer encodeError(String message, Object details) {
        return encodeError("error", message, details);
    }
}
