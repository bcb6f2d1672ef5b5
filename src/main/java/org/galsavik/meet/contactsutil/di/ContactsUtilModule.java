/*
 * Dagger module object that supplies the app's ContactsWrapper. provideContactsWrapper builds a
 * DefaultContactsWrapper over the injected Context, and its @Singleton scope lets the component
 * reuse one instance instead of calling the method again.
 */
package org.galsavik.meet.contactsutil.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.contactsutil.ContactsWrapper;
import org.galsavik.meet.contactsutil.DefaultContactsWrapper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ContactsUtilModule {
    public static final int $stable = 0;

    @NotNull
    public static final ContactsUtilModule INSTANCE = new ContactsUtilModule();

    private ContactsUtilModule() {
    }

    @NotNull
    @Singleton
    public final ContactsWrapper provideContactsWrapper(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new DefaultContactsWrapper(context);
    }
}
