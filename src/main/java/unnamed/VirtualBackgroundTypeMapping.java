/*
 * Builds, once at class load, a table from each VirtualBackgroundType ordinal to a fixed case
 * number from 1 to 4. ConferenceSdkManagerImpl switches on these numbers, so its mapping does not
 * depend on the enum's ordinal order.
 */
package unnamed;

import org.galsavik.meet.conference.model.VirtualBackgroundType;

public abstract class VirtualBackgroundTypeMapping {
    public static final int[] $SwitchMap$org$jio$meet$conference$model$VirtualBackgroundType;

    static {
        // Sized to the enum's constant count at run time; any slot not assigned below stays 0.
        int[] mapping = new int[VirtualBackgroundType.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time leaves only
            // its own slot at 0 instead of stopping class initialisation.
            mapping[VirtualBackgroundType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VirtualBackgroundType.BLUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VirtualBackgroundType.CUSTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VirtualBackgroundType.IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$jio$meet$conference$model$VirtualBackgroundType = mapping;
    }
}
