package org.galsavik.meet.firebase.firebasetools;

/**
 * ToolsInitializer : Initializing all SDKs, Libraries, etc.
 *
 */

public interface ToolsInitializer {

    /**
     * Initializing SDKs, Libraries
     */
    void initTools();
}
