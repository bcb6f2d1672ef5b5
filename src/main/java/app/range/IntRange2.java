/*
 * An int range on IntProgression with value equality, hashing, inclusive containment and a
 * "start..end" text form. Empty ranges are equal to each other and hash to -1. The shared EMPTY
 * instance is built from 1, 0 and step 1.
 */
package app.range;

public final
class IntRange2 extends IntProgression implements ClosedRange {

    public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);
    public IntRange2(int i, int i2, int i3) {
        super(i, i2, i3);
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange2) {
            // Two empty ranges are equal whatever their bounds; otherwise both bounds must match.
            // The step is never compared, so ranges with the same bounds but different steps are
            // equal.
            if (!isEmpty() || !((IntRange2) obj).isEmpty()) {
                IntRange2 intRange = (IntRange2) obj;

                if (this.start != intRange.start || this.endInclusive != intRange.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public final Comparable getStart() {
        return this.start;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2 * 31 + 5 = 67; with large bounds the int arithmetic wraps
        // around.
        return (this.start * 31) + this.endInclusive;
    }

    @Override // app.range.ClosedRange
    public final boolean isEmpty() {
        return this.start > this.endInclusive;
    }

    public final boolean contains(int value) {
        // Both ends are inclusive and the step is ignored: a range from 1 to 10 built with step 3
        // still contains 2.
        return ( this.start <= value && value <= this.endInclusive );
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
