/*
 * Maps an integer code to one listener callback, so one no-argument lambda type can serve four
 * callbacks: 0 changes password, 1 goes back, 2 saves, and any other value opens the gallery
 * picker.
 */
package unnamed

import org.galsavik.meet.profile.compose.listener.ProfileEditDialogListener

class ProfileEditDialogActions(
    private val listener: ProfileEditDialogListener,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                listener.changePasswordScreen()
            }

            1 -> {
                listener.onNavigationBackPressed()
            }

            2 -> {
                listener.onSaveButtonClicked()
            }

            else -> {
                listener.selectImageFromGallery()
            }
        }
    }

}
