/*
 * Interface that the fragment component implements so that Hilt_WhiteBoardFragment.inject can fill
 * in a WhiteBoardFragment's injected fields.
 */
package org.galsavik.meet.whiteboard.ui;

public interface WhiteBoardFragment_GeneratedInjector {
    void injectWhiteBoardFragment(WhiteBoardFragment whiteBoardFragment);
}
