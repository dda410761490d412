/*
 * Bundles the description of one attached surface into final fields: its surface spec, image
 * format, size, dynamic range, capture types, options, session type, target frame-rate range and a
 * strict frame-rate flag. The constructor stores each argument as given, so the captureTypes list
 * stays shared with the caller and can still change through that reference.
 */
package camera;

import android.util.Range;
import android.util.Size;

import java.util.ArrayList;

public final class AttachedSurface {
    public final SurfaceSpec surfaceSpec;
    public final int imageFormat;
    public final Size size;
    public final usecase.DynamicRangeInfo dynamicRange;
    public final ArrayList captureTypes;
    public final OptionSet options;
    public final int sessionType;
    public final Range targetFrameRate;
    public final boolean strictFrameRate;

    public AttachedSurface(SurfaceSpec surfaceSpec, int imageFormat, Size size, usecase.DynamicRangeInfo dynamicRange, ArrayList captureTypes, OptionSet options, int sessionType, Range targetFrameRate, boolean strictFrameRate) {
        this.surfaceSpec = surfaceSpec;
        this.imageFormat = imageFormat;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureTypes = captureTypes;
        this.options = options;
        this.sessionType = sessionType;
        this.targetFrameRate = targetFrameRate;
        this.strictFrameRate = strictFrameRate;
    }
}
