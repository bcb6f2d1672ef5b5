/*
 * Models a one-shot event as one of two states, Triggered or Consumed. Each state is a singleton
 * that prints as a lowercase word.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.event;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface StateEvent {

    @StabilityInferred(parameters = 1)
    public static final class Consumed implements StateEvent {
        public static final int $stable = 0;

        @NotNull
        public static final Consumed INSTANCE = new Consumed();

        /**
         * The private constructor keeps INSTANCE the only Consumed object, so a check such as
         * event == Consumed.INSTANCE is enough to test the state.
         */
        private Consumed() {
        }

        @Override
        @NotNull
        public String toString() {
            return "consumed";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Triggered implements StateEvent {
        public static final int $stable = 0;

        @NotNull
        public static final Triggered INSTANCE = new Triggered();

        private Triggered() {
        }

        @Override
        @NotNull
        public String toString() {
            return "triggered";
        }
    }
}
