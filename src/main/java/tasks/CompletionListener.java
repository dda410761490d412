/*
 * Single-method interface whose method receives a PendingTask.
 */
package tasks;

public interface CompletionListener {
    void unregisterListener(PendingTask task);
}
