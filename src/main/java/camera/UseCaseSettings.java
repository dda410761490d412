/*
 * Extends the map-backed settings reader with a use case's fixed image format, range spec and
 * stream kind. It also names three string keys, for session type, target frame rate and strict
 * frame rate, which callers can pass to the inherited retrieve to read those options.
 */
package camera;

import java.util.Map;

public class UseCaseSettings extends SettingsReader {
    public static final String SESSION_TYPE = "useCase.sessionType";
    public static final String TARGET_FRAME_RATE = "useCase.targetFrameRate";
    public static final String STRICT_FRAME_RATE = "useCase.strictFrameRate";

    private final int imageFormat;
    private final RangeSpec rangeSpec;
    private final int streamKind;

    public UseCaseSettings(int imageFormat, RangeSpec rangeSpec, int streamKind, Map options) {
        super(options);
        this.imageFormat = imageFormat;
        this.rangeSpec = rangeSpec;
        this.streamKind = streamKind;
    }

    public int getImageFormat() {
        return imageFormat;
    }

    public RangeSpec getRangeSpec() {
        return rangeSpec;
    }

    public int getStreamKind() {
        return streamKind;
    }
}
