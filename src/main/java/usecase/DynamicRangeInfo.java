/*
 * Empty class with no fields or methods of its own.
 */
package usecase;

public class DynamicRangeInfo {
}
