/*
 * Background effect modes. Each constant holds one mutable image path, shared by all code using
 * that constant.
 */
package com.lorlania.core.mediaEngine.agora.model;

import org.jetbrains.annotations.Nullable;

public enum VirtualBackgroundType {
    NONE,
    BLUR,
    CUSTOM,
    IMAGE;

    @Nullable
    private String imagePath;

    @Nullable
    public final String getImagePath() {
        return imagePath;
    }

    public final void setImagePath(@Nullable String imagePath) {
        this.imagePath = imagePath;
    }
}
