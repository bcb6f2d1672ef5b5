/*
 * Passes each observed value to the OTP verification result handler of one of two dialog
 * fragments, along with the DecodeShortUrlResponse captured at construction. With classId 0 the
 * fragment must be a SessionsListDialogFragment, and with any other value a
 * StartMeetingDialogBottomFragment.
 */
package org.galsavik.meet.meeting.ui;

import androidx.lifecycle.Observer;

import org.galsavik.meet.common.util.ViewBindingDialogFragment;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse;

public final class DecodeShortUrlObserver implements Observer {
    public final int classId;
    /**
     * Held as the common base type. onChanged casts it to the subclass that classId names, so a
     * mismatched pair throws ClassCastException.
     */
    public final ViewBindingDialogFragment fragment;
    public final DecodeShortUrlResponse response;

    public DecodeShortUrlObserver(ViewBindingDialogFragment viewBindingDialogFragment, DecodeShortUrlResponse decodeShortUrlResponse, int classId) {
        this.classId = classId;
        this.fragment = viewBindingDialogFragment;
        this.response = decodeShortUrlResponse;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int classId = this.classId;
        DecodeShortUrlResponse decodeShortUrlResponse = this.response;
        ViewBindingDialogFragment viewBindingDialogFragment = this.fragment;
        switch (classId) {
            case 0:
                SessionsListDialogFragment.handleOtpVerificationResult((SessionsListDialogFragment) viewBindingDialogFragment, decodeShortUrlResponse, (Result) value);
                return;
            default:
                StartMeetingDialogBottomFragment.handleOtpVerificationResult((StartMeetingDialogBottomFragment) viewBindingDialogFragment, decodeShortUrlResponse, (Result) value);
                return;
        }
    }
}
