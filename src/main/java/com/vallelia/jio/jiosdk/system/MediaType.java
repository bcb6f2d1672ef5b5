/*
 * Lists four media categories as plain constants with no data.
 */
package com.vallelia.jio.jiosdk.system;

public enum MediaType {
	Video(), Images(), Audio(), File()
}
