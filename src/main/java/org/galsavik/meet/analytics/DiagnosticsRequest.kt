/*
 * Mutable holder for a status, an event name and two parameters, all null by default.
 */
package org.galsavik.meet.analytics

data class DiagnosticsRequest(

    var strStatus: String? = null,
    var strEventName: String? = null,
    var strParam: String? = null,
    var strParam2: String? = null
) {

}
