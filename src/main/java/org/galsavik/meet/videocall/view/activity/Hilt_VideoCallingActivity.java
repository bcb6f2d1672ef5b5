/*
 * Base activity that sets its subclass's fields as soon as a context is available, and supplies a
 * component-backed default ViewModel factory. The constructor registers a context-available
 * listener that calls inject. inject gets the component from a lazily built
 * ActivityComponentManager, casts it to VideoCallingActivity_GeneratedInjector and passes it this
 * activity, cast to VideoCallingActivity.
 */
package org.galsavik.meet.videocall.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import org.galsavik.meet.common.util.ComposeBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VideoCallingActivity extends ComposeBaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_VideoCallingActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The listener is registered in the constructor so that it is already in place when the
        // activity first reports that its context is available.
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override  // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_VideoCallingActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories wraps the superclass factory together with this activity's
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager<?> componentManager() {
        return this.getComponentManager();
    }

    public void inject() {
        // The flag keeps a repeated context-available callback from setting the fields a second
        // time.
        if(!this.injected) {
            this.injected = true;
            ((VideoCallingActivity_GeneratedInjector)this.generatedComponent()).injectVideoCallingActivity(((VideoCallingActivity)this));
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if(this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized(componentManagerLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
}
