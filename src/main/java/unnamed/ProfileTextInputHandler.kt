/*
 * Sends entered text to the listener method chosen by field: 0 is first name, 1 is last name, 2 is
 * email, and any other value, including negative ones, is phone number.
 */
package unnamed

import org.galsavik.meet.profile.compose.listener.ProfileEditDialogListener

class ProfileTextInputHandler(
    private val listener: ProfileEditDialogListener,
    private val field: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (field) {
            0 -> listener.onFirstNameEntered(value)
            1 -> listener.onLastNameEntered(value)
            2 -> listener.onEmailIdEntered(value)
            else -> listener.onPhoneNoEntered(value)
        }
    }

}
