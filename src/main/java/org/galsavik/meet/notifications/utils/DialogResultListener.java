package org.galsavik.meet.notifications.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public interface DialogResultListener {

    void onResult(@NotNull ResultType resultType);

    public static final class DefaultImpls {
        /**
         * The default body passes resultType and its name to Intrinsics.checkNotNullParameter and takes no other
         * action.
         */
        public static void onResult(DialogResultListener listener, ResultType resultType) {
            Intrinsics.checkNotNullParameter(resultType, "resultType");
        }
    }

}
