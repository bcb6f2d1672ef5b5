/*
 * Holds the Hilt binding pieces for RoomDetailsViewModel: an abstract ViewModel binding and a
 * class-name key.
 */
package org.galsavik.meet.profile.viewmodel;

import androidx.lifecycle.ViewModel;

public final class RoomDetailsViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(RoomDetailsViewModel roomDetailsViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // The key is the fully qualified class name, so it changes if the class is moved or
            // renamed.
            return RoomDetailsViewModel.class.getName();
        }
    }

    private RoomDetailsViewModel_HiltModules() {
    }
}
