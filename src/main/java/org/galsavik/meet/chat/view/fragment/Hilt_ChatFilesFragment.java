/*
 * Hilt base for ChatFilesFragment that wraps the fragment's context and layout inflater in Hilt
 * context wrappers and injects its members when it attaches. Both onAttach overloads build the
 * component context on first use and then call inject, which runs at most once per instance. The
 * component manager is created lazily behind a lock and supplies the component that inject casts
 * to ChatFilesFragment_GeneratedInjector. getContext returns the wrapper instead of the raw
 * context, and view models get a Hilt factory that wraps the superclass default.
 */
package org.galsavik.meet.chat.view.fragment;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.common.util.ViewBindingDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChatFilesFragment<Binding extends ViewBinding> extends ViewBindingDialogFragment<Binding> implements GeneratedComponentManagerHolder {

  /**
   * Built once from the first host context and then reused; onAttach(Activity) rejects a later
   * attach to a different activity.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Read from the base context when the wrapper is built; when true, getContext no longer returns
   * null for a fragment without a host context.
   */
  private boolean disableGetContextFix;

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Passes Preconditions.checkState a condition that holds only when no component context exists
    // yet or it maps to this same activity; attaching to another context is reported with the message.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() gives the host context; calling the overridden getContext here would
      // re-enter this method.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null, so with the fix enabled this returns
    // null instead of building a wrapper around a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater into a new FragmentContextWrapper wrapper built from it and this fragment.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so calling inject from both onAttach overloads
      // injects only once.
      injected = true;

      ((ChatFilesFragment_GeneratedInjector) generatedComponent()).injectChatFilesFragment((ChatFilesFragment) this);
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Hilt's fragment factory wraps the superclass default factory, so view models can receive
   * injected dependencies.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());

  }

}
