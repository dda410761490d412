package camera;

/**
 * Closes an output that its processor did not take.
 */
public final class Command implements Runnable {
    private final processing.ProcessorOutput output;

    public Command(int kind, processing.ProcessorOutput output) {
        this.output = output;
    }

    @Override
    public void run() {
        output.close();
    }
}
