package keyevents;

import java.util.HashMap;

public class EmbedderResponder implements Responder {
    /** Pressed physical keys mapped to their logical keys. */
    public final HashMap pressedKeys = new HashMap();
}
