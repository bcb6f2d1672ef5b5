/*
 * Sets up dependency injection for HomeFragment, a ComposeDialogFragment. On attach it wraps the
 * host context in a component-aware ContextWrapper and injects the fragment once, through the
 * component of a lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand
 * out that wrapper, and the default ViewModel factory is wrapped too, so views and view models
 * made from the fragment reach the same component. The component manager is created once under a
 * lock, and the injected flag keeps repeated attaches from injecting again.
 */
package org.galsavik.meet.home.ui;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

public abstract class Hilt_HomeFragment extends ComposeDialogFragment implements GeneratedComponentManager {

    /**
     * Set on first attach and never cleared, so it outlives a detach. onAttach(Activity) compares
     * later hosts against it.
     */
    private ContextWrapper componentContext;
    /**
     * Read only once, together with componentContext. It decides whether getContext may return the
     * wrapper after the fragment loses its host.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * Volatile so the unlocked first check in componentManagerLazy sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because the overridden getContext would return this same
            // wrapper or null.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return this.componentManagerLazy();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerLazy().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fix is enabled and the fragment has no host, this returns null as a plain
        // fragment would. With the fix disabled, it keeps returning the wrapper made on first
        // attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with injected constructors can be created for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, and both onAttach overloads call inject, so the
        // fragment is injected at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((HomeFragment_GeneratedInjector) this.generatedComponent()).injectHomeFragment((HomeFragment) this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject so the component context is ready when injection
        // runs.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle fragmentArgs) {
        LayoutInflater localInflater = super.onGetLayoutInflater(fragmentArgs);
        // Cloning the inflater with the wrapper makes every view inflated by this fragment see the
        // component context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final FragmentComponentManager componentManagerLazy() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            Object localComponentManagerLock = this.componentManagerLock;
            synchronized (localComponentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @CallSuper
    @MainThread
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity hostActivity) {
        super.onAttach(hostActivity);
        ContextWrapper localContextAlias = this.componentContext;
        // If a context was already built, the new host activity must be the one it wraps.
        // Attaching the same instance to a different activity fails this check.
        Preconditions.checkState(
                localContextAlias == null
                        || FragmentComponentManager.findActivity(localContextAlias) == hostActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
