package org.galsavik.meet.security

/**
 * Result of JioAppSecurity.runBackgroundSecurityCheck: status is true when every check passed;
 * otherwise message tells which check failed.
 */
fun interface SecurityCallBack {
    fun onSecurityCheckComplete(status: Boolean, message: String?)
}
