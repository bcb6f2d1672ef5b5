package org.galsavik.meet.libraries.richtexteditor.interfaces;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for getting callback from media picker which let us pick media from some media source.
 */
public abstract interface MediaSelectionListener {
    
    /**
     * Receives the Uri chosen in the picker. The annotation rules out null.
     */
    public abstract void onMediaSelected(@NotNull
    Uri selectedMedia);
}
