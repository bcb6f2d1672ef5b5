/*
 * Adds Hilt injection to WaitingRoomOptionsDialogFragment. Attaching creates a single wrapper
 * around the host context and then injects members once through the component of a
 * FragmentComponentManager made on first request. getContext exposes that wrapper and
 * onGetLayoutInflater clones inflaters around a fragment-bound wrapper, so views inflated through
 * it reach the same component. ViewModels are made by a Hilt factory that delegates to the
 * superclass default.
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

import org.galsavik.meet.common.util.ViewBindingBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WaitingRoomOptionsDialogFragment<Binding extends ViewBinding>
    extends ViewBindingBottomSheetDialogFragment<Binding>
    implements GeneratedComponentManagerHolder {
  /**
   * Set once, at the first attach, and retained after detach. Null means no attach has happened
   * yet, which onAttach(Activity) uses before its activity check.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context only when the wrapper is built. It is false before that, so an
   * unattached fragment returns null from getContext.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager
      componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turned true before the injector runs, so injection happens at most once despite both onAttach
   * overloads calling inject, and it is not retried after an exception.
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
    // While the fix is active, a fragment with no context of its own returns null, not the cached
    // wrapper. The flag is only true after the wrapper is built, so with the fix disabled the
    // wrapper is returned after detach.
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
   * The component must implement WaitingRoomOptionsDialogFragment_GeneratedInjector and this must
   * be a WaitingRoomOptionsDialogFragment, or a cast throws ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((WaitingRoomOptionsDialogFragment_GeneratedInjector) generatedComponent())
          .injectWaitingRoomOptionsDialogFragment((WaitingRoomOptionsDialogFragment) this);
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
    // The wrapper is built around the superclass inflater's context and tied to this fragment.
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
    // The wrapper outlives detach, so re-attaching to an activity that differs from the wrapped
    // one throws IllegalStateException.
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
