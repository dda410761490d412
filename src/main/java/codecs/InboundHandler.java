/*
 * Receives a raw message buffer together with the reply that answers it.
 */
package codecs;

import java.nio.ByteBuffer;

public interface InboundHandler {
    void handleMessage(ByteBuffer message, messaging.Reply reply);
}
