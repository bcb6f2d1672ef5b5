package org.galsavik.meet.common.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import org.galsavik.meet.common.util.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class for TransparentCallNotificationActivity. It injects that activity's fields once a
 * context is available and owns the component manager, which it builds lazily.
 */
public abstract class Hilt_TransparentCallNotificationActivity extends BaseActivity
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread which skips the lock still sees a fully built manager, never a
     * half-built one.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * This is a private lock object, so no outside code can hold it and block creation of the
     * manager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Read and written only from the context callback. It keeps injection to a single run per
     * instance.
     */
    private boolean injected = false;

    public Hilt_TransparentCallNotificationActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered from the constructor so the listener exists before onCreate.
        // ComponentActivity fires it inside its own onCreate, so the fields are set once
        // super.onCreate returns.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Returns the generated component held by the component manager.
     *
     * <p>This will create the component manager if it has not already been created.
     */
    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use with {@link
     * #createComponentManager()}.
     */
    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked: the lock is taken only while the manager is still null, so
        // createComponentManager() runs at most once per activity.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed with this activity to
        // DefaultViewModelFactories.getActivityFactory, and the result is used in its place.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injecting so a repeated context callback does nothing.
            injected = true;
            // The component must implement this injector type, and this object must be a
            // TransparentCallNotificationActivity. Otherwise the casts throw ClassCastException.
            TransparentCallNotificationActivity_GeneratedInjector injector =
                    ((TransparentCallNotificationActivity_GeneratedInjector) generatedComponent());
            injector.injectTransparentCallNotificationActivity((TransparentCallNotificationActivity) this);
        }
    }
}
