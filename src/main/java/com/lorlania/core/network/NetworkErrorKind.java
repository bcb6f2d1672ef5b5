/*
 * Lists seven network error kinds, from server and HTTP failures to parsing and unknown.
 */
package com.lorlania.core.network;

public enum NetworkErrorKind {
    SERVER,
    INTERNET,
    HTTP,
    IO,
    SOCKET_TIMEOUT,
    RESPONSE_PARSING,
    UNKNOWN
}
