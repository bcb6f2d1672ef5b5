/*
 * Contact lookups by phone number, written as suspend-style calls that take a Continuation:
 * whether a number is in the contacts, and the name stored for it.
 */
package org.galsavik.meet.contactsutil;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContactsWrapper {
    @NotNull
    Object contactExists(@Nullable String phoneNumber, @NotNull Continuation<? super Boolean> continuation);

    @NotNull
    Object getContactName(@Nullable String phoneNumber, @NotNull Continuation<? super String> continuation);
}
