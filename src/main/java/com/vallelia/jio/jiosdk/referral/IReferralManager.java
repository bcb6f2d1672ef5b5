/*
 * Declares the referral operations: fetching the user's own referral code and applying an
 * inviter's code. Each reports its outcome through a ResultReceiver, and a callback shape covers
 * the results.
 */
package com.vallelia.jio.jiosdk.referral;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;

public interface IReferralManager {

	public void fetchReferralCode(ResultReceiver receiver) throws JioTejException;

	public interface IReferralCallback extends ICallback {

		public void getReferralCode(JioReferral mJioReferral);

		public void referralCodeResult(long applyReferralResult);
	}

	public void validateReferralCode(String inviterPin,
									 ResultReceiver receiver) throws JioTejException;

}
