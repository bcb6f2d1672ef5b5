/*
 * Answers phone-number questions against the device's contacts provider through PhoneLookup
 * queries, behind the ContactsWrapper interface. Both methods check the READ_CONTACTS permission
 * on Android 6.0 and later and return false or an empty string when it is missing. Each opened
 * cursor is closed whether reading it succeeds or throws. contactExists logs and absorbs errors,
 * while getContactName lets query errors reach its caller.
 */
package org.galsavik.meet.contactsutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import kotlin.io.CloseableKt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.appconfig.TenantConfig;
import org.galsavik.meet.libraries.logs.Logger;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class DefaultContactsWrapper implements ContactsWrapper {
    public static final int $stable = 8;

    @NotNull
    private final Context context;

    public DefaultContactsWrapper(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    @NotNull
    public Object contactExists(@Nullable String phoneNumber, @NotNull Continuation<? super Boolean> continuation) {
        // A null or empty number, or a tenant whose config reports isSciVC, counts as not found
        // without touching the provider.
        if (TextUtils.isEmpty(phoneNumber) || TenantConfig.Companion.getTenantConfig().isSciVC()) {
            return Boolean.FALSE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            return Boolean.FALSE;
        }
        try {
            // The number is URI-encoded and appended to the PhoneLookup filter URI, which matches
            // it against stored numbers. Only whether a row exists is read from the result.
            Cursor cursorQuery = this.context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)), new String[]{"_id", "number", "display_name"}, null, null, null);
            if (cursorQuery == null) {
                return Boolean.FALSE;
            }
            boolean found;
            try {
                found = cursorQuery.moveToFirst();
            } catch (Throwable error) {
                // If moveToFirst throws, the cursor is closed with that error passed along and the
                // error is rethrown, so the outer catch logs an Exception and returns false.
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(cursorQuery, error);
                    throw rethrown;
                }
            }
            CloseableKt.closeFinally(cursorQuery, null);
            // moveToFirst is true only when at least one contact row matched.
            return found;
        } catch (Exception e) {
            Logger.error("DefaultContactsWrapper", e.getMessage(), e);
            return Boolean.FALSE;
        }
    }

    @Override
    @NotNull
    public Object getContactName(@Nullable String phoneNumber, @NotNull Continuation<? super String> continuation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String contactName = "";
        // Unlike contactExists, there is no empty-number check, no tenant check and no catch, so a
        // failing query throws to the caller.
        Cursor cursorQuery = this.context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)), new String[]{"display_name"}, null, null, null);
        if (cursorQuery != null) {
            try {
                if (cursorQuery.moveToFirst()) {
                    contactName = cursorQuery.getString(0);
                    Intrinsics.checkNotNullExpressionValue(contactName, "getString(...)");
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(cursorQuery, error);
                    throw rethrown;
                }
            }
        }
        // Also runs when the query returned null; closeFinally does nothing for a null cursor.
        CloseableKt.closeFinally(cursorQuery, null);
        return contactName;
    }
}
