/*
 * Base service that sets its subclass's fields once, when the service is created. In onCreate it
 * gets the component from a ServiceComponentManager that is built on first use. It casts that
 * component to VideoCallingService_GeneratedInjector and passes it this service, cast to
 * VideoCallingService. All of this happens before the platform's own onCreate runs.
 */
package org.galsavik.meet.videocall.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VideoCallingService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so the unlocked null check in getComponentManager sees a fully built
     * manager that another thread published.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_VideoCallingService() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public GeneratedComponentManager<?> componentManager() {
        return this.getComponentManager();
    }

    public void inject() {
        // The flag turns repeat calls into no-ops, so the fields are set at most once per
        // instance.
        if(!this.injected) {
            this.injected = true;
            ((VideoCallingService_GeneratedInjector)this.generatedComponent()).injectVideoCallingService(((VideoCallingService)this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are already assigned once that call
        // returns.
        this.inject();
        super.onCreate();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ServiceComponentManager getComponentManager() {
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
