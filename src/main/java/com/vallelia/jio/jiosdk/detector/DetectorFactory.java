/*
 * Hands out new detector objects from one shared factory. Every DetectorFactoryType value,
 * including the default branch, yields the same concrete class, so the type argument does not
 * change the result.
 */
package com.vallelia.jio.jiosdk.detector;

import android.content.Context;

import com.vallelia.jio.jiosdk.system.AbstractDetector;

public class DetectorFactory {

    private static DetectorFactory instance = new DetectorFactory();

    private DetectorFactory() {

    }

    public enum DetectorFactoryType {
        TYPE_JAVA,
        TYPE_POGO
    }

    public static synchronized DetectorFactory getInstance() {
        return instance;
    }

    /**
     * Creates a new JioNetworkDetector on every call, so callers keep the instance themselves; a
     * null type throws NullPointerException at the switch.
     */
    public INetworkDetector getNetworkDetector(DetectorFactoryType type)
    {
        switch (type){
            case TYPE_JAVA:
                return new JioNetworkDetector();

            case TYPE_POGO:
                return new JioNetworkDetector();

            default:
                return new JioNetworkDetector();
        }
    }

    /**
     * Builds a fresh battery detector bound to the given context; it registers no receiver until
     * init is called.
     */
    public AbstractDetector getBatteryLevelDetector(Context context, DetectorFactoryType type)
    {
        switch (type){
            case TYPE_JAVA:
                return new JioBatteryLevelDetector(context);

            case TYPE_POGO:
                return new JioBatteryLevelDetector(context);

            default:
                return new JioBatteryLevelDetector(context);
        }
    }
}
