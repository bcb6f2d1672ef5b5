package org.galsavik.meet.appconfig.model

import sa.b

/**
 * Subclassing ArrayList gives the item list its own type; every item field defaults to an empty
 * string or false.
 */
class WhatsNewFeatures : ArrayList<WhatsNewFeatures.WhatsNewFeatureItem>(){
    data class WhatsNewFeatureItem(
        @b("isEnterprise")
        var isEnterprise: Boolean = false,
        @b("isOTT")
        var isOTT: Boolean = false,
        @b("description")
        var description: String = "",
        @b("imageUrl")
        var imageUrl: String = "",
        @b("title")
        var title: String = ""
    )
}
