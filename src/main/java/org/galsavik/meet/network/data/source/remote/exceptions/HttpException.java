package org.galsavik.meet.network.data.source.remote.exceptions;

import org.jetbrains.annotations.NotNull;

/**
 * Represent the exception we get when any of the api calls fails
 *
 * @param url        represents the failed url
 * @param statusCode represents error status code.
 */
public final class HttpException extends Exception {
    /**
     * For statusCode 404 and url "/rooms" the message reads "HTTP 404 Failed to fetch response
     * from /rooms!". The url is used exactly as given.
     */
    public HttpException(@NotNull String url, int statusCode) {
        super(("HTTP " + statusCode + " Failed to fetch response from " + url + "!"));
    }
}
