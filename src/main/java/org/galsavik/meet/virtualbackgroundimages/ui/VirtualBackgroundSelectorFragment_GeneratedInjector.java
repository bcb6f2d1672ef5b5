/*
 * Contract the component implements to set a VirtualBackgroundSelectorFragment's injected fields.
 */
package org.galsavik.meet.virtualbackgroundimages.ui;

public interface VirtualBackgroundSelectorFragment_GeneratedInjector {
    void injectVirtualBackgroundSelectorFragment(VirtualBackgroundSelectorFragment fragment);
}
