/*
 * Supplies one shared callback object that accepts a ContactInfo and returns Unit without doing
 * anything.
 */
package org.galsavik.meet.contacts.ui.fragment

import kotlin.jvm.internal.Lambda
import org.galsavik.meet.contacts.persenter.interactor.ContactInfo

internal object LoadVideoCallUiContactLambda : Lambda<Unit>(1),
    Function1<ContactInfo, Unit> {
    override fun invoke(it: ContactInfo): Unit {}
}
