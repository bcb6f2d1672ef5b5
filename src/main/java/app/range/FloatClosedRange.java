/*
 * A sub-interface of ClosedRange for float bounds that adds no methods of its own.
 */
package app.range;

public interface FloatClosedRange extends ClosedRange {
}
