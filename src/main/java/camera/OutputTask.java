/*
 * Defers adding an output to its processor's output list until run is called, so the add happens
 * on whichever thread runs the task.
 */
package camera;

/**
 * Hands an output to its processor.
 */
public final class OutputTask implements Runnable {
    private final processing.Processor processor;
    private final processing.ProcessorOutput output;

    public OutputTask(int kind, processing.Processor processor, processing.ProcessorOutput output) {
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        processor.outputs.add(output);
    }
}
