/*
 * Declares the tree of Hilt dependency-injection components for the application, as abstract
 * classes that Dagger implements. Control flows from the root: the singleton component hands out
 * builders for the activity-retained and service components, the retained one builds activity
 * components, and each activity component builds fragment, view and ViewModel components, while a
 * fragment component in turn builds the view-with-fragment component. Each child exists only
 * through its parent's builder accessor, so a child can see its parent's bindings but never the
 * other way round. The nested builder-module interfaces map each concrete Builder onto the general
 * builder type that Hilt's managers ask for.
 */
package org.galsavik.meet;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import org.galsavik.meet.about.ui.AboutDialogFragment_GeneratedInjector;
import org.galsavik.meet.about.ui.FAQDialogFragment_GeneratedInjector;
import org.galsavik.meet.about.ui.HelpDialogFragment_GeneratedInjector;
import org.galsavik.meet.about.ui.PrivacyPolicyDialogFragment_GeneratedInjector;
import org.galsavik.meet.authentication.view.activity.ForgotPasswordDialogFragment_GeneratedInjector;
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity_GeneratedInjector;
import org.galsavik.meet.authentication.view.activity.PreLoginSettingsDialogFragment_GeneratedInjector;
import org.galsavik.meet.authentication.view.activity.SSOLoginActivity_GeneratedInjector;
import org.galsavik.meet.authentication.view.activity.SignupActivity_GeneratedInjector;
import org.galsavik.meet.authentication.view.fragments.SignInOptionsFragment_GeneratedInjector;
import org.galsavik.meet.calendar.ui.CalendarViewFragment_GeneratedInjector;
import org.galsavik.meet.chat.fragments.ChatImagePreviewFragment_GeneratedInjector;
import org.galsavik.meet.chat.fragments.ChatMainFragment_GeneratedInjector;
import org.galsavik.meet.chat.fragments.ChatVideoAndAudioPreviewFragment_GeneratedInjector;
import org.galsavik.meet.chat.fragments.PDFViewer_GeneratedInjector;
import org.galsavik.meet.chat.ui.AddParticipantDialogFragment_GeneratedInjector;
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment_GeneratedInjector;
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment_GeneratedInjector;
import org.galsavik.meet.chat.ui.GroupEditInfoDialogFragment_GeneratedInjector;
import org.galsavik.meet.chat.ui.NewMessageFragment_GeneratedInjector;
import org.galsavik.meet.chat.ui.RecentChatComposeFragment_GeneratedInjector;
import org.galsavik.meet.chat.view.activity.ChatActivity_GeneratedInjector;
import org.galsavik.meet.chat.view.fragment.ChatFilesFragment_GeneratedInjector;
import org.galsavik.meet.common.activity.TransparentCallNotificationActivity_GeneratedInjector;
import org.galsavik.meet.conference.controls.ConferenceBottomOptionsFragment_GeneratedInjector;
import org.galsavik.meet.conference.service.OngoingCallNotificationService_GeneratedInjector;
import org.galsavik.meet.conference.view.activity.JioConferenceActivity_GeneratedInjector;
import org.galsavik.meet.conference.view.dialog.ParticipantOtherOptionBottomSheet_GeneratedInjector;
import org.galsavik.meet.conference.view.fragment.ContactInviteDialogFragment_GeneratedInjector;
import org.galsavik.meet.conference.view.fragment.HostOptionDialogFragment_GeneratedInjector;
import org.galsavik.meet.conference.view.fragment.InvitePanelFragment_GeneratedInjector;
import org.galsavik.meet.conference.view.fragment.MeetingSettingsDialogFragment_GeneratedInjector;
import org.galsavik.meet.conference.view.fragment.ParticipantSortOptionsDialogFragment_GeneratedInjector;
import org.galsavik.meet.conference.view.fragment.WaitingRoomOptionsDialogFragment_GeneratedInjector;
import org.galsavik.meet.contacts.ui.fragment.DialOutVCRoomDialogFragment_GeneratedInjector;
import org.galsavik.meet.contacts.ui.fragment.MainContactsFragment_GeneratedInjector;
import org.galsavik.meet.contacts.ui.fragment.MyContactsFragmentNew_GeneratedInjector;
import org.galsavik.meet.contacts.ui.fragment.MyOrganisationFragment_GeneratedInjector;
import org.galsavik.meet.contacts.ui.fragment.OrganisationPeopleFragment_GeneratedInjector;
import org.galsavik.meet.contacts.ui.fragment.OrganisationVcRoomFragment_GeneratedInjector;
import org.galsavik.meet.contacts.ui.fragment.RecentCallHistoryFragment_GeneratedInjector;
import org.galsavik.meet.contacts.ui.fragment.VcRoomDetailDialogFragment_GeneratedInjector;
import org.galsavik.meet.dashboard.ui.DashboardActivity_GeneratedInjector;
import org.galsavik.meet.dashboard.ui.GlobalSearchDialogFragment_GeneratedInjector;
import org.galsavik.meet.dashboard.ui.SearchContactShareDialogFragment_GeneratedInjector;
import org.galsavik.meet.dashboard.view.activity.EditPersonalMeetingDialogFragment_GeneratedInjector;
import org.galsavik.meet.dashboard.view.activity.scanner.StbLoginWithQrFragment_GeneratedInjector;
import org.galsavik.meet.dialog.FeedbackDialogFragment_GeneratedInjector;
import org.galsavik.meet.dialog.GuestRewardsDialogFragment_GeneratedInjector;
import org.galsavik.meet.dialog.VideoPreviewDialogFragment_GeneratedInjector;
import org.galsavik.meet.fcm.persenter.implementor.MyFirebaseMessagingService_GeneratedInjector;
import org.galsavik.meet.home.ui.HomeFragment_GeneratedInjector;
import org.galsavik.meet.introduction.views.IntroductionActivity_GeneratedInjector;
import org.galsavik.meet.introduction.views.SplashActivity_GeneratedInjector;
import org.galsavik.meet.language.ChangeLanguageDialogFragment_GeneratedInjector;
import org.galsavik.meet.meeting.ui.AddItemNumberDialogFragment_GeneratedInjector;
import org.galsavik.meet.meeting.ui.JoinMeetingFragment_GeneratedInjector;
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity_GeneratedInjector;
import org.galsavik.meet.meeting.ui.MeetingsComposeFragment_GeneratedInjector;
import org.galsavik.meet.meeting.ui.MeetingsFragment_GeneratedInjector;
import org.galsavik.meet.meeting.ui.SessionsListDialogFragment_GeneratedInjector;
import org.galsavik.meet.meeting.ui.StartMeetingDialogBottomFragment_GeneratedInjector;
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment_GeneratedInjector;
import org.galsavik.meet.notifications.ui.ChangeNumberBottomSheet_GeneratedInjector;
import org.galsavik.meet.notifications.ui.DisableWhatsAppDialogFragment_GeneratedInjector;
import org.galsavik.meet.participants.ParticipantsDialog_GeneratedInjector;
import org.galsavik.meet.planmeeting.ui.AdvancedOptionDialogFragment_GeneratedInjector;
import org.galsavik.meet.planmeeting.ui.DurationSelectionDialogFragment_GeneratedInjector;
import org.galsavik.meet.planmeeting.ui.InviteParticipantDialogFragment_GeneratedInjector;
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment_GeneratedInjector;
import org.galsavik.meet.planmeeting.ui.MeetingInfoFragment_GeneratedInjector;
import org.galsavik.meet.planmeeting.ui.ParticipantsFragment_GeneratedInjector;
import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity_GeneratedInjector;
import org.galsavik.meet.planmeeting.ui.PlanMeetingFragment_GeneratedInjector;
import org.galsavik.meet.planmeeting.ui.RecordingsFragment_GeneratedInjector;
import org.galsavik.meet.planmeeting.ui.dialogs.SelectCalendarBottomSheet_GeneratedInjector;
import org.galsavik.meet.profile.ui.ChangePasswordDialogFragment_GeneratedInjector;
import org.galsavik.meet.profile.ui.ProfileDialogFragment_GeneratedInjector;
import org.galsavik.meet.profile.ui.ProfileDiscardDialogFragment_GeneratedInjector;
import org.galsavik.meet.profile.ui.ProfileEditDialogFragment_GeneratedInjector;
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment_GeneratedInjector;
import org.galsavik.meet.schedule.view.activity.WaitingRoomFragment_GeneratedInjector;
import org.galsavik.meet.settings.ui.LiveStreamingSettingsDialogFragment_GeneratedInjector;
import org.galsavik.meet.settings.ui.LogoutDialogFragment_GeneratedInjector;
import org.galsavik.meet.settings.ui.NewStreamDialogFragment_GeneratedInjector;
import org.galsavik.meet.settings.ui.NotificationDialogFragment_GeneratedInjector;
import org.galsavik.meet.settings.ui.NotificationToneDialogFragment_GeneratedInjector;
import org.galsavik.meet.settings.ui.OtherSettingsDialogFragment_GeneratedInjector;
import org.galsavik.meet.settings.ui.PreLoginMeetingSettingsDialogFragment_GeneratedInjector;
import org.galsavik.meet.settings.ui.SettingsDialogFragment_GeneratedInjector;
import org.galsavik.meet.videocall.service.VideoCallingService_GeneratedInjector;
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity_GeneratedInjector;
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundSelectorFragment_GeneratedInjector;
import org.galsavik.meet.webinar.dialog.PanelistQAFragmentDialog_GeneratedInjector;
import org.galsavik.meet.webinar.dialog.WebinarGuestNameDialog_GeneratedInjector;
import org.galsavik.meet.webinar.ui.activity.WebinarAttendeeWebViewActivity_GeneratedInjector;
import org.galsavik.meet.webinar.ui.activity.WebinarVideoActivity_GeneratedInjector;
import org.galsavik.meet.webinar.ui.dialog.PollsFragmentDialog_GeneratedInjector;
import org.galsavik.meet.webinar.ui.fragment.PanelistAnswerQAFragment_GeneratedInjector;
import org.galsavik.meet.webinar.ui.fragment.PanelistDismissedQAFragment_GeneratedInjector;
import org.galsavik.meet.webinar.ui.fragment.PanelistOpenQAFragment_GeneratedInjector;
import org.galsavik.meet.webinar.ui.fragment.ReactionsDialogFragment_GeneratedInjector;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatFragment_GeneratedInjector;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatQnAFragment_GeneratedInjector;
import org.galsavik.meet.webinar.ui.fragment.WebinarQnAFragment_GeneratedInjector;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureDialogFragment_GeneratedInjector;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureTabDialogFragment_GeneratedInjector;
import org.galsavik.meet.whiteboard.ui.WhiteBoardFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

public final class MainApplication_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated; only its nested types are
   * used.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * Component for a View created inside a fragment; it can be reached only through
   * FragmentC.viewWithFragmentComponentBuilder(), so its bindings sit below one fragment's
   * bindings.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * The builder is seeded with the View before build(), so every component built from it is tied
     * to that one View instance.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
      /**
       * Narrows the return type to ViewWithFragmentComponent so callers of this builder get the
       * Hilt component type directly.
       */
      ViewWithFragmentComponent build();

      /**
       * Binds the given View into the component being built; call this before build(), since the
       * component needs that View as a seed.
       */
      dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Component for one fragment; the long list of injector supertypes decides which fragment
   * classes it can inject, so a new injected fragment only works once its injector interface is
   * added to this list. Activity-hosted fragments reach it through
   * ActivityC.fragmentComponentBuilder().
   */
  public abstract static class FragmentC implements FragmentComponent, FragmentEntryPoint, GeneratedComponent, AboutDialogFragment_GeneratedInjector, FAQDialogFragment_GeneratedInjector, HelpDialogFragment_GeneratedInjector, PrivacyPolicyDialogFragment_GeneratedInjector, ForgotPasswordDialogFragment_GeneratedInjector, PreLoginSettingsDialogFragment_GeneratedInjector, SignInOptionsFragment_GeneratedInjector, CalendarViewFragment_GeneratedInjector, ChatImagePreviewFragment_GeneratedInjector, ChatMainFragment_GeneratedInjector, ChatVideoAndAudioPreviewFragment_GeneratedInjector, PDFViewer_GeneratedInjector, AddParticipantDialogFragment_GeneratedInjector, ChatContactInfoDialogFragment_GeneratedInjector, GroupContactInfoDialogFragment_GeneratedInjector, GroupEditInfoDialogFragment_GeneratedInjector, NewMessageFragment_GeneratedInjector, RecentChatComposeFragment_GeneratedInjector, ChatFilesFragment_GeneratedInjector, ConferenceBottomOptionsFragment_GeneratedInjector, ParticipantOtherOptionBottomSheet_GeneratedInjector, ContactInviteDialogFragment_GeneratedInjector, HostOptionDialogFragment_GeneratedInjector, InvitePanelFragment_GeneratedInjector, MeetingSettingsDialogFragment_GeneratedInjector, ParticipantSortOptionsDialogFragment_GeneratedInjector, WaitingRoomOptionsDialogFragment_GeneratedInjector, DialOutVCRoomDialogFragment_GeneratedInjector, MainContactsFragment_GeneratedInjector, MyContactsFragmentNew_GeneratedInjector, MyOrganisationFragment_GeneratedInjector, OrganisationPeopleFragment_GeneratedInjector, OrganisationVcRoomFragment_GeneratedInjector, RecentCallHistoryFragment_GeneratedInjector, VcRoomDetailDialogFragment_GeneratedInjector, GlobalSearchDialogFragment_GeneratedInjector, SearchContactShareDialogFragment_GeneratedInjector, EditPersonalMeetingDialogFragment_GeneratedInjector, StbLoginWithQrFragment_GeneratedInjector, FeedbackDialogFragment_GeneratedInjector, GuestRewardsDialogFragment_GeneratedInjector, VideoPreviewDialogFragment_GeneratedInjector, HomeFragment_GeneratedInjector, ChangeLanguageDialogFragment_GeneratedInjector, AddItemNumberDialogFragment_GeneratedInjector, JoinMeetingFragment_GeneratedInjector, MeetingsComposeFragment_GeneratedInjector, MeetingsFragment_GeneratedInjector, SessionsListDialogFragment_GeneratedInjector, StartMeetingDialogBottomFragment_GeneratedInjector, StartMeetingDialogFragment_GeneratedInjector, ChangeNumberBottomSheet_GeneratedInjector, DisableWhatsAppDialogFragment_GeneratedInjector, ParticipantsDialog_GeneratedInjector, AdvancedOptionDialogFragment_GeneratedInjector, DurationSelectionDialogFragment_GeneratedInjector, InviteParticipantDialogFragment_GeneratedInjector, MeetingInfoDialogFragment_GeneratedInjector, MeetingInfoFragment_GeneratedInjector, ParticipantsFragment_GeneratedInjector, PlanMeetingFragment_GeneratedInjector, RecordingsFragment_GeneratedInjector, SelectCalendarBottomSheet_GeneratedInjector, ChangePasswordDialogFragment_GeneratedInjector, ProfileDialogFragment_GeneratedInjector, ProfileDiscardDialogFragment_GeneratedInjector, ProfileEditDialogFragment_GeneratedInjector, AddOrTransferCallFragment_GeneratedInjector, WaitingRoomFragment_GeneratedInjector, LiveStreamingSettingsDialogFragment_GeneratedInjector, LogoutDialogFragment_GeneratedInjector, NewStreamDialogFragment_GeneratedInjector, NotificationDialogFragment_GeneratedInjector, NotificationToneDialogFragment_GeneratedInjector, OtherSettingsDialogFragment_GeneratedInjector, PreLoginMeetingSettingsDialogFragment_GeneratedInjector, SettingsDialogFragment_GeneratedInjector, VirtualBackgroundSelectorFragment_GeneratedInjector, PanelistQAFragmentDialog_GeneratedInjector, WebinarGuestNameDialog_GeneratedInjector, PollsFragmentDialog_GeneratedInjector, PanelistAnswerQAFragment_GeneratedInjector, PanelistDismissedQAFragment_GeneratedInjector, PanelistOpenQAFragment_GeneratedInjector, ReactionsDialogFragment_GeneratedInjector, WebinarChatFragment_GeneratedInjector, WebinarChatQnAFragment_GeneratedInjector, WebinarQnAFragment_GeneratedInjector, WhatsNewFeatureDialogFragment_GeneratedInjector, WhatsNewFeatureTabDialogFragment_GeneratedInjector, WhiteBoardFragment_GeneratedInjector {
    // Required by FragmentEntryPoint; Hilt's default ViewModel factories call it to wrap a
    // fragment's default ViewModel factory so that Hilt ViewModels can be created for that
    // fragment.
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // The only path to a ViewWithFragmentC, which is why views inside fragments get components
    // nested under the fragment's component rather than the activity's.
    public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Builder obtained from the activity component; the fragment is passed in first and build()
    // then yields the fragment's component.
    public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
      /**
       * Returns the general FragmentComponent type, which is what Hilt's fragment manager code
       * expects.
       */
      @Override
      FragmentComponent build();

      /**
       * Seeds the component with the Fragment being injected; each fragment instance gets its own
       * component built this way.
       */
      @Override
      dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Component for a View attached directly to an activity; ActivityC.viewComponentBuilder() is its
   * sole entry, so unlike ViewWithFragmentC it has no fragment bindings above it.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Seeded with the View before build(), just as the fragment-bound variant is.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
      /**
       * Narrows the return type so callers get a ViewComponent directly.
       */
      ViewComponent build();

      /**
       * Supplies the View instance that the new component carries; call it before build().
       */
      dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);
    }
  }

  /**
   * Component created once per ViewModel instance; it exposes the map that Hilt's ViewModel
   * factory uses to find how to construct a requested ViewModel.
   */
  public abstract static class ViewModelC implements ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The raw Map is keyed by ViewModel class and yields the provider for that ViewModel;
     * HiltViewModelFactory looks the requested class up here after building this component.
     */
    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Both a SavedStateHandle and a ViewModelLifecycle are passed in before build(), so each
     * ViewModel's component holds that ViewModel's own saved state and lifecycle.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      /**
       * Returns the general ViewModelComponent type expected by the ViewModel factory code.
       */
      @Override
      ViewModelComponent build();

      /**
       * Gives the component the SavedStateHandle created for the ViewModel being built, making it
       * injectable into that ViewModel.
       */
      @Override
      dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      /**
       * Gives the component the lifecycle object tied to the ViewModel, so bindings scoped to it
       * end when the ViewModel is cleared.
       */
      @Override
      dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle);
    }
  }

  /**
   * Component for one activity; its injector supertypes list the activities it can inject, and its
   * accessors are the parents for the fragment, view and ViewModel components.
   */
  public abstract static class ActivityC implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, OTPLoginActivity_GeneratedInjector, SSOLoginActivity_GeneratedInjector, SignupActivity_GeneratedInjector, ChatActivity_GeneratedInjector, TransparentCallNotificationActivity_GeneratedInjector, JioConferenceActivity_GeneratedInjector, DashboardActivity_GeneratedInjector, IntroductionActivity_GeneratedInjector, SplashActivity_GeneratedInjector, JoinMeetingNewActivity_GeneratedInjector, PlanMeetingActivity_GeneratedInjector, VideoCallingActivity_GeneratedInjector, WebinarAttendeeWebViewActivity_GeneratedInjector, WebinarVideoActivity_GeneratedInjector {
    /**
     * Entry point that Hilt's fragment manager uses to obtain a builder, making every fragment
     * component a child of this activity's component.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Used by Hilt's default ViewModel factories for an activity, mirroring the fragment version
     * in FragmentC.
     */
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Used when an activity's ViewModel factory must create a Hilt ViewModel: the factory builds a
     * fresh ViewModelC from this builder for each such ViewModel.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * The raw Set holds the ViewModel class names that Hilt knows how to build; the factory checks
     * it to choose between Hilt creation and the default factory it wraps.
     */
    @Override
    public abstract Set getViewModelKeys();

    /**
     * The sole source of ViewC builders, which places every activity-attached view component under
     * this activity.
     */
    public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();

    /**
     * The activity is passed in first and build() then yields its component; ActivityRetainedC
     * hands out this builder.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      /**
       * Seeds the component with the Activity instance being injected.
       */
      @Override
      dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);

      /**
       * Returns the general ActivityComponent type, which Hilt's activity manager expects.
       */
      @Override
      dagger.hilt.android.components.ActivityComponent build();
    }
  }

  /**
   * Component that outlives a single activity instance across configuration changes; activity
   * components are built under it, so its bindings can be shared by successive instances of the
   * same activity.
   */
  public abstract static class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Hilt's activity component manager calls this to get a builder, which links each new
     * ActivityC to this retained parent.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the retained lifecycle so code can attach callbacks that run when the retained scope
     * is finally cleared.
     */
    @Override
    public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * This builder needs no seed instance; build() alone creates the component, and
     * SingletonC.retainedComponentBuilder() supplies the builder.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
      /**
       * Returns the general ActivityRetainedComponent type that the retained component manager
       * stores.
       */
      @Override
      dagger.hilt.android.components.ActivityRetainedComponent build();
    }
  }

  /**
   * Component for one service; its injector supertypes name the services that can be injected, and
   * it hangs directly under the singleton component with no activity bindings above it.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, OngoingCallNotificationService_GeneratedInjector, MyFirebaseMessagingService_GeneratedInjector, VideoCallingService_GeneratedInjector {
    /**
     * The Service instance is passed in before build(), giving each service its own component.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
      /**
       * Returns the general ServiceComponent type expected by Hilt's service component manager.
       */
      @Override
      ServiceComponent build();

      /**
       * Seeds the component with the Service being injected.
       */
      @Override
      dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Root component of the tree; the Singleton scope marks bindings that live as long as this
   * component, and through MainApplication_GeneratedInjector it also injects the application
   * object itself.
   */
  @Singleton
  public abstract static class SingletonC implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentBuilderEntryPoint, GeneratedComponent, MainApplication_GeneratedInjector {
    /**
     * Read by Hilt's fragment context flag code; the raw Set holds the values contributed for that
     * flag, which decide whether the fragment getContext fix is turned off.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    /**
     * The only route to ActivityRetainedC builders, so all activity-level components share the
     * singleton bindings as their top parent.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Hilt's service component manager calls this to build a ServiceC for each service it injects.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Binds FragmentC.Builder to the general fragment builder type, so a request for
   * FragmentComponentBuilder resolves to this component's builder.
   */
  public interface FragmentCBuilderModule {
    /**
     * Takes the concrete builder and returns it as the general type; no other work is done.
     */
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Lets requests for the general ViewComponentBuilder be satisfied by ViewC.Builder.
   */
  public interface ViewCBuilderModule {
    /**
     * Maps the concrete ViewC builder to the interface that callers depend on.
     */
    dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Lets the general ViewModelComponentBuilder resolve to ViewModelC.Builder, which
   * ActivityC.getViewModelComponentBuilder() returns.
   */
  public interface ViewModelCBuilderModule {
    /**
     * Maps the concrete ViewModelC builder to its general interface type.
     */
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Lets the general ActivityComponentBuilder resolve to ActivityC.Builder, which
   * ActivityRetainedC.activityComponentBuilder() hands out.
   */
  public interface ActivityCBuilderModule {
    /**
     * Maps the concrete ActivityC builder to its general interface type.
     */
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Lets the general retained builder type resolve to ActivityRetainedC.Builder for
   * SingletonC.retainedComponentBuilder().
   */
  public interface ActivityRetainedCBuilderModule {
    /**
     * Maps the concrete ActivityRetainedC builder to its general interface type.
     */
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Lets the general service builder type resolve to ServiceC.Builder, the one
   * SingletonC.serviceComponentBuilder() returns.
   */
  public interface ServiceCBuilderModule {
    /**
     * Maps the concrete ServiceC builder to its general interface type.
     */
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Lets the general view-with-fragment builder resolve to ViewWithFragmentC.Builder for
   * FragmentC.viewWithFragmentComponentBuilder().
   */
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the concrete ViewWithFragmentC builder to its general interface type.
     */
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
