/*
 * Sets up dependency injection for VcRoomDetailDialogFragment, building on ComposeDialogFragment.
 * On attach, it wraps the host context once and then injects the dialog's fields through
 * VcRoomDetailDialogFragment_GeneratedInjector. That injector comes from a
 * FragmentComponentManager that is created lazily behind a per-instance lock and reused by every
 * component lookup. Both onAttach overloads initialise the wrapper before injecting. getContext,
 * onGetLayoutInflater and the default ViewModel factory then route through that wrapper or
 * manager.
 */
package org.galsavik.meet.contacts.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VcRoomDetailDialogFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Stored when the wrapper is first made; false until then, so a detached getContext returns
     * null.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject; this flag restricts the injection to the first of those
     * calls.
     */
    private boolean injected;
    /**
     * Volatile so that a thread skipping the lock in getComponentManager sees the finished
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;

    /**
     * Builds the wrapper and reads the flag from the first non-null host context only, then keeps
     * them.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Sets the flag before injecting so a repeated call returns at once. The cast requires the
     * instance to be a VcRoomDetailDialogFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((VcRoomDetailDialogFragment_GeneratedInjector)this.generatedComponent()).injectVcRoomDetailDialogFragment((VcRoomDetailDialogFragment) this);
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
        // When a wrapper already exists, the new activity must match the one it was built from;
        // otherwise this fails rather than keep a stale wrapper.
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
     * Reached only from getComponentManager, at most once, under the lock.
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
        // Views inflated by this dialog fragment get a context wrapper bound to it instead of the
        // raw inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the first check avoids the lock after creation, and the check under
     * the lock prevents a second manager being built.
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
     * The lock is created per instance; no other constructor is declared here.
     */
    public Hilt_VcRoomDetailDialogFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }
}
