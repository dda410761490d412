// Stand-in for the Flutter engine's platform-view delegate interface (shipped under this
// obfuscated name); only the calls that the plug-in overrides.
package io.flutter.plugin.platform;

public interface h_2 {
    void j(int viewId);

    boolean i(int viewId);

    void l();

    void d(io.flutter.view.n_2 bridge);
}
