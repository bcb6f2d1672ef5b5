/*
 * Base class that connects ProfileEditDialogFragment, a Compose dialog fragment, to Hilt.
 * Attaching wraps the host context once and injects fields using the component of a lazily built
 * FragmentComponentManager, cast to ProfileEditDialogFragment_GeneratedInjector. That wrapper is
 * returned by getContext and used by onGetLayoutInflater, so inflated views reach the component,
 * and ViewModels come from a Hilt-aware factory. inject casts this to ProfileEditDialogFragment,
 * so that class must be the subclass.
 */
package org.galsavik.meet.profile.ui;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

public abstract class Hilt_ProfileEditDialogFragment extends ComposeDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Kept for the fragment's whole life once set; onAttach(Activity) checks it against the
     * incoming activity.
     */
    private ContextWrapper componentContext;
    /**
     * Set alongside the wrapper; true keeps getContext returning the wrapper after the fragment
     * context goes null.
     */
    private boolean disableGetContextFix;
    private  final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked null check in getOrCreateComponentManager never sees a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Prevents a second injection when both onAttach overloads run.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Takes the context from super.getContext to avoid looping through the overridden
            // getContext.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getOrCreateComponentManager();
    }

    /**
     * Called at most once, through getOrCreateComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Stay null after detach, like the plain fragment, unless the fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            // Creates the wrapper on demand if getContext runs before onAttach has built it.
            initializeComponentContext();
            return componentContext;
        }
    }

    public void inject() {
        if (!injected) {
            // Set before injecting so a re-entrant call returns at once.
            injected = true;
            // Fails with ClassCastException if the component does not implement the injector
            // interface.
            ProfileEditDialogFragment_GeneratedInjector injector = (ProfileEditDialogFragment_GeneratedInjector) generatedComponent();
            injector.injectProfileEditDialogFragment((ProfileEditDialogFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on a first attach, when no wrapper exists yet; after that the saved wrapper's
        // activity must be this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapped context so that inflated views reach the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // Double-checked locking keeps the lock off the common path and still creates exactly one
        // manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels receive injected dependencies; all others fall back to the wrapped
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
