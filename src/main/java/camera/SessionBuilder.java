/*
 * Collects session settings into a public list in insertion order, keeping duplicates.
 */
package camera;

import java.util.ArrayList;

public class SessionBuilder {
    public final ArrayList sessions = new ArrayList();

    public void add(SessionSettings settings) {
        sessions.add(settings);
    }
}
