package processing;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class Processor {
    public final AtomicBoolean released = new AtomicBoolean();
    public final ArrayList outputs = new ArrayList();

    /** Runs the task, or onRejected once the processor is released. */
    public void submit(Runnable task, Runnable onRejected) {
        (released.get() ? onRejected : task).run();
    }
}
