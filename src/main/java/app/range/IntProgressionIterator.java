/*
 * The primitive-int form of the char progression iterator. hasNext is fixed in the constructor
 * from the sign of the step and the order of the bounds. nextInt then walks by step until it
 * returns the final element, and throws on any call after that.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public boolean hasNext;
    public int next;
    public final int step;
    public final int finalElement;

    public IntProgressionIterator(int i, int i2, int i3) {
        this.step = i3;
        this.finalElement = i2;
        boolean z = true;
        if (i3 > 0 ? i > i2 : i < i2) {
            z = false;
        }
        this.hasNext = z;
        // When there are no elements, next is parked on the final element, so the first nextInt
        // call throws.
        this.next = !z ? i2 : i;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        if (i == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            // For example, (1, 7, 3) yields 1, 4, 7; after 7 is returned, hasNext is false.
            this.next = this.step + i;
        }
        return i;
    }
}
