// Stand-in for the Flutter engine's accessibility bridge (obfuscated name): only handed around.
package io.flutter.view;

public class n_2 {
}
