// Stand-in for one of the Flutter engine's platform-view controllers (obfuscated name). It records
// each call in calls, which a host may share with the other stand-ins to see the order of calls.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public io.flutter.embedding.engine.FlutterJNI V;
    public ViewCalls f0;
    public registry.ViewRegistry S;
    public final AccessibilityDelegate X = new AccessibilityDelegate();
    public List calls = new ArrayList();

    public void j(int viewId) {
        calls.add("i_2.j " + viewId);
    }

    public void l() {
        calls.add("i_2.l");
    }
}
