/*
 * Supplies the GroupViewModel key string through one shared Provider instance. The nested
 * InstanceHolder class creates that instance the first time create is called.
 */
package org.galsavik.meet.group;

import dagger.hilt.internal.Preconditions;

import javax.inject.Provider;

public final class GroupViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static GroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Passes KeyModule's value through Dagger's null check, so a null key fails here rather than
     * later, where the key is used.
     */
    public static String provide() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(GroupViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        private static final GroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
