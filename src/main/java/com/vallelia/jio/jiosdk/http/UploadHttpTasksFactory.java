/*
 * Hands out UploadHttpTasks objects through a shared singleton; every type value, and the fallback
 * path, returns a new UploadHttpTasks for the given context.
 */
package com.vallelia.jio.jiosdk.http;

import android.content.Context;

public class UploadHttpTasksFactory {

    public enum UploadHttpTasksType { TYPE_NATIVE, TYPE_POGO };
    private static UploadHttpTasksFactory instance = new UploadHttpTasksFactory();

    /**
     * A null type throws NullPointerException at the switch.
     */
    public IUploadHttpTasks getUploadHttpTasks(Context context, UploadHttpTasksType type) {
        switch (type) {
            case TYPE_NATIVE:

                return new UploadHttpTasks(context);
            case TYPE_POGO:
                return new UploadHttpTasks(context);
        }
        return new UploadHttpTasks(context);
    }

    public static UploadHttpTasksFactory getInstance() {
        return instance;
    }
}
