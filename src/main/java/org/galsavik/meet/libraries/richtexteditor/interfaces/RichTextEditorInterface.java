package org.galsavik.meet.libraries.richtexteditor.interfaces;

/**
 * Interface that track changes on styling buttons
 */
public abstract interface RichTextEditorInterface {
    
    /**
     * Reports all three styles in one call, so a listener can refresh every button at once.
     */
    public abstract void onStyleButtonStateChange(boolean bold, boolean italic, boolean underline);
}
