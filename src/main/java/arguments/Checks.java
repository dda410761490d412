/*
 * Throws IllegalArgumentException with the given message; the method never returns normally.
 */
package arguments;

public final class Checks {
    public static void nullArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
