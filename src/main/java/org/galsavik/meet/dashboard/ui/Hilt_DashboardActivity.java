/*
 * Base activity that injects DashboardActivity once its Context becomes available. The constructor
 * registers a listener that calls inject(), which casts the activity's component to
 * DashboardActivity_GeneratedInjector and fills the fields, and the injected flag limits this to
 * one run. The component comes from an ActivityComponentManager created lazily under a lock. The
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package org.galsavik.meet.dashboard.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DashboardActivity<Binding extends ViewBinding> extends org.galsavik.meet.common.util.ViewBindingActivity<Binding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * A plain boolean, checked and set without a lock, so inject() relies on being called from one
     * thread at a time.
     */
    private boolean injected = false;

    public Hilt_DashboardActivity() {
        super();
        // Registering in the constructor ensures the listener is in place before the activity
        // first receives its Context, which is when injection fires.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory in as the fallback, so view models that Hilt does not know
        // can still be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so a reentrant call cannot inject twice. If injection
        // throws, the flag stays true and the injection is not retried.
        if (!injected) {
            injected = true;
            ((DashboardActivity_GeneratedInjector) generatedComponent()).injectDashboardActivity(((DashboardActivity) this));
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked recheck stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
