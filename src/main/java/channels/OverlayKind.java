/*
 * Maps wire strings to the two overlay kinds. fromValue requires an exact, case-sensitive match
 * and throws NoSuchFieldException for any other string.
 */
package channels;

public enum OverlayKind {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    private final String value;

    OverlayKind(String value) {
        this.value = value;
    }

    public static OverlayKind fromValue(String value) throws NoSuchFieldException {
        for (OverlayKind item : values()) {
            // A null input matches no kind and also ends in the exception.
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new NoSuchFieldException("No such SystemUiOverlay: " + value);
    }
}
