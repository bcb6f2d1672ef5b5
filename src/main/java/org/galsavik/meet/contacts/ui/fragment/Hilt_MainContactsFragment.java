/*
 * Generic base for a view-binding fragment that joins it to a Hilt component. The first onAttach
 * wraps the context and injects the fragment through a component that is made lazily, at most
 * once, and shared by all later calls. The same component backs cloned layout inflaters and the
 * default view-model factory, and getContext returns the wrapped context instead of the raw one.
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
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.common.util.ViewBindingFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainContactsFragment<Binding extends ViewBinding> extends ViewBindingFragment<Binding> implements GeneratedComponentManagerHolder {

    /**
     * Monitor guarding creation of componentManager and nothing else.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Read from the attached context on first attach; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    private boolean disableGetContextFix;


    /**
     * Volatile so the lock-free read in fragmentComponentManager sees a completely constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    /**
     * Stays true after the first injection, so later onAttach calls skip injecting.
     */
    private boolean injected = false;

    /**
     * Returns the same manager on every call; the inner null check within the lock prevents two
     * concurrent first calls from each creating one.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper bound to this fragment, so they can look up its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Order matters: the wrapper is set up before inject asks for the component.
        this.initializeComponentContext();
        this.inject();
    }


    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Rejects re-attachment to another activity: once a wrapper exists, its activity must be
        // the one now passed in, or the precondition fails with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Only the first call does work; later attaches reuse the wrapper and flag captured then, even
     * if the base context changes.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before attach the base context is null and the flag is still false, so null
        // comes back; after attach the wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed to Hilt so it can serve view models it does not itself
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Marking injected first means re-entry never injects twice; the cast needs this object to
        // actually be a MainContactsFragment.
        if (!this.injected) {
            this.injected = true;
            ((MainContactsFragment_GeneratedInjector) this.generatedComponent()).injectMainContactsFragment((MainContactsFragment) this);
        }
    }

    /**
     * Invoked only from fragmentComponentManager, under the lock, on its first call.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Exposes the same lazily built manager under the general component-manager type.
     */
    public GeneratedComponentManager<?> componentManager() {
        return this.fragmentComponentManager();
    }

}
