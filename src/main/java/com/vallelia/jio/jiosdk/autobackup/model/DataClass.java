/*
 * Maps each media category to the MediaStore content URIs that are queried for it; getContentUris
 * hands back the array the constant was built with.
 */
package com.vallelia.jio.jiosdk.autobackup.model;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * This enum contains content Class type which is categorized with content uris to
 * access the respective content.
 */

public enum DataClass {

    Images(new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI,MediaStore.Images.Media.INTERNAL_CONTENT_URI}),
    Video(new Uri[]{MediaStore.Video.Media.EXTERNAL_CONTENT_URI,MediaStore.Video.Media.INTERNAL_CONTENT_URI}),
    Audio(new Uri[]{MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,MediaStore.Audio.Media.INTERNAL_CONTENT_URI}),
    /**
     * Document uses the generic Files table instead of one media table, under three volume names.
     */
    Document(new Uri[]{MediaStore.Files.getContentUri("external"),
            MediaStore.Files.getContentUri("internal"),
            MediaStore.Files.getContentUri("phoneStorage")});

    private Uri[] mContentUris;

    DataClass(Uri[] contentUris) {
        mContentUris = contentUris;
    }

    /**
     * Returns the enum's own array rather than a copy, so writing into it changes the URIs every
     * later caller sees.
     */
    public Uri[] getContentUris() {
        return mContentUris;
    }


}
