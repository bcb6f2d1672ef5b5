package com.lorlania.core.di;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Every decision comes from OkHttp's own hostname verifier; this class adds no check of its own.
 */
public final class SocketHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return okhttp3.internal.tls.OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
