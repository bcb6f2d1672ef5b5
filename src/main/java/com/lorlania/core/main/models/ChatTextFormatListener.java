/*
 * Callback with one method per text style: bold, italic and strikethrough.
 */
package com.lorlania.core.main.models;

public interface ChatTextFormatListener {
    void onBoldTextFormatSelected();

    void onItalicTextFormatSelected();

    void onStrikeThroughTextFormatSelected();
}
