package org.galsavik.meet.notifications.utils;

import org.jetbrains.annotations.NotNull;

import t8.Intrinsics;

public interface DialogResultListener {

    void onResult(@NotNull ResultType resultType);

    public static final class DefaultImpls {
        /**
         * The default body passes resultType and its name to Intrinsics.o and takes no other
         * action.
         */
        public static void onResult(DialogResultListener listener, ResultType resultType) {
            Intrinsics.o(resultType, "resultType");
        }
    }

}
