package camera;

/**
 * A Binding that a handler keeps to reach its target (kind 10: the process-text handler).
 */
public class Relay extends Binding {
    public Relay(int kind, Object target) {
        super(kind, target);
    }
}
