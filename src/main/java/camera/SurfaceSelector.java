/*
 * Exposes one shared default instance of an otherwise empty selector class.
 */
package camera;

public class SurfaceSelector {
    public static final SurfaceSelector DEFAULT = new SurfaceSelector();
}
