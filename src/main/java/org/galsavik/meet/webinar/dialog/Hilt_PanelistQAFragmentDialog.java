/*
 * Connects the ViewBindingDialogFragment base of PanelistQAFragmentDialog to Hilt. On attach it
 * wraps the host context in a component-aware ContextWrapper, then injects the dialog's members
 * once through the component, which must implement PanelistQAFragmentDialog_GeneratedInjector. The
 * FragmentComponentManager is created lazily on first use. getContext and onGetLayoutInflater both
 * hand out wrapped contexts, so lookups and inflated views resolve dependencies through this
 * fragment's component. The default ViewModel factory is routed through Hilt's factory. Only a
 * PanelistQAFragmentDialog subclass works, since inject casts this to that type.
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

import org.galsavik.meet.common.util.ViewBindingDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PanelistQAFragmentDialog<Binding extends ViewBinding> extends ViewBindingDialogFragment<Binding> implements GeneratedComponentManagerHolder {
    /**
     * Created once from the host context and kept afterwards; onAttach(Activity) compares its
     * activity with the new one to detect reattachment elsewhere.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in componentManagerInternal publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read when componentContext is created; when true, getContext keeps returning the wrapper
     * after detach instead of null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so a second inject call, as made by the other onAttach
     * overload, does nothing.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only when none exists, so later calls keep the first host context.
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
     * Overridable hook; componentManagerInternal calls it at most once per fragment.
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
        // Before attach or after detach super.getContext() is null; with the fix enabled (flag
        // false, also the default) null is returned rather than a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's so ViewModels requested from this fragment can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * generatedComponent creates the component manager if needed; the cast fails unless the
     * component implements PanelistQAFragmentDialog_GeneratedInjector.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PanelistQAFragmentDialog_GeneratedInjector) generatedComponent()).injectPanelistQAFragmentDialog((PanelistQAFragmentDialog) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() already returns the host when the
        // wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapper of its own context, so views inflated by this dialog
        // see the fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: the unlocked read serves every call after creation, and the second
     * check under componentManagerLock stops racing threads from creating two managers.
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
        // Throws when a wrapper from an earlier attach belongs to a different activity, as with a
        // fragment kept across activity recreation; a first attach has no wrapper and always
        // passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
