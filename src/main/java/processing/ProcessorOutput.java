/*
 * An output whose close call only sets a public closed flag.
 */
package processing;

public class ProcessorOutput {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
