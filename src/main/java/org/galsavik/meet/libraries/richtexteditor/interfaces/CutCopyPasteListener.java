/*
 * Callbacks for cut, copy and paste; implementers must supply all three.
 */
package org.galsavik.meet.libraries.richtexteditor.interfaces;

import org.jetbrains.annotations.NotNull;

/**
 * Interface that gets track of cut, copy and paste callbacks
 */
public abstract interface CutCopyPasteListener {
    
    public abstract void onCut();
    
    public abstract void onCopy();
    
    public abstract void onPaste();
    
    /**
     * These empty bodies let implementers delegate onCopy and onCut; onPaste has no such helper.
     */
    public static final class DefaultImpls {
        
        public static void onCopy(@NotNull
        CutCopyPasteListener listener) {
        }
        
        public static void onCut(@NotNull
        CutCopyPasteListener listener) {
        }
    }
}
