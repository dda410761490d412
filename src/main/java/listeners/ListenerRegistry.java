/*
 * Keeps listeners in a public raw list that callers modify directly.
 */
package listeners;

import java.util.ArrayList;

public class ListenerRegistry {
    public final ArrayList listeners = new ArrayList();
}
