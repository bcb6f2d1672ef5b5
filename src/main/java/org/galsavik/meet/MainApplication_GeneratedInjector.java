package org.galsavik.meet;

/**
 * Hilt_MainApplication casts its component to this type, so the singleton component must implement
 * it.
 */
public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
