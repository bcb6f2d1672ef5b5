/*
 * User role holding a host token, which its toString prints in full.
 */
package com.lorlania.core.main.models

data class Host(val hostToken:String):JMUserRole {
    override fun toString(): String {
        return "Host(hostToken=$hostToken)"
    }
}
