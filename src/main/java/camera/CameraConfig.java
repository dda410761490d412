/*
 * Reads camera options from a map and names the key for the surface selector.
 */
package camera;

import java.util.Map;

public class CameraConfig extends SettingsReader {
    public static final String SELECTOR = "camera.surfaceSelector";

    public CameraConfig(Map options) {
        super(options);
    }
}
