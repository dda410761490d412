// Stand-in for the Flutter engine's holder of a controller's accessibility bridge (field a).
package io.flutter.plugin.platform;

public class AccessibilityDelegate {
    public io.flutter.view.n_2 a;
}
