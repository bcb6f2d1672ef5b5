/*
 * Immutable row description: an Int image, optional title, arrow flag, ContactInfo kind defaulting
 * to NONE, and clickability.
 */
package org.galsavik.meet.contacts.model

import org.galsavik.meet.contacts.persenter.interactor.ContactInfo

data class ContactInfoItems(
    val image: Int,
    val title: String? = null,
    val arrowEnable: Boolean = false,
    val contactInfo: ContactInfo = ContactInfo.NONE,
    val isClickable: Boolean = true
)
