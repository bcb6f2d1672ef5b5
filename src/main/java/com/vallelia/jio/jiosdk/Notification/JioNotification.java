/*
 * Carries one notification as a Parcelable so it can travel in Intents and Bundles between the
 * SDK, its background service and result receivers. Fields are public and mutable and are filled
 * directly by whoever builds the object. writeToParcel and the Parcel constructor form a single
 * wire format: the constructor must read every field with the same type and in the same order as
 * it was written. A new field therefore has to be added at the same position in both. The nested
 * INotificationCallback and its empty SimpleINotificationCallback report results of notification
 * operations.
 */
package com.vallelia.jio.jiosdk.Notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;
import com.vallelia.jio.jiosdk.system.JioInviteDetail;
import com.vallelia.jio.jiosdk.util.JioConstant;

import java.util.ArrayList;
import java.util.List;

public class JioNotification implements Parcelable {

    /**
     * Values for mPriority; new objects start at PRIORITY_DEFAULT (0), and 1 marks high priority.
     */
    public static int PRIORITY_DEFAULT = 0;
    public static int PRIORITY_HIGH = 1;
    public JioConstant.JioNotificationCode mNotificationCode;
    public String mNotificationId;
    public String mUserId;
    public String mEmailId;
    public long mNotificationTime;
    public String mNotificationImageUrl;
    public String mNotificationMediaUrl;
    public String mNotificationExtra;
    public String mNotificationMessage;
    /**
     * Defaults to an empty string rather than null for default-constructed objects; an unparceled
     * object holds whatever was written, which can be null.
     */
    public String mBoardKey = "";
    public String mInviteCode = "";
    public String mStatus;
    public boolean mIsLocal;
    public int mPriority = PRIORITY_DEFAULT;
    public String mUserName;
    public String mBoardName;
    public String mFileName;
    public String mObjectKey;
    public String mDeviceType;
    public int mNoDuplicates;
    public long mCollationId;
    /**
     * Starts as an empty list so toString can call toString on it for a default-constructed
     * object.
     */
    public List<String> mCollatedUsers = new ArrayList<>();
    public int mConsumedQuotaPercentage;
    public boolean isSeen;
    public String groupId;
    public String notificationType;
    public String link;
    public String recipientId;

    public JioNotification() {
    }

    @Override
    public String toString() {
        return "[" + "NotificationID : " + mNotificationId
                + ", CollationId : " + mCollationId
                + ", \nNotificationCode : " + mNotificationCode
                + ", NotificationTime : " + mNotificationTime
                + ", \nSender : " + mUserName
                + " SenderList : " + mCollatedUsers.toString()
                + ", \nStatus : " + mStatus
                + "Message : " + mNotificationMessage
                + "]";
    }

    public static final Parcelable.Creator<JioNotification> CREATOR
            = new Parcelable.Creator<JioNotification>() {
        public JioNotification createFromParcel(Parcel in) {
            return new JioNotification(in);
        }

        public JioNotification[] newArray(int size) {
            return new JioNotification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code travels as its enum ordinal, with -1 standing for null; for example a code at
        // index 2 in JioNotificationCode is written as 2 and read back as values()[2]. Reordering
        // the enum's constants therefore changes which code a written ordinal maps to.
        dest.writeInt(mNotificationCode == null ? -1 : mNotificationCode.ordinal());
        dest.writeString(mNotificationId);
        dest.writeString(mUserId);
        dest.writeString(mEmailId);
        dest.writeLong(mNotificationTime);
        dest.writeString(mNotificationImageUrl);
        dest.writeString(mNotificationMediaUrl);
        dest.writeString(mNotificationMessage);
        dest.writeString(mBoardKey);
        dest.writeString(mInviteCode);
        dest.writeString(mStatus);
        // Booleans are written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(mIsLocal ? (byte) 1 : (byte) 0);
        dest.writeInt(mPriority);
        dest.writeString(mUserName);
        dest.writeString(mBoardName);
        dest.writeString(mFileName);
        dest.writeString(mObjectKey);
        dest.writeString(mDeviceType);
        dest.writeInt(mNoDuplicates);
        dest.writeLong(mCollationId);
        dest.writeStringList(mCollatedUsers);
        dest.writeInt(mConsumedQuotaPercentage);
        dest.writeByte(isSeen ? (byte) 1 : (byte) 0);
        dest.writeString(groupId);
        dest.writeString(notificationType);
        // mNotificationExtra is written here, after notificationType, not beside the message; the
        // constructor reads it at the same position.
        dest.writeString(mNotificationExtra);
        dest.writeString(link);
        dest.writeString(recipientId);
    }

    public JioNotification(Parcel in) {
        int codePosition = in.readInt();
        // Any value other than -1 is used as an array index, so an ordinal outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        mNotificationCode = codePosition == -1 ? null : JioConstant.JioNotificationCode.values()[codePosition];
        mNotificationId = in.readString();
        mUserId = in.readString();
        mEmailId = in.readString();
        mNotificationTime = in.readLong();
        mNotificationImageUrl = in.readString();
        mNotificationMediaUrl = in.readString();
        mNotificationMessage = in.readString();
        mBoardKey = in.readString();
        mInviteCode = in.readString();
        mStatus = in.readString();
        mIsLocal = in.readByte() != 0;
        mPriority = in.readInt();
        mUserName = in.readString();
        mBoardName = in.readString();
        mFileName = in.readString();
        mObjectKey = in.readString();
        mDeviceType = in.readString();
        mNoDuplicates = in.readInt();
        mCollationId = in.readLong();
        // Pairs with writeStringList in writeToParcel.
        mCollatedUsers = in.createStringArrayList();
        mConsumedQuotaPercentage = in.readInt();
        isSeen = in.readByte() != 0;
        groupId = in.readString();
        notificationType = in.readString();
        mNotificationExtra = in.readString();
        // read in the same order as writeToParcel writes
        link = in.readString();
        recipientId = in.readString();
    }

    /**
     * Empty implementation of INotificationCallback; subclasses override only the results they
     * need, and faults go unhandled unless onFault is overridden.
     */
    public static class SimpleINotificationCallback implements INotificationCallback {

        @Override
        public void onNotificationList(List<JioNotification> notificationList) {

        }

        @Override
        public void onInviteDetails(JioInviteDetail invideDetails) {

        }

        @Override
        public void onNotificationDeleted(boolean isMarkedAsRead) {

        }

        @Override
        public void onNotificationUpdated(boolean isNotificationUpdated) {

        }

        @Override
        public void onInvitationDeclined(boolean isInvitationDeclined) {

        }

        @Override
        public void onFault(JioTejException excepion) {

        }

    }

    public interface INotificationCallback extends ICallback {
        void onNotificationList(List<JioNotification> notificationList);

        void onInviteDetails(JioInviteDetail invideDetails);

        void onNotificationDeleted(boolean isMarkedAsRead);

        void onNotificationUpdated(boolean isNotificationUpdated);

        void onInvitationDeclined(boolean isInvitationDeclined);

    }
}
