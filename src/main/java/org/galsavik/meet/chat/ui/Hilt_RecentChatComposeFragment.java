/*
 * Hilt base class that gives RecentChatComposeFragment a Dagger component, a component-wrapped
 * context and one-time field injection when attached. The component manager is created lazily and
 * shared by generatedComponent and componentManager; onAttach must build the wrapped context
 * before inject runs, because inject needs the component. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory expose Hilt-aware versions of the context, inflater and view
 * model factory.
 */
package org.galsavik.meet.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeFragment;

public abstract class Hilt_RecentChatComposeFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Taken from the base context once, when the wrapper is built; while false, getContext returns
     * null if the fragment has no base context.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in getComponentManager never observes a partly
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Keeps injection to a single run per instance, even though both onAttach overloads call
     * inject.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return this.getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Lazily creates the component manager using double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        Object object;
        if (this.componentManager == null) {
            object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the flag false, no context is reported; otherwise
        // the one stored wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Stops a retained fragment from being attached to a second activity while it still holds
        // the first one's wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Only valid on a RecentChatComposeFragment; the cast below throws ClassCastException for any
     * other subclass.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RecentChatComposeFragment_GeneratedInjector) this.generatedComponent())
                    .injectRecentChatComposeFragment((RecentChatComposeFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone whose context wrapper is tied to this fragment, so views it inflates see
        // the Hilt-aware context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps super's factory, which stays in place as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
