/*
 * Declares an empty interface with no methods to implement.
 */
package keyevents;

public interface Responder {
}
