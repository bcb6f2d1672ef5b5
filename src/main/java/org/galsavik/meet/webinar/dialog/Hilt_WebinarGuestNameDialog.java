/*
 * Connects the ViewBindingBottomSheetDialogFragment base of WebinarGuestNameDialog to Hilt.
 * Attaching wraps the host context in a component-aware ContextWrapper, and the
 * FragmentComponentManager is created lazily on first use. The dialog's fields are then injected
 * once through the component, which must implement WebinarGuestNameDialog_GeneratedInjector. The
 * wrapped context is what getContext returns and what inflated views see, and ViewModel creation
 * goes through Hilt's default factory. Subclasses must be WebinarGuestNameDialog, because inject
 * casts this to it.
 */
package org.galsavik.meet.webinar.dialog;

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

import org.galsavik.meet.common.util.ViewBindingBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WebinarGuestNameDialog<Binding extends ViewBinding> extends ViewBindingBottomSheetDialogFragment<Binding> implements GeneratedComponentManagerHolder {
    /**
     * Built from the first host context and never replaced; onAttach(Activity) uses its activity
     * to reject attachment to a different one.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so a manager created under the lock in componentManagerInternal is seen fully
     * constructed by other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set alongside componentContext; true keeps getContext returning the wrapper even once
     * super.getContext() is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures fields are injected once although both onAttach overloads call inject.
     */
    private boolean injected = false;

    /**
     * No-op once the wrapper exists, so the wrapper and the flag reflect the first attach only.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    /**
     * Overridable hook called at most once, from componentManagerInternal.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix active (flag false, which is also its initial value) a detached or not yet
        // attached fragment reports null instead of an old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets ViewModels obtained from this fragment use Hilt injection, falling back to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injecting, so a repeat call does nothing; the cast needs a component
     * implementing WebinarGuestNameDialog_GeneratedInjector.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WebinarGuestNameDialog_GeneratedInjector) generatedComponent()).injectWebinarGuestNameDialog((WebinarGuestNameDialog) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The superclass attach must run first, since initializeComponentContext reads
        // super.getContext().
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this dialog get a context that wraps the inflater's own context and
        // resolves through the fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: after creation the volatile read skips the lock, and the locked
     * recheck keeps concurrent first calls from creating two managers.
     */
    public final FragmentComponentManager componentManagerInternal() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if an existing wrapper points at another activity, meaning the same fragment
        // object was attached to a new host; the first attach passes since no wrapper exists.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
