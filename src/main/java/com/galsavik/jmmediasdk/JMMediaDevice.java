package com.galsavik.jmmediasdk;

import org.jetbrains.annotations.NotNull;

import t8.b0_2;

public final class JMMediaDevice {
    @NotNull
    private String id;
    @NotNull
    private DEVICETYPE type;
    @NotNull public final String getId() {
        return this.id;
    }

    public final void setId(@NotNull String id) {
        b0_2.o(id,  "<set-?>");
        this.id = id;
    }
    @NotNull
    public final DEVICETYPE getType() {
        return this.type;
    }
    public final void setType(@NotNull DEVICETYPE type) {
        b0_2.o(type, "<set-?>");
        this.type = type;
    }

    /**
     * The type is required up front, while id starts as an empty string until setId replaces it.
     * Both fields stay mutable through their setters afterwards.
     */
    public JMMediaDevice(@NotNull DEVICETYPE type) {
        super();
        b0_2.o(type, "type");
        this.type = type;
        this.id = "";
    }

}
