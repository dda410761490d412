/*
 * Holds a stream's resolution, dynamic range and options in final fields, plus one shared Range
 * from 0 to 0 named UNSPECIFIED_RANGE.
 */
package camera;

import android.util.Range;
import android.util.Size;

public final class StreamSpec {
    public static final Range UNSPECIFIED_RANGE = new Range(0, 0);

    public final Size resolution;
    public final usecase.DynamicRangeInfo dynamicRange;
    public final OptionSet options;

    public StreamSpec(Size resolution, usecase.DynamicRangeInfo dynamicRange, OptionSet options) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.options = options;
    }
}
