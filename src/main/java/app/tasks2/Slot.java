/*
 * Immutable record of an index, a count, an int of flags and an arbitrary payload, with no range
 * checks.
 */
package app.tasks2;

public final class Slot {
    public final int index;
    public final int count;
    public final int flags;
    public final Object payload;
    public Slot(int index, int count, int flags, Object payload) {
        this.index = index;
        this.count = count;
        this.flags = flags;
        this.payload = payload;
    }
}
