/*
 * Generated provider for ISocketMessage. It has no dependencies, so a single factory instance is
 * shared through a lazy holder. Each get() still calls the module, which constructs a new
 * SocketPushCentral, so the single shared push central depends on the component's @Singleton
 * scoping, not on this class.
 */
package org.galsavik.meet.socket.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.contacts.persenter.interactor.ISocketMessage;

public final class SocketCallModule_ProvideSocketPushCentralFactory implements Provider {

    @Override
    public ISocketMessage get() {
        return provideSocketPushCentral();
    }

    public static SocketCallModule_ProvideSocketPushCentralFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ISocketMessage provideSocketPushCentral() {
        return Preconditions.checkNotNullFromProvides(SocketCallModule.INSTANCE.provideSocketPushCentral());
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE on first access to this nested class, and class
     * initialisation makes that thread-safe without locking.
     */
    public static final class InstanceHolder {

        private static final SocketCallModule_ProvideSocketPushCentralFactory INSTANCE = new SocketCallModule_ProvideSocketPushCentralFactory();

        public static SocketCallModule_ProvideSocketPushCentralFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
