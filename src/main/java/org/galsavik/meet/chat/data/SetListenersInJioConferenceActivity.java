/*
 * Callbacks for setting chat flags and adding or removing the upload listener and file.
 */
package org.galsavik.meet.chat.data;

public interface SetListenersInJioConferenceActivity {
    void setPrivateChatDropdownShown();

    void setChatFirstTimeFlag();

    void removeUploadListener();

    void removeUploadedFile();

    void setUploadFileListener();
}
