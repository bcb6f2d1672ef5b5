/*
 * Declares one Kotlin suspend call that turns a ShareLinkPayLoadModel into a Result of
 * ShareLinkModel, returned directly or resumed later through the Continuation.
 */
package org.galsavik.meet.conference.data.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.ShareLinkModel;
import org.galsavik.meet.conference.model.ShareLinkPayLoadModel;
import org.galsavik.meet.network.data.Result;

public interface ShareLinkDataSource {
    Object getShareLinkData(@NotNull ShareLinkPayLoadModel payload, @NotNull Continuation<? super Result<ShareLinkModel>> $completion);
}
