/*
 * Signals a value that cannot be encoded, as an unchecked exception.
 */
package codecerrors;

public class EncodeFailure extends RuntimeException {
    public EncodeFailure(String message) {
        super(message);
    }
}
