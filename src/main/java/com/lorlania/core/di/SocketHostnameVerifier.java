package com.lorlania.core.di;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Every decision comes from the delegate; this class adds no check of its own.
 */
public final class SocketHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return CoreSocketModuleImpl$socketOkHttp$2.verify(hostname, session);
    }
}
