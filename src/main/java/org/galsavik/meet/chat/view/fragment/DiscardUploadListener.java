/*
 * Single no-argument callback that a listener implements to react when an upload is discarded.
 */
package org.galsavik.meet.chat.view.fragment;

public interface DiscardUploadListener {

    public void onDiscard();
}
