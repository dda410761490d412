/*
 * Declares an empty options class with no fields or methods.
 */
package availability;

public class AvailabilityOptions {
}
