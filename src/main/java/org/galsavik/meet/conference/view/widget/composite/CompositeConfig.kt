/*
 * Holds the composite conference layout settings as one immutable value: self-view size and
 * margins, speaker and gallery page sizes with basic variants, speaker gallery placement, gallery
 * paging direction and device flags.
 */
package org.galsavik.meet.conference.view.widget.composite

import androidx.recyclerview.widget.RecyclerView

data class CompositeConfig(
    val selfViewportWidth: Int = 80,
    val selfViewportHeight: Int = 80,
    val selfViewportMargins: Int = 16,
    val speakerPageSize: Int = 2,
    val basicSpeakerPageSize: Int = 3,
    val speakerGallerySide: SpeakerGallerySide = SpeakerGallerySide.Bottom,
    val galleryPageSize: Int = 6,
    val basicGalleryPageSize: Int = 4,
    val galleryPageOrientation: GalleryPageOrientation = GalleryPageOrientation.Horizontal,
    val isTablet: Boolean = false,
    val isPortrait: Boolean = true
) {
    /**
     * Each side carries the RecyclerView orientation constant its gallery scrolls in, so a gallery
     * on the left scrolls vertically and one at the bottom scrolls horizontally.
     */
    enum class SpeakerGallerySide(val recyclerOrientation: Int) {
        Left(RecyclerView.VERTICAL), Bottom(RecyclerView.HORIZONTAL)
    }

    enum class GalleryPageOrientation {
        Vertical, Horizontal
    }
}
