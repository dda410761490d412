package failures;

/**
 * Raises the plug-in's state failures. Instances also serve as the resize callback of a
 * platform-view call.
 */
public class Reporter {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
