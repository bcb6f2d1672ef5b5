/*
 * Immutable event carrying a list of UserStatusModel entries in one batch.
 */
package org.galsavik.meet.conference.events

import org.galsavik.meet.contacts.model.UserStatusModel

data class UserStatusEvent(val userStatusList: List<UserStatusModel>)
