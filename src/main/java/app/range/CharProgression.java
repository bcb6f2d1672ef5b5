package app.range;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CharProgression implements Iterable, KMappedMarker {
    public final char endInclusive;
    public final int step;
    public final char start;

    /**
     * Step is fixed at 1, and the stored end is whatever
     * ProgressionUtilKt.getProgressionLastElement returns for the two bounds and step 1, not the
     * raw second argument.
     */
    public CharProgression(char c, char c2) {
        this.start = c;
        this.endInclusive = (char) ProgressionUtilKt.getProgressionLastElement(c, c2, 1);
        this.step = 1;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new CharProgressionIterator(this.start, this.endInclusive, this.step);
    }
}
