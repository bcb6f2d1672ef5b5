/*
 * Builds NotificationsViewModel instances for Dagger. The constructor stores one Provider per
 * dependency, and get() pulls a value from each provider and hands them to newInstance, which
 * calls the view model constructor directly. create is a static shortcut for the constructor, so a
 * caller can keep one factory and ask it for a new view model on every get() call.
 */
package org.galsavik.meet.notifications.viewmodels;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.notifications.data.domain.impls.EmailNotification;
import org.galsavik.meet.notifications.data.domain.impls.SmsNotification;
import org.galsavik.meet.notifications.data.domain.impls.WhatsAppNotification;

public final class NotificationsViewModel_Factory implements Provider<NotificationsViewModel> {
  /**
   * Supplies the Context argument. Like the other four providers, it is read only inside get() and
   * never at construction, so its value is resolved on each call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WhatsAppNotification> whatsAppNotificationProvider;

  private final Provider<EmailNotification> emailNotificationProvider;

  private final Provider<SmsNotification> smsNotificationProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public NotificationsViewModel_Factory(Provider<Context> contextProvider,
      Provider<WhatsAppNotification> whatsAppNotificationProvider,
      Provider<EmailNotification> emailNotificationProvider,
      Provider<SmsNotification> smsNotificationProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.whatsAppNotificationProvider = whatsAppNotificationProvider;
    this.emailNotificationProvider = emailNotificationProvider;
    this.smsNotificationProvider = smsNotificationProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Each provider is asked once per get() call, in the order context, WhatsApp, email, SMS,
    // preferences, which matches newInstance's parameters. Whether a provider returns a new or a
    // shared object depends on its own binding.
    return newInstance(contextProvider.get(), whatsAppNotificationProvider.get(), emailNotificationProvider.get(), smsNotificationProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WhatsAppNotification> whatsAppNotificationProvider,
      Provider<EmailNotification> emailNotificationProvider,
      Provider<SmsNotification> smsNotificationProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new NotificationsViewModel_Factory(contextProvider, whatsAppNotificationProvider, emailNotificationProvider, smsNotificationProvider, sharedPreferencesManagerProvider);
  }

  public static NotificationsViewModel newInstance(Context context,
      WhatsAppNotification whatsAppNotification, EmailNotification emailNotification,
      SmsNotification smsNotification, SharedPreferencesManager sharedPreferencesManager) {
    return new NotificationsViewModel(context, whatsAppNotification, emailNotification, smsNotification, sharedPreferencesManager);
  }
}
