// Stand-in for CameraX's device quirk of this name (CameraX is not served here): it carries no
// behaviour, a quirk's presence in the quirk store being what counts.
package androidx.camera.core.internal.compat.quirk;

public class PreviewGreenTintQuirk {
}
