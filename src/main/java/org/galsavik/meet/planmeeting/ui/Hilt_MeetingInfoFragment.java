/*
 * Hilt base for a Compose dialog fragment that MeetingInfoFragment extends. Attaching wraps the
 * host context once and injects the subclass once from the component of a manager created on first
 * use. getContext returns the cached wrapper, and the layout inflater is cloned onto a wrapper for
 * this fragment. Injected fields appear only after onAttach.
 */
package org.galsavik.meet.planmeeting.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MeetingInfoFragment extends ComposeDialogFragment implements
        GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * Marked volatile because retrieveComponentManager reads it without holding the lock.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Creates the wrapper and captures the flag only when no wrapper exists yet; later calls
     * change nothing.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return this.retrieveComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.retrieveComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Mirrors a plain fragment by returning null when the base context is null, unless the fix
        // is disabled; then the earlier wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory to Hilt, which wraps it for view models it can inject.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag goes up before the call, so repeated or paired onAttach calls inject only
            // once. The casts expect the component to implement the injector interface and this to
            // be a MeetingInfoFragment.
            this.injected = true;
            ((MeetingInfoFragment_GeneratedInjector) this.generatedComponent()).injectMeetingInfoFragment(
                    (MeetingInfoFragment) this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater;
        layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper for this fragment, so views inflated through it see this
        // fragment's context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this));
    }

    public final FragmentComponentManager retrieveComponentManager() {
        // Double-checked locking: the outer test skips synchronization once the manager exists,
        // and the inner test prevents a second one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper;
        contextWrapper = this.componentContext;
        // Stops the fragment from attaching to a different activity than the one its cached
        // wrapper came from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
