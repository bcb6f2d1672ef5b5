@file:JvmName("StringExtensions")

package com.lorlania.core.utils

/**
 * Kotlin form of StringExtensionKt.isValidAndNotEmpty.
 */
fun String?.isValidAndNotEmpty(): Boolean = StringExtensionKt.isValidAndNotEmpty(this)
