/*
 * Process-wide holder that hands out one shared INetworkManager. The first getNetworkManager call
 * builds a NetworkManager from the given context, and every later call returns that same object.
 */
package com.vallelia.jio.jiosdk.network;

import android.content.Context;

/**
 * NetworkFactory singleton class is for getting network status. This keep track of
 * network connectivity state.
 */
public class NetworkFactory {

    private static NetworkFactory instance = new NetworkFactory();

    private NetworkFactory() {

    }

    public static synchronized NetworkFactory getInstance() {
        return instance;
    }

    INetworkManager networkManager = null;
    // this is single instance

    public INetworkManager getNetworkManager(Context context, NetworkFactoryType type) {
        // Once an object is cached, the context and type arguments of later calls are ignored.
        if(networkManager != null) {
            return networkManager;
        }
        networkManager = new NetworkManager(context);

        // Each case builds a NetworkManager, so the type does not change the result; a null type
        // throws NullPointerException here on the first call.
        switch (type) {
            case TYPE_NATIVE:
                networkManager = new NetworkManager(context);
                break;
            case TYPE_POGO:
                networkManager = new NetworkManager(context);
                break;
            default:
                networkManager = new NetworkManager(context);
                break;
        }
        return networkManager;
    }

    public enum NetworkFactoryType {
        TYPE_NATIVE, TYPE_POGO
    }
}
