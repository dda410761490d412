// Stand-in for the engine's side of the binary messenger: it keeps one handler per channel name
// and, in the host's part, delivers a message to a channel and hands back the reply it receives.
package messaging;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class EngineMessenger implements Messenger {
    public final HashMap handlers = new HashMap();

    @Override
    public void setMessageHandler(String channel, codecs.InboundHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The reply, or null when no handler is registered or the message was not handled. */
    public ByteBuffer send(String channel, ByteBuffer message) {
        codecs.InboundHandler handler = (codecs.InboundHandler) handlers.get(channel);
        ByteBuffer[] reply = new ByteBuffer[1];
        if (handler != null) {
            handler.handleMessage(message, answer -> reply[0] = answer);
        }
        return reply[0];
    }
}
