/*
 * Marker interface that declares no methods.
 */
package tasks;

public interface TaskListener {
}
