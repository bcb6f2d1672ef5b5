/*
 * Base class that connects the whiteboard fragment to Hilt dependency injection. On attach it
 * wraps the host Context in a component-aware wrapper, then injects the fragment once through a
 * component manager that it creates lazily. getContext and onGetLayoutInflater hand out that
 * wrapper, so lookups and inflated views see the fragment's component. The default ViewModel
 * factory is also wrapped so that injected view models can be created. inject casts this to
 * WhiteBoardFragment, so that class must be the subclass.
 */
package org.galsavik.meet.whiteboard.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WhiteBoardFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach, then kept and reused, because initializeComponentContext only
     * builds it when it is still null.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that a manager set by one thread is seen fully built by the unlocked read in
     * componentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_WhiteBoardFragment() {
    }

    public Hilt_WhiteBoardFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        // The guard keeps the first wrapper for the fragment's lifetime, so the repeated calls
        // from getContext and from both onAttach overloads are cheap.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the manager is set, the outer check skips the lock, and the
        // inner check stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // When the base Fragment has no context, because it is not attached yet or has been
        // detached, this returns null just as a plain Fragment would. Only when the fix flag is
        // disabled does it fall through and return the stored wrapper instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the normal factory so that view models set up for Hilt are built with injection,
        // while other view models still go through the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads call inject, so this flag ensures that only the first call
        // performs the injection and later attaches do nothing.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WhiteBoardFragment_GeneratedInjector) generatedComponent()).injectWhiteBoardFragment((WhiteBoardFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a context wrapped for this fragment lets views inflated here
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Allows a second attach only if it comes from the same activity as the stored wrapper.
        // Attaching to a different activity throws IllegalStateException, because the kept wrapper
        // would still point at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
