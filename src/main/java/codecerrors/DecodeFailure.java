/*
 * Signals a message that cannot be decoded, as an unchecked exception.
 */
package codecerrors;

public class DecodeFailure extends RuntimeException {
    public DecodeFailure(String message) {
        super(message);
    }
}
