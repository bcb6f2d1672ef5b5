/*
 * Holds a share id and display name, both defaulting to empty strings.
 */
package org.galsavik.meet.conference.model

data class CoreSdkScreenShareData (var shareId:String = "",
                              var displayName:String = "")
