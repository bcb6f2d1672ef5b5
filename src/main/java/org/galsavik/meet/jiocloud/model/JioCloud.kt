/*
 * Carries the IDs and encrypted token that loginUser passes to the SDK.
 */
package org.galsavik.meet.jiocloud.model

data class JioCloud(
    val jioCloudUserID: String?,
    val lorlaNiaUserID: String?,
    val encryptedToken: String
)
