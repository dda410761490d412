/*
 * Pairs an image format with an integer size class as one immutable value.
 */
package camera;

public final class SurfaceSpec {
    public final int imageFormat;
    public final int sizeClass;

    public SurfaceSpec(int imageFormat, int sizeClass) {
        this.imageFormat = imageFormat;
        this.sizeClass = sizeClass;
    }
}
