/*
 * Declares two callbacks: one for an error and one for a value.
 */
package futures;

public interface ResultCallback {
    void onFailure(Throwable error);

    /** The success callback. */
    void handleCloseRequest(Object value);
}
