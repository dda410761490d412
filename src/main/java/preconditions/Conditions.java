/*
 * Throws IllegalArgumentException with the given message when the condition is false.
 */
package preconditions;

public final class Conditions {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
