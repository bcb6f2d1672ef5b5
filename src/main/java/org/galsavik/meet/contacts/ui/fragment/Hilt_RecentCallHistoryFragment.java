/*
 * Sets up dependency injection for RecentCallHistoryFragment. On attach, it wraps the host context
 * and then injects the fragment's fields through RecentCallHistoryFragment_GeneratedInjector. It
 * obtains that injector from a FragmentComponentManager that is built once, on first use, under a
 * per-instance lock. The wrapper must be initialised before inject runs, and both onAttach
 * overloads keep that order. The fragment's context, layout inflater and default ViewModel factory
 * are all served through the same manager's helpers.
 */
package org.galsavik.meet.contacts.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RecentCallHistoryFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Captured the first time the wrapper is made; before that it is false, so getContext returns
     * null when detached.
     */
    private boolean disableGetContextFix;
    /**
     * Stops the second onAttach overload, and any later attach, from injecting the fields again.
     */
    private boolean injected;
    /**
     * Volatile so the lock-free fast path in getComponentManager reads a completely constructed
     * object.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;

    /**
     * Runs its body only while componentContext is null, so every caller after the first reuses
     * the first wrapper.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag flips before the injector runs, so a nested call becomes a no-op. Casting this to
     * RecentCallHistoryFragment fails for any other subclass.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RecentCallHistoryFragment_GeneratedInjector)this.generatedComponent()).injectRecentCallHistoryFragment((RecentCallHistoryFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattachment to a different activity when a wrapper already exists, since the
        // wrapper and the injected objects would still belong to the old one.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    public GeneratedComponentManager<?> componentManager() {
        return this.getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Only getComponentManager calls this, and only once, while holding the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Once detached, return null unless the getContext fix has been disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone whose context is a wrapper bound to this fragment, used for every view
        // this fragment inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazy double-checked creation. After the first call the lock is skipped, and the second null
     * check stops concurrent first calls from building two managers.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Each instance gets its own lock object, created before any component access.
     */
    public Hilt_RecentCallHistoryFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Hands contentLayoutId to Fragment to use as the default content layout.
     */
    public Hilt_RecentCallHistoryFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
}
