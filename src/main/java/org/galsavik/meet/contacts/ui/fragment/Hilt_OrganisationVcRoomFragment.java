/*
 * Sets up dependency injection for OrganisationVcRoomFragment. On attach, it builds a context
 * wrapper from the host context and then injects the fragment's fields through
 * OrganisationVcRoomFragment_GeneratedInjector. That injector comes from a lazily created
 * FragmentComponentManager, which is guarded by a per-instance lock and used by
 * generatedComponent, componentManager and inject. Each onAttach overload initialises the wrapper
 * before injecting, so getContext and onGetLayoutInflater can rely on it afterwards. The default
 * ViewModel factory and the inflater are also wrapped.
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

public abstract class Hilt_OrganisationVcRoomFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Read once alongside componentContext; while still false, a null host context makes
     * getContext return null.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads reach inject, and this flag lets only the first of them perform the
     * injection.
     */
    private boolean injected;
    /**
     * Volatile so the unsynchronised null check in getComponentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;

    /**
     * Guarded by the null check, so the wrapper and the flag are computed from the first host
     * context only.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Marks the instance as injected before calling the injector, which keeps a re-entrant call
     * from injecting twice. The cast requires the instance to be an OrganisationVcRoomFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OrganisationVcRoomFragment_GeneratedInjector)this.generatedComponent()).injectOrganisationVcRoomFragment((OrganisationVcRoomFragment) this);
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
        // Allows reattaching only to the same activity that the existing wrapper was built from;
        // otherwise it fails, because the wrapper and the injected objects stay tied to the first
        // activity.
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
     * Invoked at most once, inside the locked section of getComponentManager.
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
        // Clones the inflater into a context wrapper bound to this fragment, so inflated views get
        // that context instead of the raw one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The outer check avoids locking after the first creation. The inner check, made under the
     * lock, ensures that concurrent first calls create only one manager.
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
     * Creates the lock in the constructor so that it exists before any component lookup.
     */
    public Hilt_OrganisationVcRoomFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * contentLayoutId goes straight to Fragment as its default layout.
     */
    public Hilt_OrganisationVcRoomFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
}
