/*
 * Walks chars from a start to a final element by a fixed step and returns each one as a boxed
 * Character from next. hasNext is decided once in the constructor and cleared only when the final
 * element is handed out, so iteration ends on exact equality with finalElement rather than on a
 * bounds check each call.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class CharProgressionIterator implements Iterator, KMappedMarker {
    public boolean hasNext;
    public int next;
    public final int step;

    public CharProgressionIterator(char c2, char c3, int i) {
        this.step = i;
        this.finalElement = c3;
        boolean z = true;
        // With a positive step, a start above the end means there are no elements; with a zero or
        // negative step, a start below the end means the same. For example, ('c', 'a', 1) gives
        // hasNext false.
        if (i > 0 ? Intrinsics.compare(c2, c3) > 0 : Intrinsics.compare(c2, c3) < 0) {
            z = false;
        }
        this.hasNext = z;
        // When there are no elements, next is parked on the final element, so the first nextChar
        // call takes the equality branch and throws.
        this.next = !z ? (int) c3 : (int) c2;
    }

    @Override // java.util.Iterator
    public void remove() {
        throwUnsupported();
        // throwUnsupported always throws, so remove never returns and this throw null is never
        // reached.
        throw null;
    }

    public final Object nextChar() {
        int i = this.next;
        // Handing out finalElement ends iteration, and any later call finds hasNext false and
        // throws NoSuchElementException. The step must land exactly on finalElement, or next keeps
        // advancing past it.
        if (i == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + i;
        }
        return Character.valueOf((char) i);
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override // java.util.Iterator
    public Object next() {
        return nextChar();
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final int finalElement;
}
