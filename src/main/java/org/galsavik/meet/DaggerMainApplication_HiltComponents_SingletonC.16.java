package org.galsavik.meet;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import org.galsavik.meet.conference.di.ConferenceNavigationModule;
import org.galsavik.meet.conference.view.fragment.WaitingRoomOptionsDialogFragment;
import org.galsavik.meet.dialog.FeedbackDialogFragment;
import org.galsavik.meet.dialog.VideoPreviewDialogFragment;
import org.galsavik.meet.meeting.ui.AddItemNumberDialogFragment;
import org.galsavik.meet.meeting.ui.MeetingsComposeFragment;
import org.galsavik.meet.planmeeting.ui.DurationSelectionDialogFragment;
import org.galsavik.meet.planmeeting.ui.ParticipantsFragment;
import org.galsavik.meet.planmeeting.ui.PlanMeetingFragment;
import org.galsavik.meet.planmeeting.ui.RecordingsFragment;
import org.galsavik.meet.planmeeting.ui.dialogs.SelectCalendarBottomSheet;
import org.galsavik.meet.profile.ui.ProfileDiscardDialogFragment;
import org.galsavik.meet.schedule.view.activity.WaitingRoomFragment;
import org.galsavik.meet.virtualbackgroundimages.ui.VirtualBackgroundSelectorFragment;
import org.galsavik.meet.webinar.di.PollsModule;
import org.galsavik.meet.webinar.dialog.WebinarGuestNameDialog;
import org.galsavik.meet.webinar.ui.dialog.PollsFragmentDialog;
import org.galsavik.meet.webinar.ui.fragment.PanelistAnswerQAFragment;
import org.galsavik.meet.webinar.ui.fragment.PanelistDismissedQAFragment;
import org.galsavik.meet.webinar.ui.fragment.PanelistOpenQAFragment;
import org.galsavik.meet.webinar.ui.fragment.ReactionsDialogFragment;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatFragment;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatQnAFragment;
import org.galsavik.meet.webinar.ui.fragment.WebinarQnAFragment;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureDialogFragment;
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureTabDialogFragment;
import org.galsavik.meet.whiteboard.ui.WhiteBoardFragment;

import qc.c_2;

/**
 * Holds the component builders and implementations. Each level keeps references to every enclosing
 * level: singleton, activity-retained, activity, fragment, view.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {

  /**
   * Builds a view component under a fragment, so it carries all four enclosing component
   * references.
   */
  public static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    /**
     * The int argument is never read, and callers here pass 0. It only selects this constructor
     * over the private one.
     */
    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * A null view fails here before the field is assigned, so an earlier value stays in place.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // throws on null
      view.getClass();
      this.view = view;
      return this;
    }

    /**
     * The view field starts null, so build() before view() passes null to c_2.k.
     */
    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      c_2.k(View.class, view);
      // The new component shares the parent references held by this builder, so a view component
      // always belongs to the fragment that created the builder.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view, 0);
    }
  }

  /**
   * Unlike ViewWithFragmentCBuilder there is no fragment parent, so views built here reach only
   * activity-level and wider bindings.
   */
  public static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // throws on null
      view.getClass();
      this.view = view;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      c_2.k(View.class, view);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view, 0);
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle are set through setters that reject null, and
   * build() handles both the same way.
   */
  public static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // throws on null
      handle.getClass();
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // throws on null
      viewModelLifecycle.getClass();
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    /**
     * The two values are checked in the same order they are passed to ViewModelCImpl.
     */
    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      c_2.k(SavedStateHandle.class, savedStateHandle);
      c_2.k(ViewModelLifecycle.class, viewModelLifecycle);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle, 0);
    }
  }

  /**
   * An activity component hangs off an activity-retained component, so activities rebuilt under
   * the same retained component share its state.
   */
  public static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // throws on null
      activity.getClass();
      this.activity = activity;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      c_2.k(Activity.class, activity);
      // A new ConferenceNavigationModule is made on every build, so its state is never shared
      // between activity components.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new ConferenceNavigationModule(), activity, 0);
    }
  }

  /**
   * The fragment component's parents are the activity and the activity-retained components that
   * this builder was created with.
   */
  public static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int ignored) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // throws on null
      fragment.getClass();
      this.fragment = fragment;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      c_2.k(Fragment.class, fragment);
      // Unlike the other builders, this calls the constructor with no trailing int. The nested
      // class can reach FragmentCImpl's private constructor.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * A service component has only the singleton as its parent, so it cannot reach activity-scoped
   * bindings.
   */
  public static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl, int ignored) {
      this(singletonCImpl);
    }

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // throws on null
      service.getClass();
      this.service = service;
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      c_2.k(Service.class, service);
      return new ServiceCImpl(singletonCImpl, service, 0);
    }
  }

  /**
   * No setters: the retained component needs nothing beyond the singleton.
   */
  public static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int ignored) {
      this(singletonCImpl);
    }

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      // A new MeetingModule and PollsModule are made per retained component, so each retained
      // scope has its own module instances.
      return new ActivityRetainedCImpl(singletonCImpl, new org.galsavik.meet.conference.di.MeetingModule(),
          new PollsModule(), 0);
    }
  }

  /**
   * Injects members into the fragments it is asked for. The fragment itself is never stored.
   */
  public static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Handed to child builders as their fragment parent. A view component built from here
     * therefore sees this same instance.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * fragmentParam is accepted but not kept, so nothing here can reach the fragment after
     * construction.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Only the eight inject methods from here down to injectWhatsNewFeatureTabDialogFragment
     * forward to a second method. The rest have empty bodies.
     */
    @Override
    public void injectVideoPreviewDialogFragment(VideoPreviewDialogFragment fragment) {
      injectVideoPreviewDialogFragment2(fragment);
    }

    @Override
    public void injectVirtualBackgroundSelectorFragment(VirtualBackgroundSelectorFragment fragment) {
      injectVirtualBackgroundSelectorFragment2(fragment);
    }

    @Override
    public void injectWaitingRoomFragment(WaitingRoomFragment fragment) {
      injectWaitingRoomFragment2(fragment);
    }

    @Override
    public void injectWebinarChatFragment(WebinarChatFragment fragment) {
      injectWebinarChatFragment2(fragment);
    }

    @Override
    public void injectWebinarChatQnAFragment(WebinarChatQnAFragment fragment) {
      injectWebinarChatQnAFragment2(fragment);
    }

    @Override
    public void injectWebinarGuestNameDialog(WebinarGuestNameDialog dialog) {
      injectWebinarGuestNameDialog2(dialog);
    }

    @Override
    public void injectWhatsNewFeatureDialogFragment(WhatsNewFeatureDialogFragment fragment) {
      injectWhatsNewFeatureDialogFragment2(fragment);
    }

    @Override
    public void injectWhatsNewFeatureTabDialogFragment(WhatsNewFeatureTabDialogFragment fragment) {
      injectWhatsNewFeatureTabDialogFragment2(fragment);
    }

    /**
     * From here on the bodies are empty, so these fragments get no members from this component and
     * the call has no effect.
     */
    @Override
    public void injectAddItemNumberDialogFragment(AddItemNumberDialogFragment fragment) {
    }

    @Override
    public void injectDurationSelectionDialogFragment(DurationSelectionDialogFragment fragment) {
    }

    @Override
    public void injectFeedbackDialogFragment(FeedbackDialogFragment fragment) {
    }

    @Override
    public void injectMeetingsComposeFragment(MeetingsComposeFragment fragment) {
    }

    @Override
    public void injectPanelistAnswerQAFragment(PanelistAnswerQAFragment fragment) {
    }

    @Override
    public void injectPanelistDismissedQAFragment(PanelistDismissedQAFragment fragment) {
    }

    @Override
    public void injectPanelistOpenQAFragment(PanelistOpenQAFragment fragment) {
    }

    @Override
    public void injectParticipantsFragment(ParticipantsFragment fragment) {
    }

    @Override
    public void injectPlanMeetingFragment(PlanMeetingFragment fragment) {
    }

    @Override
    public void injectPollsFragmentDialog(PollsFragmentDialog dialog) {
    }

    @Override
    public void injectProfileDiscardDialogFragment(ProfileDiscardDialogFragment fragment) {
    }

    @Override
    public void injectReactionsDialogFragment(ReactionsDialogFragment fragment) {
    }

    @Override
    public void injectRecordingsFragment(RecordingsFragment fragment) {
    }

    @Override
    public void injectSelectCalendarBottomSheet(SelectCalendarBottomSheet sheet) {
    }

    @Override
    public void injectWaitingRoomOptionsDialogFragment(WaitingRoomOptionsDialogFragment fragment) {
    }

    @Override
    public void injectWebinarQnAFragment(WebinarQnAFragment fragment) {
    }

    @Override
    public void injectWhiteBoardFragment(WhiteBoardFragment fragment) {
    }

    /**
     * Each call returns a new builder tied to this fragment component. Builders are not reused.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
    }
  }

  /**
   * Keeps all four parent references, so bindings of every enclosing scope stay reachable from a
   * view inside a fragment.
   */
  public static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept for the same role as fragmentCImpl in FragmentCImpl.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The int argument is never read, and the builder passes 0.
     */
    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam, int ignored) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
    }

    /**
     * viewParam is accepted but not stored, so the component holds no reference to the view.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }
}
