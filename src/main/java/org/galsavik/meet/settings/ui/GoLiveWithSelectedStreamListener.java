package org.galsavik.meet.settings.ui;

import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.settings.model.StreamResponse;

/**
 * Callback for going live with a selected stream.*/

public interface GoLiveWithSelectedStreamListener {
    
    /**
     * @param stream the selected stream, or null
     */
    public void goLive(@Nullable
    StreamResponse stream);
}
