/*
 * A closed float range that keeps both bounds exactly as given. Its equality, hashing and text
 * form follow the same pattern as the int and char ranges. Emptiness is tested as !(start <= end),
 * so a NaN bound makes the range empty.
 */
package app.range;

public final
class FloatRange2 implements FloatClosedRange {

    public final float endInclusive;
    public final float start;

    public FloatRange2(float f, float f2) {
        this.start = f;
        this.endInclusive = f2;
    }

    /**
     * Compares two boxed values by their float value; the casts throw ClassCastException for
     * arguments that are not Numbers.
     */
    public final boolean lessThanOrEquals(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRange2) {
            if (!isEmpty() || !((FloatRange2) obj).isEmpty()) {
                FloatRange2 floatRange = (FloatRange2) obj;

                // Uses primitive float comparison, so bounds of 0.0f and -0.0f count as equal
                // here.
                if (this.start != floatRange.start || this.endInclusive != floatRange.endInclusive) {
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
        // Hashes the raw bit patterns from floatToIntBits; for example, 1.0f contributes
        // 1065353216.
        return (Float.floatToIntBits(this.start) * 31) + Float.floatToIntBits(this.endInclusive);
    }

    @Override
    public final boolean isEmpty() {
        // The test is written as a negation because NaN fails every comparison, so a range such as
        // NaN..1.0f reports empty.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
