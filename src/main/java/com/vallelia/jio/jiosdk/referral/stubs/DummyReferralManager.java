/*
 * Implements IReferralManager with both operations throwing Kotlin's NotImplementedError. That
 * type is an Error, not an Exception, so callers that catch only Exception will not intercept it.
 */
package com.vallelia.jio.jiosdk.referral.stubs;

import android.os.ResultReceiver;

import kotlin.NotImplementedError;

import com.vallelia.jio.jiosdk.referral.IReferralManager;

import org.jetbrains.annotations.Nullable;

public final class DummyReferralManager implements IReferralManager {

    @Override
    public void fetchReferralCode(@Nullable ResultReceiver receiver) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void validateReferralCode(@Nullable String inviterPin, @Nullable ResultReceiver receiver) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }
}
