/*
 * Maps wire strings to the two icon brightness values. fromValue requires an exact, case-sensitive
 * match and throws NoSuchFieldException for any other string.
 */
package channels;

public enum IconBrightness {
    DARK("Brightness.dark"),
    LIGHT("Brightness.light");

    private final String value;

    IconBrightness(String value) {
        this.value = value;
    }

    public static IconBrightness fromValue(String value) throws NoSuchFieldException {
        for (IconBrightness item : values()) {
            // A null input matches no value and also ends in the exception.
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new NoSuchFieldException("No such Brightness: " + value);
    }
}
