/*
 * Declares the single injection call that the base fragment makes through its component.
 */
package org.galsavik.meet.dashboard.view.activity.scanner;

public interface StbLoginWithQrFragment_GeneratedInjector {
    void injectStbLoginWithQrFragment(StbLoginWithQrFragment stbLoginWithQrFragment);
}
