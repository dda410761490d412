package quirks;

import java.util.HashMap;

public final class QuirkStore {
    /** Quirk class to the device's instance of it. */
    public static final HashMap quirks = new HashMap();
}
