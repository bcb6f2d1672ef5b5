/*
 * Base for WhatsNewFeatureTabDialogFragment that wires Hilt into a ViewBindingDialogFragment,
 * passing the Binding type through unchanged. Attaching builds a context wrapper tied to this
 * fragment and then injects the subclass once via the fragment component. getContext and
 * onGetLayoutInflater expose such wrappers so lookups resolve against the fragment's component.
 * The component manager is built lazily under a lock, and view models come through Hilt's fragment
 * factory layered over the inherited one.
 */
package org.galsavik.meet.whatsnew.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import org.galsavik.meet.common.util.ViewBindingDialogFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_WhatsNewFeatureTabDialogFragment<Binding extends ViewBinding> extends ViewBindingDialogFragment<Binding> implements GeneratedComponentManagerHolder {
  /**
   * Assigned only while still null, so the first attach fixes it for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * Captured from FragmentGetContextFix together with the wrapper; getContext reads it.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so a thread taking the fast path in componentManager never sees a partly built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context, for example once detached, this returns null rather than the stale
    // wrapper, unless the flag disables the check.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a later attach brings a different activity, because the wrapper built on the
    // first attach would still point at the earlier one.
    Preconditions.checkArgument(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // inject is guarded by the injected flag, so the two onAttach overloads together inject only
    // once.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper for this fragment, so inflated views can resolve its
    // component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Invoked at most once, through componentManager, and overridable to supply a different manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is missing, and the second
    // check stops a duplicate build.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set first so repeated calls are no-ops. The cast requires this object to be a
      // WhatsNewFeatureTabDialogFragment.
      injected = true;
      ((WhatsNewFeatureTabDialogFragment_GeneratedInjector) generatedComponent()).injectWhatsNewFeatureTabDialogFragment((WhatsNewFeatureTabDialogFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
