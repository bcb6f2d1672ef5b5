/*
 * Singleton factory that returns an IDeviceManager for a requested kind. Every branch, including
 * default, builds the same JioDeviceManager from the context and HTTP manager alone. A null type
 * throws a NullPointerException when the switch runs.
 */
package com.vallelia.jio.jiosdk.device;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.INetworkDetector;
import com.vallelia.jio.jiosdk.http.IHttpManager;

public class DeviceFactory {

    private static DeviceFactory instance = new DeviceFactory();
    public static synchronized DeviceFactory getInstance()
    {
        return instance;
    }
    private  DeviceFactory(){}

    public enum DeviceFactoryType
    {
        TYPE_NATIVE,
        TYPE_POGO
    }
    public IDeviceManager getDeviceManager(final Context mContext, final IDBController dbController,
                                    final IHttpManager httpManager,final INetworkDetector _networkDetector,DeviceFactoryType type)
    {
        IDeviceManager retValue=null;
        switch (type)
        {
            case TYPE_NATIVE:
                retValue = new JioDeviceManager(mContext,httpManager);
                break;
            case TYPE_POGO:
                retValue = new JioDeviceManager(mContext,httpManager);
                break;
            default:
                retValue = new JioDeviceManager(mContext,httpManager);
                break;
        }
        return retValue;
    }
}
