/*
 * Holds one raw frame: a byte buffer plus its size and its pixel width and height, all fixed at
 * construction.
 */
package org.galsavik.meet.conference.model;

import org.jetbrains.annotations.NotNull;

public final class VideoFrame {
    @NotNull
    private final byte[] buffer;
    private final int height;
    private final int size;
    private final int width;

    /**
     * Keeps the caller's array itself, so later writes to that array show through getBuffer;
     * nothing here checks size or dimensions against buffer.length.
     */
    public VideoFrame(@NotNull byte[] buffer, int size, int width, int height) {
        this.buffer = buffer;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the stored array, not a copy.
     */
    @NotNull
    public final byte[] getBuffer() {
        return buffer;
    }

    public final int getHeight() {
        return height;
    }

    public final int getSize() {
        return size;
    }

    public final int getWidth() {
        return width;
    }

}
