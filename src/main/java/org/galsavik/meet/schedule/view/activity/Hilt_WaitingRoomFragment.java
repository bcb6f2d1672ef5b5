/*
 * Base class that gives WaitingRoomFragment, a ComposeDialogFragment, Hilt injection. A single
 * fragment component manager is created lazily with double-checked locking. Each onAttach wraps
 * the host context once and then calls inject, which a flag limits to one run per instance. The
 * wrapped context is returned from getContext and baked into the layout inflater, and ViewModel
 * creation goes through Hilt's default fragment factory.
 */
package org.galsavik.meet.schedule.view.activity;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public
abstract class Hilt_WaitingRoomFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Prevents a second injection when the Context overload of onAttach reaches the Activity
     * overload through its super call, or when the fragment is attached again.
     */
    private boolean injected;
    public Hilt_WaitingRoomFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    /**
     * Runs its body only once, so componentContext always wraps the first host context the
     * fragment saw.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // The flag is set before the component call, so if injection throws, later attaches do not
        // retry it.
        if (!injected) {
            injected = true;
            ((WaitingRoomFragment_GeneratedInjector) this.generatedComponent()).injectWaitingRoomFragment( ((WaitingRoomFragment) this));
        }

    }

    @Override
    public Context getContext() {
        // Until attach, the host context is null and the flag is false, so callers receive null
        // rather than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper that can reach the fragment component, not just the
        // activity's.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager componentManagerInternal() {
        // Fast path
        if (componentManager == null) {
            // Double check lock
            synchronized (componentManagerLock) {
                // Re-check componentManager in case multiple threads make it into the synchronized block
                if (componentManager == null) {
                    // Assigned to a volatile field, so other threads that take the fast path see a
                    // fully built manager.
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if the activity differs from the one behind the existing wrapper, because that
        // wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
