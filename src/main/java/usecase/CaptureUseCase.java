/*
 * A use case that keeps its settings and an optionally assigned stream spec. It can build combined
 * settings that lay its primary options over fallback ones.
 */
package usecase;

import camera.SettingsReader;
import camera.UseCaseSettings;

import java.util.HashMap;

public class CaptureUseCase {
    public final UseCaseSettings settings;
    public camera.StreamSpec attachedSpec;

    public CaptureUseCase(UseCaseSettings settings) {
        this.settings = settings;
    }

    /** Primary's format, range and stream kind, with fallback's options overlaid by primary's. */
    public UseCaseSettings mergeSettings(camera.CameraDetails cameraDetails, UseCaseSettings primary, SettingsReader fallback) {
        // Copying the fallback first lets putAll give primary's options the win on shared keys.
        HashMap options = new HashMap(fallback.options);
        options.putAll(primary.options);
        return new UseCaseSettings(primary.getImageFormat(), primary.getRangeSpec(), primary.getStreamKind(), options);
    }
}
