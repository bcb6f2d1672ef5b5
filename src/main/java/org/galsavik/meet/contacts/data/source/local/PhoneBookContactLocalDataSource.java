/*
 * Reads every phone-number row from the Android contacts provider, cleans up names and numbers,
 * drops duplicates and numbers of the wrong length, and returns the rest as one name-sorted
 * GetOttContactsResponse. Although getContacts has the suspend-function shape, it runs to
 * completion on the calling thread and never suspends. The continuation, refreshLocalData, page
 * and pageTitle arguments are not used. Without the READ_CONTACTS permission it returns a Failure
 * and does not query.
 */
package org.galsavik.meet.contacts.data.source.local;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import kotlin.NotImplementedError;
import kotlin.Unit;

import com.galsavik.meet.lite.R;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.contacts.data.source.PhoneBookContactDataSource;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.contacts.model.PhoneBookContact;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.data.source.remote.NetworkError;
import org.galsavik.meet.network.models.GetOttContactsResponse;

public final class PhoneBookContactLocalDataSource implements PhoneBookContactDataSource {
    @NotNull
    private final Context applicationContext;
    @NotNull
    private final ContentResolver contentResolver;

    public PhoneBookContactLocalDataSource(@NotNull Context applicationContext,
            @NotNull ContentResolver contentResolver) {
        this.applicationContext = applicationContext;
        this.contentResolver = contentResolver;
    }

    @Override
    @NotNull
    public Object getContacts(boolean refreshLocalData, int page, @NotNull String pageTitle,
            @NotNull Continuation<? super Result<GetOttContactsResponse>> continuation) {
        // Collected in a set so that equal PhoneBookContact values built from different rows are
        // kept only once.
        HashSet<PhoneBookContact> phoneBookContactsSet = new HashSet<>();

        // Checked first because the contacts provider rejects reads without this permission; the
        // denial comes back as a Failure rather than an exception.
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return new Result.Failure(
                    new NetworkError(0, applicationContext.getString(R.string.failed_to_read_phone_contacts),
                            com.lorlania.core.network.NetworkErrorKind.HTTP, null));
        }

        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.DATA4,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
        };

        // No selection or sort order is given, so every phone row is returned, and a contact with
        // several numbers yields one row per number.
        Cursor cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null);
        if (cursor != null) {
            try (Cursor it = cursor) {
                if (it.moveToFirst()) {
                    do {
                        String name = it.getString(
                                it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        // A missing display name becomes empty so the regex steps below always get
                        // a string.
                        if (name == null) {
                            name = "";
                        }

                        String phoneNo = it.getString(
                                it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        // Rows without a number are skipped entirely.
                        if (phoneNo != null) {
                            // Keeps only ASCII letters, digits, spaces and tabs, then turns tabs
                            // into spaces and cuts the name to 40 characters; for example
                            // "Anne-Marie O'Neil" becomes "AnneMarie ONeil".
                            name = Pattern.compile("[^a-zA-Z0-9 \\t]").matcher(name).replaceAll("");
                            name = Pattern.compile("\\p{Blank}").matcher(name).replaceAll(" ");
                            name = name.substring(0, Math.min(name.length(), 40));

                            // Strips underscores, spaces, tabs, every "+91", parentheses, dashes
                            // and slashes; for example "+91 (98765) 43-210" becomes "9876543210".
                            phoneNo = Pattern.compile("_").matcher(phoneNo).replaceAll("");
                            phoneNo = Pattern.compile("\\p{Blank}").matcher(phoneNo).replaceAll("");
                            phoneNo = Pattern.compile(" ").matcher(phoneNo).replaceAll("");
                            phoneNo = phoneNo.replace("+91", "").replace("(", "").replace(")", "");
                            phoneNo = Pattern.compile("-").matcher(phoneNo).replaceAll("");
                            phoneNo = Pattern.compile("/").matcher(phoneNo).replaceAll("");
                            phoneNo = phoneNo.trim();

                            // Only one leading zero is removed, so "09876543210" (11 characters)
                            // becomes "9876543210", while a number starting "00" keeps one zero.
                            if (phoneNo.startsWith("0")) {
                                phoneNo = phoneNo.substring(1);
                            }

                            // only keep phone numbers with 10 to 14 characters
                            int length = phoneNo.length();
                            // The length test runs on the cleaned string, so any leftover
                            // characters such as letters or dots count toward it; the name must
                            // not be exactly "SPAM" after cleaning.
                            if (length >= 10 && length < 15 && !name.equals("SPAM")) {
                                phoneBookContactsSet.add(new PhoneBookContact(name, phoneNo));
                            }
                        }
                    } while (it.moveToNext());
                }
            }
        }

        // The set's iteration order is unspecified, so the sort below is what gives the list a
        // fixed order.
        List<LocalSyncContacts> syncContactsList = new ArrayList<>(phoneBookContactsSet.size());
        for (PhoneBookContact contact : phoneBookContactsSet) {
            // Only the name and phone number are filled in; every other field is an empty string,
            // false or null.
            syncContactsList.add(new LocalSyncContacts("", "", contact.getName(), "", contact.getPhoneNumber(),
                    "", "", "", "", false, "", false, false, false, "", null, false, "", "", false));
        }
        // sort by name, contacts without a name first
        syncContactsList.sort(
                Comparator.comparing(LocalSyncContacts::getName, Comparator.nullsFirst(Comparator.naturalOrder())));

        // All rows are read in one pass, so the response reports nothing more to load and a loaded
        // size equal to the list size, whatever page was requested.
        GetOttContactsResponse getOttContactsResponse = new GetOttContactsResponse();
        getOttContactsResponse.setMoreAvailable(false);
        getOttContactsResponse.setLocalSyncContacts(syncContactsList);
        getOttContactsResponse.setLoadedContactsSize(syncContactsList.size());

        return new Result.Success<>(getOttContactsResponse);
    }

    @Override
    @NotNull
    public Object saveContacts(@NotNull List<LocalSyncContacts> localSyncContacts,
            @NotNull Continuation<? super Result<Unit>> continuation) {
        throw new NotImplementedError("An operation is not implemented: No implementation needed!");
    }
}
