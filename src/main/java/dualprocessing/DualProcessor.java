/*
 * Subclasses the processor type without adding any fields or methods.
 */
package dualprocessing;

public class DualProcessor extends processing.Processor {
}
