/*
 * Declares an empty class with no fields or methods of its own.
 */
package engine;

public class EngineState {
}
