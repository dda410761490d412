package camera;

import android.graphics.Rect;

import java.util.Map;

public class CameraDetails {
    private final String cameraId;
    private final Rect sensorRect;
    /** Image format to the sizes that the camera gives for it. */
    public final Map outputSizes;

    public CameraDetails(String cameraId, Rect sensorRect, Map outputSizes) {
        this.cameraId = cameraId;
        this.sensorRect = sensorRect;
        this.outputSizes = outputSizes;
    }

    public String getCameraId() {
        return cameraId;
    }

    public Rect getSensorRect() {
        return sensorRect;
    }
}
