package shared;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * A value and an extra. As the camera's size sorter, value is the camera's CameraDetails and extra
 * its sensor Size, or null when that is unknown.
 */
public class StateHolder {
    public Object value;
    public Object extra;

    public StateHolder(Object value, Object extra) {
        this.value = value;
        this.extra = extra;
    }

    /** The camera's sizes for the settings' format that fit in the sensor, largest area first. */
    public List resolve(camera.UseCaseSettings settings) {
        Size sensor = (Size) extra;
        ArrayList sizes = new ArrayList();
        List given = (List) ((camera.CameraDetails) value).outputSizes.get(settings.getImageFormat());
        if (given != null) {
            for (Object item : given) {
                Size size = (Size) item;
                if (sensor == null || (size.getWidth() <= sensor.getWidth() && size.getHeight() <= sensor.getHeight())) {
                    sizes.add(size);
                }
            }
        }
        sizes.sort((a, b) -> Long.compare(geometry.SizeUtil.area((Size) b), geometry.SizeUtil.area((Size) a)));
        return sizes;
    }
}
