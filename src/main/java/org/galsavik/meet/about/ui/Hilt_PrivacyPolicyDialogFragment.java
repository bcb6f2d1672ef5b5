/*
 * Hooks a Compose dialog fragment into Hilt's fragment component. On attach it wraps the host
 * context, lazily creates a single FragmentComponentManager, and asks the component, through
 * PrivacyPolicyDialogFragment_GeneratedInjector, to fill the fields of this instance cast to
 * PrivacyPolicyDialogFragment. getContext and onGetLayoutInflater give out the wrapped context, so
 * lookups and inflated views share that component, and the default ViewModel factory is wrapped as
 * well. onAttach must run before getContext yields the wrapper, and injection is done at most once
 * per instance.
 */
package org.galsavik.meet.about.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PrivacyPolicyDialogFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and never cleared, so it stays tied to the first host activity for
   * the fragment's life.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the super context when the wrapper is created; it stays false before that.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the lock-free first check in componentManagerInternal sees either null or a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Builds the wrapper only once; super.getContext must already be set, which is why both onAttach
   * overloads call super first.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While unattached, the super context is null and the flag still false, so this returns null.
    // The flag turns true only together with the wrapper, so falling through never wraps a null
    // context; after detach it returns the wrapper made earlier.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models built from it can receive dependencies from the
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the component call, so the other onAttach overload or a re-entrant
    // call does not inject again; it stays set even if injection throws.
    if (!injected) {
      injected = true;
      ((PrivacyPolicyDialogFragment_GeneratedInjector) generatedComponent()).injectPrivacyPolicyDialogFragment((PrivacyPolicyDialogFragment) this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach first so the wrapper created next wraps a non-null context.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapped context so views inflated by this dialog can reach the
    // fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it lazily under a lock so that only one
   * instance is ever made.
   */
  public final FragmentComponentManager componentManagerInternal() {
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
    // A wrapper already built must belong to this same activity; reattaching a kept fragment to a
    // new activity fails here with the message below.
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(
                wrappedContext) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
