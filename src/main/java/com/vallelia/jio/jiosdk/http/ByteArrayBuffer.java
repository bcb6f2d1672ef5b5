/*
 * A growable byte array used as a write buffer. The append overloads copy bytes, chars or a
 * CharArrayBuffer's backing chars into data, growing it through expandCapacity, while size marks
 * how many leading bytes are valid. Readers either copy the valid bytes with toByteArray, or take
 * the live array from buffer() together with length(), as CountingOutputStream.writeBytes does.
 * clear and setLength only move size, so capacity is kept and old bytes past size stay in the
 * array.
 */
package com.vallelia.jio.jiosdk.http;

public final class ByteArrayBuffer {
    /**
     * Backing storage. Only indexes below size hold appended bytes; the rest is spare capacity.
     */
    private byte[] data;
    private int size;

    /**
     * Capacity 0 is allowed. Because doubling zero still gives zero, the first append then grows
     * the array to exactly the needed length.
     */
    public ByteArrayBuffer(int capacity) {
        this.size = 0;
        if (capacity < 0) {
            throw new IllegalArgumentException("Buffer capacity may not be negative");
        }
        this.data = new byte[capacity];
    }

    /**
     * Grows to the larger of twice the current length and min, copying only the valid prefix. For
     * example, a full array of length 4 that receives one more byte grows to max(8, 5) = 8.
     */
    private void expandCapacity(int min) {
        byte[] tmp = new byte[Math.max(this.data.length << 1, min)];
        System.arraycopy(this.data, 0, tmp, 0, this.size);
        this.data = tmp;
    }

    /**
     * Copies b[off, off+len) after the current content. A null array is ignored rather than
     * rejected, and any bad range throws IndexOutOfBoundsException before anything changes.
     */
    public void append(byte[] b, int off, int len) {
        if (b != null) {
            if (off >= 0 && off <= b.length) {
                if (len >= 0) {
                    int end = off + len;
                    // The check end >= 0 catches off + len wrapping past Integer.MAX_VALUE into a
                    // negative number.
                    if (end >= 0 && end <= b.length) {
                        if (len == 0) {
                            return;
                        }
                        int newSize = this.size + len;
                        if (newSize > this.data.length) {
                            expandCapacity(newSize);
                        }
                        System.arraycopy(b, off, this.data, this.size, len);
                        this.size = newSize;
                        return;
                    }
                }
            }
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Returns the stored byte sign-extended, so a stored 0xFF reads as -1. The index is checked
     * only against the array, not against size.
     */
    public int byteAt(int index) {
        return this.data[index];
    }

    public int capacity() {
        return this.data.length;
    }

    public boolean isFull() {
        return this.size == this.data.length;
    }

    /**
     * Accepts any length up to capacity, so raising size this way exposes whatever bytes the array
     * already held in that range.
     */
    public void setLength(int len) {
        if (len < 0 || len > this.data.length) {
            throw new IndexOutOfBoundsException();
        }
        this.size = len;
    }

    public byte[] toByteArray() {
        byte[] b = new byte[this.size];
        int len = this.size;
        if (len > 0) {
            System.arraycopy(this.data, 0, b, 0, len);
        }
        return b;
    }

    /**
     * Returns the live array, not a copy. Only its first length() bytes are valid, and a later
     * append that grows the buffer replaces it.
     */
    public byte[] buffer() {
        return this.data;
    }

    public void append(int b) {
        int newSize = this.size + 1;
        if (newSize > this.data.length) {
            expandCapacity(newSize);
        }
        this.data[this.size] = (byte) b;
        this.size = newSize;
    }

    public void clear() {
        this.size = 0;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public int length() {
        return this.size;
    }

    /**
     * The range checks match the byte overload. Char 0x00E9 stores byte 0xE9 while 0x20AC stores
     * 0xAC, so only chars up to 0xFF keep their value.
     */
    public void append(char[] b, int off, int len) {
        if (b != null) {
            if (off >= 0 && off <= b.length) {
                if (len >= 0) {
                    int end = off + len;
                    if (end >= 0 && end <= b.length) {
                        if (len == 0) {
                            return;
                        }
                        int newsize = this.size + len;
                        if (newsize > this.data.length) {
                            expandCapacity(newsize);
                        }
                        int pos = this.size;
                        // Each char is narrowed to its low byte
                        while (pos < newsize) {
                            this.data[pos] = (byte) b[off];
                            pos++;
                            off++;
                        }
                        this.size = newsize;
                        return;
                    }
                }
            }
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Passes the other buffer's whole backing array, so off and len are checked against its
     * capacity rather than its length.
     */
    public void append(CharArrayBuffer b, int off, int len) {
        if (b != null) {
            append(b.buffer(), off, len);
        }
    }
}
