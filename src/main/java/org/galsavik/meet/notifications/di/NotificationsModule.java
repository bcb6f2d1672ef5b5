/*
 * Supplies the notification object graph for dependency injection. It provides a Retrofit-backed
 * NotificationsApiService, a remote and a local NotificationsDataSource, a repository built from
 * both sources, and email, SMS and WhatsApp channel objects that each take that repository. Data
 * flows from Retrofit into the API service, then into the remote source. From there it joins the
 * local source in the repository and reaches the channel objects. The @Local and @Remote
 * qualifiers keep the two data-source bindings apart, because both bindings have the same type.
 */
package org.galsavik.meet.notifications.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.di.qualifier.Local;
import org.galsavik.meet.network.di.qualifier.Remote;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.notifications.data.domain.impls.EmailNotification;
import org.galsavik.meet.notifications.data.domain.impls.SmsNotification;
import org.galsavik.meet.notifications.data.domain.impls.WhatsAppNotification;
import org.galsavik.meet.notifications.data.repository.ConcreteNotificationsRepository;
import org.galsavik.meet.notifications.data.repository.NotificationsRepository;
import org.galsavik.meet.notifications.data.service.NotificationsApiService;
import org.galsavik.meet.notifications.data.source.NotificationsDataSource;
import org.galsavik.meet.notifications.data.source.local.NotificationsLocalDataSource;
import org.galsavik.meet.notifications.data.source.remote.NotificationsRemoteDataSource;

import retrofit2.Retrofit;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

@StabilityInferred(parameters = 1)
public final class NotificationsModule {
    public static final int $stable = 0;

    @NotNull
    @Remote
    public final NotificationsDataSource providesNotificationsRemoteDataSource(
        @NotNull Context applicationContext,
        @NotNull NotificationsApiService api
    ) {
        return new NotificationsRemoteDataSource(applicationContext, api);
    }

    @NotNull
    @Local
    public final NotificationsDataSource providesNotificationsLocalDataSource(
        @NotNull SharedPreferencesManager preferences
    ) {
        return new NotificationsLocalDataSource(preferences);
    }

    @NotNull
    public final NotificationsApiService providesNotificationsApiService(
        @NotNull @Default Retrofit retrofit
    ) {
        // The service is built through ResultErrorHandler.createService from the Retrofit instance
        // qualified @Default, and the result is cast to NotificationsApiService. The cast fails at
        // runtime if the helper returns any other type.
        return (NotificationsApiService) ResultErrorHandler.createService(retrofit, "retrofit", NotificationsApiService.class,
                "create(...)");
    }

    @NotNull
    public final NotificationsRepository providesNotificationsRepository(
        @NotNull @Local NotificationsDataSource local,
        @NotNull @Remote NotificationsDataSource remote
    ) {
        // Argument order matters here: the repository constructor takes the local source first and
        // the remote source second. The qualifiers on the parameters make sure each slot receives
        // the matching binding.
        return new ConcreteNotificationsRepository(local, remote);
    }



    @NotNull
    public final EmailNotification providesEmailNotification(@NotNull NotificationsRepository repository) {
        // Each channel provider builds a new object on every call, wrapping whatever
        // NotificationsRepository it is given. The channels therefore share a repository only when
        // the container hands them the same instance.
        return new EmailNotification(repository);
    }

    @NotNull
    public final SmsNotification providesSmsNotification(@NotNull NotificationsRepository repository) {
        return new SmsNotification(repository);
    }



    @NotNull
    public final WhatsAppNotification providesWhatsAppNotification(@NotNull NotificationsRepository repository) {
        return new WhatsAppNotification(repository);
    }





}
