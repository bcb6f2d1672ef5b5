/*
 * Sets up dependency injection for OrganisationPeopleFragment. On attach, it wraps the host
 * context and then injects the concrete fragment's fields through
 * OrganisationPeopleFragment_GeneratedInjector. That injector is obtained from a
 * FragmentComponentManager, which is created lazily under a lock and shared by generatedComponent,
 * componentManager and inject. Both onAttach overloads run initializeComponentContext before
 * inject, so the wrapper exists before getContext or layout inflation use it. The ViewModel
 * factory and the layout inflater are also routed through that manager's helpers.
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

public abstract class Hilt_OrganisationPeopleFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Set together with componentContext on first initialisation; until then it is false, so a
     * detached getContext returns null.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, so this flag keeps injection to one run per instance.
     */
    private boolean injected;
    /**
     * Volatile so that the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;

    /**
     * Wraps only on the first call; a later attach keeps the first wrapper, which is why
     * onAttach(Activity) checks that the activity has not changed.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before injecting, so a nested call cannot inject twice. The cast assumes the
     * instance really is an OrganisationPeopleFragment; any other subclass throws
     * ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OrganisationPeopleFragment_GeneratedInjector)this.generatedComponent()).injectOrganisationPeopleFragment((OrganisationPeopleFragment) this);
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
        // Fails if a wrapper already exists for a different activity, for example a retained
        // fragment reattached after its activity was recreated.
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
     * Called at most once, from getComponentManager under the lock; overriding it changes the
     * manager used for all injection here.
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
        // Inflates through a wrapper tied to this fragment, so views inflated here get a context
        // bound to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager is set, and the
     * inner check stops two threads that both saw null from creating two managers.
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
     * The lock is created per instance, before any call to getComponentManager.
     */
    public Hilt_OrganisationPeopleFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Passes contentLayoutId to Fragment, which uses that layout for its default view.
     */
    public Hilt_OrganisationPeopleFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
}
