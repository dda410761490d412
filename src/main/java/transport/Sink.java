/*
 * Marker interface that declares no methods.
 */
package transport;

public interface Sink {
}
