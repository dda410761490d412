package surfaceconfigs;

import android.util.Size;

import camera.SizeTable;
import camera.SurfaceSpec;

public final class SurfaceConfigs {
    /** The surface's size class is the index of the first limit whose area holds the size. */
    public static SurfaceSpec transform(int imageFormat, Size size, SizeTable table, int sessionType, camera.ConfigSource source, camera.RangeSpec rangeSpec) {
        int sizeClass = 0;
        while (sizeClass < table.limits.size() && geometry.SizeUtil.area(table.limits.get(sizeClass)) < geometry.SizeUtil.area(size)) {
            sizeClass++;
        }
        return new SurfaceSpec(imageFormat, sizeClass);
    }
}
