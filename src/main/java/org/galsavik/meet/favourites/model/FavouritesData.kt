/*
 * Describes one favourite entry; only name can change, and data holds a value of any type.
 */
package org.galsavik.meet.favourites.model

data class FavouritesData(
    val id: String,
    var name: String,
    val profilePicUrl: String? = null,
    val phone: String? = null,
    val data: Any,
    val subTitle: String? = null
)
