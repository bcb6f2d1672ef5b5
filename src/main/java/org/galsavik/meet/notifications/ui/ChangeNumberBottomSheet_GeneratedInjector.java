/*
 * Entry point through which Hilt_ChangeNumberBottomSheet.inject fills a sheet's fields.
 */
package org.galsavik.meet.notifications.ui;

public interface ChangeNumberBottomSheet_GeneratedInjector {
  void injectChangeNumberBottomSheet(ChangeNumberBottomSheet changeNumberBottomSheet);
}
