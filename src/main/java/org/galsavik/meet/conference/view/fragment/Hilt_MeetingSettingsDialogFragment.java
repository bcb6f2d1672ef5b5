/*
 * Adds Hilt injection to MeetingSettingsDialogFragment. On attach, one wrapper is built around the
 * host context, and the fragment's members are injected once through the component of a
 * FragmentComponentManager that is created on demand. getContext returns this wrapper, and
 * onGetLayoutInflater clones the inflater around a wrapper bound to the fragment, so inflated
 * views reach the same component. A Hilt factory backed by the superclass default supplies
 * ViewModels.
 */
package org.galsavik.meet.conference.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.common.util.ViewBindingDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MeetingSettingsDialogFragment<Binding extends ViewBinding>
    extends ViewBindingDialogFragment<Binding>
    implements GeneratedComponentManagerHolder {
  /**
   * Holds the host-context wrapper from the first attach onward. It is never reset, and
   * onAttach(Activity) compares against it when the fragment is attached again.
   */
  private ContextWrapper componentContext;

  /**
   * Remains false until the first attach reads it, so getContext on a fresh, unattached fragment
   * returns null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager
      componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Assigned true ahead of the injector call. This makes repeated inject calls from both onAttach
   * overloads no-ops and prevents a retry after a throwing injection.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Fix active and no fragment context means null is returned, not the wrapper cached from an
    // earlier attach. The flag is only true once the wrapper exists, so with the fix disabled that
    // wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * This must be a MeetingSettingsDialogFragment and the component a
   * MeetingSettingsDialogFragment_GeneratedInjector; a mismatch throws ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MeetingSettingsDialogFragment_GeneratedInjector) generatedComponent())
          .injectMeetingSettingsDialogFragment((MeetingSettingsDialogFragment) this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones instead of changing the superclass inflater, so only inflation through the returned
    // one sees the fragment-bound wrapper.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager using double-checked locking.
  public final FragmentComponentManager
      getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Because the wrapper outlives detach, attaching to another activity than the one it wraps
    // throws IllegalStateException.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(
                    wrappedContext)
                == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }
}
