/*
 * A growable char array used to build text. The append overloads copy strings, single chars,
 * unsigned bytes or other buffers after the current content, growing through the same doubling
 * expandCapacity rule as ByteArrayBuffer. size tracks the valid prefix: indexOf, substring,
 * toString and toCharArray read only within it, while charAt and buffer() see the raw array. clear
 * and setLength move size without touching capacity or contents.
 */
package com.vallelia.jio.jiosdk.http;

public final class CharArrayBuffer {
    /**
     * Character codes for carriage return, horizontal tab, line feed and space, the same four
     * chars that isWhitespace tests.
     */
    public static final int CR = 13;
    public static final int HT = 9;
    public static final int LF = 10;
    public static final int SP = 32;
    private char[] data;
    private int size;

    public CharArrayBuffer(int capacity) {
        this.size = 0;
        if (capacity < 0) {
            throw new IllegalArgumentException("Buffer capacity may not be negative");
        }
        this.data = new char[capacity];
    }

    /**
     * Uses the same growth rule as ByteArrayBuffer: the larger of the doubled length and min,
     * copying only the first size chars.
     */
    private void expandCapacity(int min) {
        char[] tmp = new char[Math.max(this.data.length << 1, min)];
        System.arraycopy(this.data, 0, tmp, 0, this.size);
        this.data = tmp;
    }

    public void append(char[] b, int off, int len) {
        if (b != null) {
            if (off >= 0 && off <= b.length) {
                if (len >= 0) {
                    int end = off + len;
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

    public int capacity() {
        return this.data.length;
    }

    /**
     * The index is checked only against the backing array, so positions between size and capacity
     * return old or zero chars instead of throwing.
     */
    public char charAt(int index) {
        return this.data[index];
    }

    /**
     * required counts extra chars beyond the current size, not a total. With length 10, size 8 and
     * required 5, the request exceeds the 2 free slots, so expandCapacity(13) grows the array to
     * max(20, 13) = 20.
     */
    public void ensureCapacity(int required) {
        if (required > this.data.length - this.size) {
            expandCapacity(this.size + required);
        }
    }

    /**
     * Searches [from, to) for ch, raising from to 0 and lowering to to size. On a 12-char buffer,
     * from -3 and to 50 scan indexes 0 to 11; an empty or inverted range returns -1.
     */
    public int indexOf(int ch, int from, int to) {
        int start = from < 0 ? 0 : from;
        int end = to;
        int currentSize = this.size;
        if (end > currentSize) {
            end = currentSize;
        }
        if (start > end) {
            return -1;
        }
        for (int pos = start; pos < end; pos++) {
            if (this.data[pos] == ch) {
                return pos;
            }
        }
        return -1;
    }

    public boolean isFull() {
        return this.size == this.data.length;
    }

    /**
     * Accepts any length up to capacity, so raising size exposes chars the array already held
     * there.
     */
    public void setLength(int len) {
        if (len < 0 || len > this.data.length) {
            throw new IndexOutOfBoundsException();
        }
        this.size = len;
    }

    /**
     * Rejects a negative begin, an end past size, or a begin greater than end. A begin equal to
     * end yields an empty string.
     */
    public String substring(int beginIndex, int endIndex) {
        if (beginIndex < 0) {
            throw new IndexOutOfBoundsException();
        } else if (endIndex > this.size) {
            throw new IndexOutOfBoundsException();
        } else if (beginIndex <= endIndex) {
            return new String(this.data, beginIndex, endIndex - beginIndex);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public char[] toCharArray() {
        char[] b = new char[this.size];
        int len = this.size;
        if (len > 0) {
            System.arraycopy(this.data, 0, b, 0, len);
        }
        return b;
    }

    /**
     * Returns the live backing array, not a copy; only its first length() chars are valid.
     */
    public char[] buffer() {
        return this.data;
    }

    /**
     * Builds a new String from the valid prefix, so later appends do not change a string already
     * returned.
     */
    public String toString() {
        return new String(this.data, 0, this.size);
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

    public int indexOf(int ch) {
        return indexOf(ch, 0, this.size);
    }

    /**
     * A null string is appended as the four chars of "null". No range checks are needed because
     * the whole string is copied.
     */
    public void append(String str) {
        String tmp = str;
        if (tmp == null) {
            tmp = "null";
        }
        int strLen = tmp.length();
        int newSize = this.size + strLen;
        if (newSize > this.data.length) {
            expandCapacity(newSize);
        }
        tmp.getChars(0, strLen, this.data, this.size);
        this.size = newSize;
    }

    /**
     * Uses the other buffer's backing array directly, so off and len are validated against its
     * capacity, not its length.
     */
    public void append(CharArrayBuffer b, int off, int len) {
        if (b != null) {
            append(b.data, off, len);
        }
    }

    /**
     * Appends exactly the other buffer's valid chars, from 0 up to its size.
     */
    public void append(CharArrayBuffer b) {
        if (b != null) {
            append(b.data, 0, b.size);
        }
    }

    public void append(char ch) {
        int newSize = this.size + 1;
        if (newSize > this.data.length) {
            expandCapacity(newSize);
        }
        this.data[this.size] = ch;
        this.size = newSize;
    }

    /**
     * A static test that accepts only space, tab, CR and LF; any other Unicode whitespace returns
     * false.
     */
    public static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\t' || ch == 13 || ch == '\n';
    }

    /**
     * Widens each byte as unsigned, so byte -1 (0xFF) becomes char 255. Validation follows the
     * char overload, and a null array is ignored.
     */
    public void append(byte[] b, int off, int len) {
        if (b != null) {
            if (off >= 0 && off <= b.length) {
                if (len >= 0) {
                    int end = off + len;
                    if (end >= 0 && end <= b.length) {
                        if (len == 0) {
                            return;
                        }
                        int newSize = this.size + len;
                        if (newSize > this.data.length) {
                            expandCapacity(newSize);
                        }
                        int pos = this.size;
                        // Bytes are treated as unsigned values
                        while (pos < newSize) {
                            int value = b[off];
                            this.data[pos] = (char) (value < 0 ? value + 256 : value);
                            pos++;
                            off++;
                        }
                        this.size = newSize;
                        return;
                    }
                }
            }
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Takes the other buffer's full backing byte array, so the range is checked against its
     * capacity.
     */
    public void append(ByteArrayBuffer b, int off, int len) {
        if (b != null) {
            append(b.buffer(), off, len);
        }
    }

    /**
     * Goes through String.valueOf, so null appends "null" and any other object appends its
     * toString() text.
     */
    public void append(Object obj) {
        append(String.valueOf(obj));
    }
}
