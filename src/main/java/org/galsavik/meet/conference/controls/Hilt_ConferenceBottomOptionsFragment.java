/*
 * Base class for ConferenceBottomOptionsFragment that links it to Hilt. On attach it wraps the
 * host context in a component context, creates the component manager at most once, and injects the
 * fragment's fields once through the generated component. getContext and onGetLayoutInflater hand
 * out that wrapped context. The default ViewModel factory is also wrapped so Hilt can supply view
 * models.
 */
package org.galsavik.meet.conference.controls;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.common.util.ViewBindingFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ConferenceBottomOptionsFragment<Binding extends ViewBinding> extends ViewBindingFragment<Binding> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * volatile together with componentManagerLock gives double-checked locking in
     * lazyComponentManager, so racing threads create only one manager.
     */
    private volatile FragmentComponentManager componentManager;

    private boolean disableGetContextFix;

    /**
     * Both onAttach overloads call inject, so this flag keeps injection to a single run per
     * instance.
     */
    private boolean injected;

    private final Object componentManagerLock = new Object();

    protected Hilt_ConferenceBottomOptionsFragment() {
        injected = false;
    }

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context this returns null, unless disableGetContextFix is set. That flag is
        // only set after a wrapper was made, so in that case the earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * The body runs only the first time. Later attaches reuse the first wrapper and the
     * disableGetContextFix value read from the first context.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ConferenceBottomOptionsFragment_GeneratedInjector) generatedComponent()).injectConferenceBottomOptionsFragment((ConferenceBottomOptionsFragment) this);
        }
    }

    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Rejects a re-attach to a different activity, because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so views inflated by this fragment resolve against the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
