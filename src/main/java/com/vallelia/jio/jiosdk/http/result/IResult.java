package com.vallelia.jio.jiosdk.http.result;

/**
 * Marker interface for API result objects.
 */
interface IResult {

}
