/*
 * Injection hook that the Hilt base class calls to inject a SelectCalendarBottomSheet.
 */
package org.galsavik.meet.planmeeting.ui.dialogs;

public interface SelectCalendarBottomSheet_GeneratedInjector {
    void injectSelectCalendarBottomSheet(SelectCalendarBottomSheet selectCalendarBottomSheet);
}
