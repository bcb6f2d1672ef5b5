/*
 * Has no members, so nothing can be called on it.
 */
package org.galsavik.meet.profile.data.source.remote;

public final class ProfileApiServiceKt {
}
