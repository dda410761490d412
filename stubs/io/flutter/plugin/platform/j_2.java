// Stand-in for the Flutter engine's other platform-view controller (obfuscated name): m0 is its
// channel handler and i0 its touch-intercept flag. It records each call in calls.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public ViewCalls m0;
    public final AccessibilityDelegate Z = new AccessibilityDelegate();
    public boolean i0;
    public List calls = new ArrayList();

    public boolean i(int viewId) {
        return calls.add("j_2.i " + viewId);
    }

    public void j(int viewId) {
        calls.add("j_2.j " + viewId);
    }

    public void l() {
        calls.add("j_2.l");
    }
}
