/*
 * Empty concrete class with no fields or methods of its own.
 */
package transport;

public class Source {
}
