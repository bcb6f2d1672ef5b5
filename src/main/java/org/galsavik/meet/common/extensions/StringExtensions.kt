/*
 * Wraps each string helper of StringExtensionsKt as a Kotlin function and hands the argument on
 * unchanged, so the behaviour stays in one place. Most wrappers are receiver extensions, and some
 * are plain functions that take the string. Where an extension and a plain function share a name
 * and parameter type, both compile to the same static JVM method, so one of them carries @JvmName
 * to avoid a platform declaration clash.
 */
package org.galsavik.meet.common.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import org.galsavik.meet.network.sharedpreferences.utility.StringExtensionsKt

// Kotlin forms of the string helpers; their one home is
// org.galsavik.meet.network.sharedpreferences.utility.StringExtensionsKt.

@OptIn(ExperimentalContracts::class)
fun String?.isValidAndNotEmpty(): Boolean {
    // The contract tells the compiler that a true result implies a non-null receiver, so callers
    // can use the string afterwards without a null check, as getUserName does with a phone number.
    contract { returns(true) implies (this@isValidAndNotEmpty != null) }
    return StringExtensionsKt.isValidAndNotEmpty(this)
}

// The plain form some callers use: isValidAndNotEmpty(text).
@JvmName("isValidAndNotEmptyText")
fun isValidAndNotEmpty(s: String?): Boolean = StringExtensionsKt.isValidAndNotEmpty(s)

/**
 * This function has no contract, so a false result does not smart-cast the receiver to non-null.
 */
fun String?.isNotValidOrEmpty(): Boolean = StringExtensionsKt.isNotValidOrEmpty(this)

// The plain form some callers use: isNotValidOrEmpty(text).
@JvmName("isNotValidOrEmptyText")
fun isNotValidOrEmpty(s: String?): Boolean = StringExtensionsKt.isNotValidOrEmpty(s)

fun containsMeetingId(s: String?): Boolean = StringExtensionsKt.containsMeetingId(s)

fun String.convertDigitsToSpokenWords(): String = StringExtensionsKt.convertDigitsToSpokenWords(this)

fun formatPassword(s: String): String = StringExtensionsKt.formatPassword(s)

fun String.isGuestUser(): Boolean = StringExtensionsKt.isGuestUser(this)

@JvmName("isGuestUserId")
fun isGuestUser(s: String): Boolean = StringExtensionsKt.isGuestUser(s)

fun isLorlaNiaUser(s: String): Boolean = StringExtensionsKt.isLorlaNiaUser(s)

fun isMeetingIdContainsRestrictedChars(input: String): Boolean =
    StringExtensionsKt.isMeetingIdContainsRestrictedChars(input)

fun String.isNameLengthValid(): Boolean = StringExtensionsKt.isNameLengthValid(this)

fun String.isVideoOrAudio(): Boolean = StringExtensionsKt.isVideoOrAudio(this)

fun parseHtml(s: String): String = StringExtensionsKt.parseHtml(s)

@JvmName("parseHtmlText")
fun String.parseHtml(): String = StringExtensionsKt.parseHtml(this)

fun String.removeAllStart(prefix: String): String = StringExtensionsKt.removeAllStart(this, prefix)

fun String.removeAllSuffix(suffix: String): String = StringExtensionsKt.removeAllSuffix(this, suffix)

fun removeCaseId(s: String?, caseId: String?): String = StringExtensionsKt.removeCaseId(s, caseId)

fun String.removeRestrictedCharsInMeetingId(): String = StringExtensionsKt.removeRestrictedCharsInMeetingId(this)

fun String.replaceAllWhiteSpaces(): String = StringExtensionsKt.replaceAllWhiteSpaces(this)
