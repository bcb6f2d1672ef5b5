/*
 * A read-only view of a range's two bounds as Comparable, plus a test for emptiness.
 */
package app.range;

public interface ClosedRange {
    Comparable getEndInclusive();

    Comparable getStart();

    boolean isEmpty();
}
