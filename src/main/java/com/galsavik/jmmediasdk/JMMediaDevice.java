/*
 * A mutable pair of a device id and a DEVICETYPE, both kept non-null. The constructor takes only
 * the type and starts the id as an empty string until setId assigns one.
 */
package com.galsavik.jmmediasdk;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class JMMediaDevice {
    @NotNull
    private String id;
    @NotNull
    private DEVICETYPE type;
    @NotNull public final String getId() {
        return this.id;
    }

    public final void setId(@NotNull String id) {
        // "<set-?>" is the parameter label that Kotlin's checkNotNullParameter reports if either
        // setter receives null.
        Intrinsics.checkNotNullParameter(id,  "<set-?>");
        this.id = id;
    }
    @NotNull
    public final DEVICETYPE getType() {
        return this.type;
    }
    public final void setType(@NotNull DEVICETYPE type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public JMMediaDevice(@NotNull DEVICETYPE type) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.id = "";
    }

}
