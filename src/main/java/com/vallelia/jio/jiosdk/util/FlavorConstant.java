package com.vallelia.jio.jiosdk.util;

import java.util.EnumSet;

/**
 * The SDK modules this build enables; NativeEnvironment hands out real managers for these and
 * stand-ins for the rest.
 */
public class FlavorConstant {

    private FlavorConstant() {
    }

    /**
     * Raw on purpose: callers hold it both as the module set and as a plain collection.
     */
    @SuppressWarnings("rawtypes")
    public static EnumSet getModules() {
        return EnumSet.allOf(JioConstant.ModuleFactory.class);
    }
}
