/*
 * A closed char range built on CharProgression with step 1, adding value equality, hashing and a
 * "start..end" text form. All empty ranges are equal to each other and hash to -1, whatever their
 * bounds.
 */
package app.range;

import kotlin.jvm.internal.Intrinsics;

public final class CharRange extends CharProgression implements ClosedRange {
    static {
        // Builds a range from (char) 1 to (char) 0 when the class is initialised and keeps no
        // reference to it.
        new CharRange((char) 1, (char) 0);
    }

    public CharRange(char c2, char c3) {
        super(c2, c3);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            // Two empty ranges are equal without their bounds being checked; otherwise start and
            // end must both match.
            if (!isEmpty() || !((CharRange) obj).isEmpty()) {
                CharRange charRange = (CharRange) obj;

                if (this.start != charRange.start || this.endInclusive != charRange.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 'a'..'c' hashes to 97 * 31 + 99 = 3106.
        return (this.start * 31) + this.endInclusive;
    }

    @Override // app.range.ClosedRange
    public boolean isEmpty() {
        return Intrinsics.compare(this.start, endInclusive) > 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }

    @Override // app.range.ClosedRange
    public Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override // app.range.ClosedRange
    public Comparable getStart() {
        return this.start;
    }
}
