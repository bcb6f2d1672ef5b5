/*
 * Groups two Hilt module holders for GroupViewModel. One binds it as a ViewModel, and the other
 * supplies its fully qualified class name as a key.
 */
package org.galsavik.meet.group;

import androidx.lifecycle.ViewModel;

public final class GroupViewModel_HiltModules {
    private GroupViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(GroupViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "org.galsavik.meet.group.GroupViewModel";
        }
    }
}
