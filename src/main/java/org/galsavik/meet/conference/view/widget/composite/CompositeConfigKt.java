/*
 * Public constants shared by the composite layouts: a tile id string, fixed margin and height
 * values, and page, row and stream-quality limits for the gallery and speaker layouts.
 */
package org.galsavik.meet.conference.view.widget.composite;

import org.jetbrains.annotations.NotNull;

public final class CompositeConfigKt {
    @NotNull
    public static final String GALLERY_SIZE_TILE_ID = "GallerySizeTileId";

    public static final int TILES_MARGIN = 8;

    public static final int REACTIONS_PANEL_HEIGHT = 200;

    public static final int PAGER_BOTTOM_MARGIN = 80;

    /**
     * The basic layouts keep their own page sizes, 3 and 4, so changing these values leaves them
     * unchanged.
     */
    public static final int GALLERY_PAGE_SIZE = 6;

    public static final int MAX_USERS_LANDSCAPE_ROW_COUNT = 3;

    public static final int MAX_GALLERY_USERS_FOR_HIGH_QUALITY_STREAM = 2;

    public static final int SPEAKER_PAGE_SIZE = 2;

    public static final int MAX_PAGE_ALLOWED = 3;

    public static final int BASIC_SPEAKER_PAGE_SIZE = 3;

    public static final int BASIC_GALLERY_PAGE_SIZE = 4;

}
