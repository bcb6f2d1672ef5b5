/*
 * Holds a user's referral code, the quotas and the invite counters. It is passed between
 * components as a Parcelable, with a Parcel constructor and writeToParcel that must mirror each
 * other.
 */
package com.vallelia.jio.jiosdk.referral;

import android.os.Parcel;
import android.os.Parcelable;

public class JioReferral implements Parcelable {

    /**
     * The creator routes createFromParcel to readReferral and newArray to newReferralArray.
     * Unparcelling therefore always goes through the Parcel constructor below.
     */
    public static final Parcelable.Creator     CREATOR              = new Parcelable.Creator<JioReferral>() {
        public JioReferral readReferral(Parcel src) {
            return new JioReferral(src);
        }

        @Override
        public JioReferral createFromParcel(Parcel source) {
            return readReferral(source);
        }

        @Override
        public JioReferral[] newArray(int size) {
            return newReferralArray(size);
        }

        public JioReferral[] newReferralArray(int size) {
            return new JioReferral[size];
        }
    };
    String                referralCode;
    boolean               everConsumedReferral;
    long                  inviterQuota;
    long                  inviteeQuota;
    long                  maxInviteCount;
    long                  consumedReferralCount;
    long                  usedInviteCount;

    /**
     * Reads in the order referralCode, inviteeQuota, inviterQuota, the same order writeToParcel
     * writes them. Only these three values travel. everConsumedReferral comes back false and the
     * three counts come back 0 after unparcelling.
     */
    public JioReferral(Parcel src) {
        referralCode = src.readString();
        inviteeQuota = src.readLong();
        inviterQuota = src.readLong();
    }

    /**
     * Leaves every field at its Java default: null code, false flag, zero quotas and counts.
     * Callers fill it through the setters, as parseReferral does.
     */
    public JioReferral() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getConsumedReferralCount() {
        return consumedReferralCount;
    }

    public long getInviteeQuota() {
        return inviteeQuota;
    }

    public long getInviterQuota() {
        return inviterQuota;
    }

    public long getMaxInviteCount() {
        return maxInviteCount;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public long getUsedInviteCount() {
        return usedInviteCount;
    }

    public boolean isEverConsumedReferral() {
        return everConsumedReferral;
    }

    public void setConsumedReferralCount(long consumedReferralCount) {
        this.consumedReferralCount = consumedReferralCount;
    }

    public void setEverConsumedReferral(boolean everConsumedReferral) {
        this.everConsumedReferral = everConsumedReferral;
    }

    public void setInviteeQuota(long inviteeQuota) {
        this.inviteeQuota = inviteeQuota;
    }

    public void setInviterQuota(long inviterQuota) {
        this.inviterQuota = inviterQuota;
    }

    public void setMaxInviteCount(long maxInviteCount) {
        this.maxInviteCount = maxInviteCount;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setUsedInviteCount(long usedInviteCount) {
        this.usedInviteCount = usedInviteCount;
    }

    /**
     * The write order must match the Parcel constructor's read order exactly. Swapping the two
     * long writes would silently exchange the invitee and inviter quotas on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referralCode);
        dest.writeLong(inviteeQuota);
        dest.writeLong(inviterQuota);
    }

}
