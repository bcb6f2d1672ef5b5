/*
 * Callbacks for a background-image gallery: selecting an image at a position, adding an image from
 * the gallery, and deleting an image given the list and its index.
 */
package org.galsavik.meet.libraries.blur;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ChangeBackgroundTileClickListener {
    void onImageClick(@NotNull ChangeBackgroundGalleryPathModel path,
                      int position);

    void onAddImageFromGallery();

    void onDeleteImage(@NotNull ArrayList<ChangeBackgroundGalleryPathModel> imageList,
                       int position);
}
