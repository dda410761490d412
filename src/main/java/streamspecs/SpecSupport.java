/*
 * Prepares per-use-case configuration for stream spec selection and tells whether a use case asks
 * for a strict frame rate. collectConfigs pairs each use case's own settings with a fresh fallback
 * reader holding the session's frame rate range and surface selector. isSpecialCase reads one
 * boolean option with false as the default.
 */
package streamspecs;

import android.util.Range;

import camera.CameraConfig;
import camera.SettingsReader;
import camera.UseCaseSettings;

import java.util.HashMap;
import java.util.List;

import usecase.CaptureUseCase;

public final class SpecSupport {
    /** Each use case to its own settings, with the frame rate and selector as fallback. */
    public static HashMap collectConfigs(List useCases, camera.SurfaceSelector selector, capture.DeviceProperties device, Range frameRateRange) {
        HashMap configs = new HashMap();
        for (Object item : useCases) {
            CaptureUseCase useCase = (CaptureUseCase) item;
            HashMap fallback = new HashMap();
            fallback.put(UseCaseSettings.TARGET_FRAME_RATE, frameRateRange);
            fallback.put(CameraConfig.SELECTOR, selector);
            configs.put(useCase, new ConfigPair(useCase.settings, new SettingsReader(fallback)));
        }
        return configs;
    }

    public static boolean isSpecialCase(CaptureUseCase useCase) {
        // Boolean.TRUE.equals makes a null or false value count as not special.
        return Boolean.TRUE.equals(useCase.settings.retrieve(UseCaseSettings.STRICT_FRAME_RATE, Boolean.FALSE));
    }
}
