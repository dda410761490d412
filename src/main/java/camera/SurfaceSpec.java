package camera;

public final class SurfaceSpec {
    public static final RangeSpec DEFAULT_RANGE = new RangeSpec();

    public final int imageFormat;
    public final int sizeClass;

    public SurfaceSpec(int imageFormat, int sizeClass) {
        this.imageFormat = imageFormat;
        this.sizeClass = sizeClass;
    }
}
