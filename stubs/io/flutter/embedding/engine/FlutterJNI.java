// Stand-in for the Flutter engine's native interface: it answers whether surface control is on
// from a field that the host sets.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean surfaceControlEnabled;

    public boolean IsSurfaceControlEnabled() {
        return surfaceControlEnabled;
    }
}
