/*
 * Base class that lets AddOrTransferCallFragment, a ComposeDialogFragment, receive Hilt injection.
 * A fragment component manager is created lazily under a lock. On attach, the fragment wraps its
 * host context and asks the component to inject it, at most once per instance. getContext and the
 * layout inflater both hand out the wrapped context, so lookups and inflated views reach the
 * fragment component. The default ViewModel factory is also routed through Hilt.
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
abstract class Hilt_AddOrTransferCallFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Guards inject, because one attach can run both onAttach overloads: the Context overload's
     * super call reaches the Activity overload.
     */
    private boolean injected;
    public Hilt_AddOrTransferCallFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    /**
     * Builds the wrapper only on the first call and never resets it; onAttach(Activity) relies on
     * this to detect reattachment to another activity.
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
        if (!injected) {
            injected = true;
            ((AddOrTransferCallFragment_GeneratedInjector) this.generatedComponent()).injectAddOrTransferCallFragment( ((AddOrTransferCallFragment) this));
        }

    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and disableGetContextFix is still false, so
        // null is returned instead of building a wrapper around a null context.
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
        // Clones the inflater with a Hilt wrapper so that views inflated for this fragment resolve
        // dependencies from the fragment component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager componentManagerInternal() {
        // Fast path
        if (componentManager == null) {
            // Double check lock
            synchronized (componentManagerLock) {
                // Re-check componentManager in case multiple threads make it into the synchronized block
                if (componentManager == null) {
                    // The second null check under the lock keeps createComponentManager to one
                    // call even when two threads pass the first check together.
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
        // Throws if the fragment is attached to a different activity than the one its stored
        // componentContext came from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
