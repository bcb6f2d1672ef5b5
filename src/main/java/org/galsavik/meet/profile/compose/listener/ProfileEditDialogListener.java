/*
 * Callbacks that a profile editing dialog reports to its handler: one per edited field carrying
 * the entered text, plus save, back, password-change and gallery-image actions.
 */
package org.galsavik.meet.profile.compose.listener;

import org.jetbrains.annotations.NotNull;

public interface ProfileEditDialogListener {

    void changePasswordScreen();

    void onSaveButtonClicked();

    void onFirstNameEntered(@NotNull String value);

    void onLastNameEntered(@NotNull String value);

    void onEmailIdEntered(@NotNull String value);

    void onPhoneNoEntered(@NotNull String value);

    void onNavigationBackPressed();

    void selectImageFromGallery();
}
