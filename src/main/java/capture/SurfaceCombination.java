// A plain stand-in for the camera device's supported surface combinations: it holds the device's
// size tables per image format and its frame-rate limit, and gives each new surface its largest
// candidate size; it checks no combination against the device.
package capture;

import android.util.Size;

import camera.SizeTable;
import camera.SpecResult;
import camera.StreamSpec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurfaceCombination {
    private final Map<Integer, SizeTable> tables;
    private final int frameRateLimit;

    public SurfaceCombination(Map<Integer, SizeTable> tables, int frameRateLimit) {
        this.tables = tables;
        this.frameRateLimit = frameRateLimit;
    }

    public SizeTable sizesFor(int imageFormat) {
        return tables.get(imageFormat);
    }

    /** configToSurface maps each new config to its candidate sizes, largest first. */
    public SpecResult resolveSpecs(int sessionType, List attachedSurfaces, Map configToSurface, boolean hasKindTwo, boolean needsSpecialHandling, boolean strict) {
        HashMap newSpecs = new HashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) configToSurface.entrySet()) {
            List sizes = (List) entry.getValue();
            if (!sizes.isEmpty()) {
                newSpecs.put(entry.getKey(), new StreamSpec((Size) sizes.get(0), null, null));
            }
        }
        return new SpecResult(new HashMap(), newSpecs, frameRateLimit);
    }
}
