/*
 * Wires the phone book contacts feature around two implementations of the same
 * PhoneBookContactDataSource type, told apart by the @Local and @Remote qualifiers. The local
 * source reads through the application's ContentResolver, and the remote one talks through
 * ContactsApiService. The repository method asks for both by the same qualifiers and combines them
 * with a SharedPreferencesManager in a DefaultPhoneBookContactRepository. The matching factory
 * classes call these methods on INSTANCE.
 */
package org.galsavik.meet.contacts.di;

import android.content.ContentResolver;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.contacts.data.repository.DefaultPhoneBookContactRepository;
import org.galsavik.meet.contacts.data.repository.PhoneBookContactRepository;
import org.galsavik.meet.contacts.data.source.PhoneBookContactDataSource;
import org.galsavik.meet.contacts.data.source.local.PhoneBookContactLocalDataSource;
import org.galsavik.meet.contacts.data.source.remote.PhoneBookContactRemoteDataSource;
import org.galsavik.meet.contacts.data.source.remote.api.ContactsApiService;
import org.galsavik.meet.network.di.qualifier.Local;
import org.galsavik.meet.network.di.qualifier.Remote;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PhoneBookContactModule {
 public static final int $stable = 0;
 @NotNull
 public static final PhoneBookContactModule INSTANCE = new PhoneBookContactModule();

 @NotNull
 @Local
 public final PhoneBookContactDataSource providePhoneBookContactLocalDataSource(
 @NotNull Context applicationContext) {
  Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
  // checkNotNullExpressionValue throws NullPointerException if getContentResolver returns null, so
  // the local source is never built without a resolver.
  ContentResolver contentResolver = applicationContext.getContentResolver();
  Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
  return new PhoneBookContactLocalDataSource(applicationContext, contentResolver);
 }

 @NotNull
 @Remote
 public final PhoneBookContactDataSource providePhoneBookContactRemoteDataSource(
 @NotNull Context applicationContext, @NotNull ContactsApiService api) {
  Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
  Intrinsics.checkNotNullParameter(api, "api");
  return new PhoneBookContactRemoteDataSource(applicationContext, api);
 }

 /**
  * There is no scope annotation here, so each resolution builds a new
  * DefaultPhoneBookContactRepository. The qualifiers on local and remote must match those on the
  * two source methods, or Dagger finds no binding for them.
  */
 @NotNull
 public final PhoneBookContactRepository providePhoneBookContactRepository(
 @NotNull SharedPreferencesManager preferences, @NotNull @Local PhoneBookContactDataSource local,
 @NotNull @Remote PhoneBookContactDataSource remote) {
  Intrinsics.checkNotNullParameter(preferences, "preferences");
  Intrinsics.checkNotNullParameter(local, "local");
  Intrinsics.checkNotNullParameter(remote, "remote");
  return new DefaultPhoneBookContactRepository(preferences, local, remote);
 }

 private PhoneBookContactModule() {}
}
