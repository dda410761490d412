package messaging;

import java.nio.ByteBuffer;

public interface Reply {
    /** A null reply means the message was not handled. */
    void reply(ByteBuffer reply);
}
