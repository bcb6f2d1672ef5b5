package org.galsavik.meet.common.extensions

import android.util.Patterns

/**
 * Input checks of the app's forms. The String extensions below are the same checks for callers
 * that use the receiver form.
 */
object ValidationExtensions {

    private val PHONE = Regex("^\\+?[0-9]{10,13}$")
    private val DIGITS_WITH_PLUS = Regex("^\\+?[0-9]+$")
    private val PMI_PASSWORD = Regex("^[A-Za-z0-9]{5}$")
    private val DISPLAY_NAME = Regex("^[\\p{L} .'-]+$")
    private val CASE_ID = Regex("^[0-9]+(\\.[0-9]+)?$")
    private val IP_ADDRESS = Regex("^((25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])$")
    private val DIGIT_OR_LETTER = Regex("^[A-Za-z0-9]+$")

    /** Ten to thirteen digits, an optional leading '+'. */
    @JvmStatic
    fun isValidPhoneNumber(input: String?): Boolean =
        input != null && PHONE.matches(input.trim().replace(" ", ""))

    @JvmStatic
    fun isValidEmailId(input: String?): Boolean =
        input != null && Patterns.EMAIL_ADDRESS.matcher(input.trim()).matches()

    /** A personal meeting password: five letters or digits. */
    @JvmStatic
    fun isValidPMIPassword(input: String?): Boolean = input != null && PMI_PASSWORD.matches(input)

    /** At least eight characters with an upper- and lower-case letter, a digit and a symbol. */
    @JvmStatic
    fun isValidPassword(input: String?): Boolean {
        if (input == null || input.length < 8) return false
        return input.any { it.isUpperCase() } && input.any { it.isLowerCase() } &&
            input.any { it.isDigit() } && input.any { !it.isLetterOrDigit() }
    }

    @JvmStatic
    fun isValidIPAddress(input: String?): Boolean = input != null && IP_ADDRESS.matches(input.trim())

    /**
     * Letters, spaces and . ' - only. A first name must not be empty; a last name may be.
     */
    @JvmStatic
    @JvmOverloads
    fun isValidDisplayName(input: String?, isLastName: Boolean = false): Boolean {
        val name = input?.trim() ?: return isLastName
        if (name.isEmpty()) return isLastName
        return DISPLAY_NAME.matches(name)
    }

    @JvmStatic
    fun isValidCaseId(input: String?): Boolean = input != null && CASE_ID.matches(input)

    /** A room system address: an IP address or a SIP uri (user@host). */
    @JvmStatic
    fun isValidVtc(input: String?): Boolean {
        val value = input?.trim() ?: return false
        return isValidIPAddress(value) || (value.contains("@") && !value.startsWith("@") && !value.endsWith("@"))
    }

    @JvmStatic
    fun isValidGuestName(input: String?): Boolean = isValidDisplayName(input)

    @JvmStatic
    fun isValidGroupName(input: String?): Boolean = input != null && input.trim().isNotEmpty()

    @JvmStatic
    fun isDigitWithPrefixPlus(input: String?): Boolean = input != null && DIGITS_WITH_PLUS.matches(input.trim())

    @JvmStatic
    fun isDigitOrLetter(input: String?): Boolean = input != null && DIGIT_OR_LETTER.matches(input)
}

fun String?.isValidPhoneNumber(): Boolean = ValidationExtensions.isValidPhoneNumber(this)

fun String?.isValidEmailId(): Boolean = ValidationExtensions.isValidEmailId(this)

fun String?.isValidPMIPassword(): Boolean = ValidationExtensions.isValidPMIPassword(this)

fun String?.isValidDisplayName(isLastName: Boolean = false): Boolean =
    ValidationExtensions.isValidDisplayName(this, isLastName)
