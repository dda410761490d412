/*
 * Static helpers that each throw one exception type and never return normally. Only
 * securityFailure throws a checked exception, and it appends the index's string form to the
 * message.
 */
package errors;

import java.security.GeneralSecurityException;

public final class Failures {
    public static void stateFailure(String message) {
        throw new IllegalStateException(message);
    }

    public static void nullFailure(String message) {
        throw new NullPointerException(message);
    }

    public static void classCastFailure() {
        throw new ClassCastException();
    }

    public static void securityFailure(Object index, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message + index);
    }
}
