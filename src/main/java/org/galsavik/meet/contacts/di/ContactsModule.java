package org.galsavik.meet.contacts.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import support.ResultErrorHandler;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.contacts.data.repository.ContactsRepository;
import org.galsavik.meet.contacts.data.repository.DefaultContactsRepository;
import org.galsavik.meet.contacts.data.source.ContactsDataSource;
import org.galsavik.meet.contacts.data.source.remote.ContactsRemoteDataSource;
import org.galsavik.meet.contacts.data.source.remote.api.ContactsApiService;
import org.galsavik.meet.network.di.qualifier.Default;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * Holds the contacts bindings as one stateless object. Callers reach it only through INSTANCE,
 * since the constructor is private.
 */
@StabilityInferred(parameters = 1)
public final class ContactsModule {
 public static final int $stable = 0;
 @NotNull
 public static final ContactsModule INSTANCE = new ContactsModule();

 @NotNull
 public final ContactsApiService provideContactsApiService(@NotNull @Default Retrofit retrofit) {
  ContactsApiService contactsApiService = (ContactsApiService) ResultErrorHandler.createService(retrofit, "retrofit",
    ContactsApiService.class, "create(...)");
  return contactsApiService;
 }

 /**
  * Returns the remote implementation under the plain ContactsDataSource type, with no qualifier.
  */
 @NotNull
 public final ContactsDataSource provideContactsRemoteDataSource(@NotNull Context applicationContext,
 @NotNull ContactsApiService api) {
  Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
  Intrinsics.checkNotNullParameter(api, "api");
  return new ContactsRemoteDataSource(applicationContext, api);
 }

 @Singleton
 @NotNull
 public final ContactsRepository provideContactsRepository(@NotNull Context applicationContext,
 @NotNull ContactsDataSource remote, @NotNull DiagnosticsUtility diagnosticsUtility) {
  Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
  Intrinsics.checkNotNullParameter(remote, "remote");
  Intrinsics.checkNotNullParameter(diagnosticsUtility, "diagnosticsUtility");
  return new DefaultContactsRepository(applicationContext, remote, diagnosticsUtility);
 }

 private ContactsModule() {}
}
