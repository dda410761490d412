/*
 * Turns a Rect into a Size; area multiplies in long so that large sizes don't overflow int.
 */
package geometry;

import android.graphics.Rect;
import android.util.Size;

public final class SizeUtil {
    public static Size sizeOf(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static long area(Size size) {
        return (long) size.getWidth() * size.getHeight();
    }
}
