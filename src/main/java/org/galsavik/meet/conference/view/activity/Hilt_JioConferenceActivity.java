/*
 * Base activity that performs Hilt field injection for JioConferenceActivity. Each constructor
 * registers a context-available listener that calls inject(). inject() asks the lazily built
 * ActivityComponentManager for the component from generatedComponent(), casts it to
 * JioConferenceActivity_GeneratedInjector and injects this instance once. The same component
 * manager backs the activity's default ViewModel factory.
 */
package org.galsavik.meet.conference.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_JioConferenceActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so repeated inject() calls do nothing, and so does a retry
     * after an injection that threw.
     */
    private boolean injected = false;

    public Hilt_JioConferenceActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor, so injection runs when the activity's context becomes
        // available, not at construction.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_JioConferenceActivity.this.inject();
            }
        });
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's DefaultViewModelFactories, and the factory it
        // returns is the one this activity uses for view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The cast to JioConferenceActivity below only succeeds when this object is one; any other
        // subclass fails with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((JioConferenceActivity_GeneratedInjector) generatedComponent()).injectJioConferenceActivity((JioConferenceActivity) this);
        }
    }

    // Creates the component manager once, using double-checked locking.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInternal() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * This layout-taking constructor must also call _initHiltInternal, or instances built through
     * it would never be injected.
     */
    public Hilt_JioConferenceActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }
}
