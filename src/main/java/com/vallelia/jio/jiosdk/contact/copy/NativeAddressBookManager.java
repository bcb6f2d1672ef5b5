/*
 * Copies contacts from the app's local address book into the device contacts provider and records
 * where each one landed. addContactToNativeAddressBook and updateContactfromNativeAddressbook walk
 * a contact list. For each contact, queueContactOperations reads its stored rows and appends
 * provider operations to the shared pendingOperations list. That list goes through applyBatch
 * whenever it holds between 151 and 229 operations, and once more at the end. After a copy batch,
 * the raw contact ids the provider returns are paired with the batch's contacts and written to
 * mapping tables through the IDBController, while an update batch rewrites stored server versions
 * instead. The fromRestore flag, the aborted flag and the ResultReceiver are set from outside;
 * they decide which tables are written, when a copy stops early and which codes are sent.
 */
package com.vallelia.jio.jiosdk.contact.copy;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.ContactMetadata;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One instance keeps the state of a run in its fields: the batch being built, the account chosen
 * for the current contact, and the abort and restore flags. Two runs overlapping on the same
 * instance would therefore share one batch and one set of flags.
 */
public class NativeAddressBookManager {

    private static final String LOG_TAG = "NativeAddressBookManager";

    private static NativeAddressBookManager instance;
    /**
     * Supplies native record ids and restore counts, and receives the mapping and version rows
     * written after each applied batch.
     */
    private final IDBController dbController;
    /**
     * Replaced by the context passed to each public write call. It is then used for the content
     * resolver, permission checks, preferences and image loading.
     */
    Context context;
    /**
     * Scratch values chosen per contact in queueContactOperations and written back onto that
     * contact; every branch there assigns both, so nothing carries over from the previous contact.
     */
    private String accountName = null;
    private String accountType = null;
    /**
     * Filled by loadDefaultAccount. They start null and keep their previous values when the
     * settings query finds no non-SIM account.
     */
    private String defaultAccountName = null;
    private String defaultAccountType = null;
    /**
     * The batch under construction. Back-reference indices are positions in this list, so it must
     * be applied whole and cleared whole; each public write call starts it afresh.
     */
    private CopyOnWriteArrayList<ContentProviderOperation> pendingOperations;
    /**
     * Set by abortCopy. The copy loop checks it before queuing each contact, the end of the copy
     * reads it again, and it is reset to false once acted on.
     */
    private boolean aborted;
    /**
     * Receives codes 7 and 1008. The sends inside the copy loop do not check for null, so a
     * restore run needs setResultReceiver called first.
     */
    private ResultReceiver resultReceiver;
    /**
     * Chooses the restore mapping table over the copy and raw mapping tables, turns on progress
     * reporting, and stops updateRawContactTable from touching the copy mapping.
     */
    private boolean fromRestore;

    public NativeAddressBookManager(Context context, IDBController dbController) {
        this.context = context;
        this.dbController = dbController;
    }

    /**
     * Builds one ContactMetadata per contact in the batch and stores the set, pairing the j-th
     * contact with the j-th id in ids. The id list must therefore give raw contact ids in the
     * order the contacts were queued. Returns the result of the last amExecuteQuery call.
     */
    private boolean insertContactMappings(CopyOnWriteArrayList<Contact> contactName,
                                          CopyOnWriteArrayList<String> ids) {
        String account;
        String accountType;
        String uid;
        String version;
        int productionDb_id;
        CopyOnWriteArrayList<ContactMetadata> contactMetadataArrayList
                = new CopyOnWriteArrayList<ContactMetadata>();

        for (int j = 0, size = contactName.size(); j < size; j++) {
            Contact contactMetadata = contactName.get(j);
            account = contactMetadata.getAccountName();
            accountType = contactMetadata.getAccountType();
            uid = contactMetadata.getUid();
            version = contactMetadata.getVersion();
            try {
                // When ids has fewer entries than the batch and the lookup throws
                // ArrayIndexOutOfBoundsException, native id 0 is stored for that contact. A
                // non-numeric id throws NumberFormatException, which is not caught here.
                productionDb_id = Integer.parseInt(ids.get(j));
            } catch (ArrayIndexOutOfBoundsException e) {
                productionDb_id = 0;
            }
            ContactMetadata metaData = new ContactMetadata();
            metaData.setAccountType(accountType);
            // A null account and the literal text "null" both become "self". The value is also
            // written back onto the Contact, so later readers of that object see it.
            if (account == null || account.equals("null")) {
                contactMetadata.setAccountName("self");
                account = contactMetadata.getAccountName();
            }
            metaData.setAccountName(account);
            metaData.setGlobalUniqueId(uid);
            metaData.setNativeContactId(productionDb_id);
            // The version must be a decimal integer string. Integer.parseInt throws otherwise, and
            // that exception leaves this method.
            metaData.setServerContactVersion(Integer.parseInt(version));
            // A restore run copies both hashes without a guard. A copy run catches any exception
            // from the hash getters and then skips the contact with continue, so that contact gets
            // no mapping row at all.
            if (fromRestore) {
                metaData.setFullHash(contactMetadata.getFullHash());
                metaData.setProfileBinaryHash(contactMetadata.getProfileBinaryHash());
            } else {
                try {
                    metaData.setFullHash(contactMetadata.getFullHash());
                    metaData.setProfileBinaryHash(contactMetadata.getProfileBinaryHash());
                } catch (Exception e) {
                    metaData.setFullHash("0");
                    continue;
                }
            }
            contactMetadataArrayList.add(metaData);
        }

        boolean isQueryExecuted = false;
        // A copy run writes the same list to both the copy mapping and the raw mapping, but
        // reports only the raw mapping insert's result. A restore run writes only the restore raw
        // mapping.
        if (!fromRestore) {
            dbController.amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_COPIED_CONTACT_INTO_COPY_MAPPING,
                    contactMetadataArrayList);
            isQueryExecuted = dbController.
                    amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_COPIED_CONTACT_INTO_RAW_MAPPING,
                            contactMetadataArrayList);
        } else {
            isQueryExecuted = dbController.
                    amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_COPIED_CONTACT_INTO_RESTORE_RAW_MAPPING,
                            contactMetadataArrayList);
        }
        // The passed list is the caller's pushContactNameLocal. Emptying it keeps the contacts of
        // a stored batch from being paired again with the next batch's ids.
        contactName.clear();
        return isQueryExecuted;
    }

    /**
     * Appends to rawContactIds, in result order, the ids of inserted raw contacts found in an
     * applyBatch result. A result counts when its uri text contains the RawContacts content uri,
     * which leaves out data-row inserts; ContentUris.parseId takes the trailing numeric segment.
     * Every result must carry a uri, which holds on the copy path because recordId 0 queues
     * inserts only. Example: results whose uris end in raw_contacts/42, data/7, data/8 and
     * raw_contacts/43 yield "42" and "43".
     */
    public static CopyOnWriteArrayList<String> getRawContactIdFromResult(
            ContentProviderResult[] results, CopyOnWriteArrayList<String> rawContactIds) {
        for (int i = 0, size = results.length; i < size; i++) {
            if (results[i].uri.toString().contains(RawContacts.CONTENT_URI.toString())) {
                rawContactIds.add(String.valueOf(ContentUris.parseId(results[i].uri)));
            }
        }
        return rawContactIds;
    }

    /**
     * Copies contacts as new raw contacts, flushing in batches and storing mappings after each
     * one. After every contact it saves the last processed uid under "copy_start_from". Returns
     * 200 when the final batch is applied with WRITE_CONTACTS granted, and 500 when the permission
     * is missing or applying fails. When an abort is honoured inside the loop, it returns
     * finalResult instead.
     */
    public int addContactToNativeAddressBook(Context context,
                                             CopyOnWriteArrayList<Contact> contacts) {
        int currentContactCount = 500;
        // Stays "0" when no contact is processed; the final notification then skips restore
        // progress.
        String lastContractId = "0";
        // Drops to 500 only when a mid-run flush finds WRITE_CONTACTS denied; it is the value
        // returned when the loop stops on the abort flag.
        int finalResult = 200;
        CopyOnWriteArrayList<Contact> pushContactNameLocal
                = new CopyOnWriteArrayList<Contact>();
        loadDefaultAccount();// load the default account of the user.
        this.context = context;
        // Holds the raw ids of the most recently applied batch only, because it is cleared before
        // each batch's results are read.
        CopyOnWriteArrayList<String> mRawRecordId = new CopyOnWriteArrayList<String>();
        ContentResolver cr = this.context.getContentResolver();
        if (contacts != null) {
            this.pendingOperations = new CopyOnWriteArrayList<ContentProviderOperation>();
            for (int i = 0, size = contacts.size(); i < size; i++) {
                Contact contactName = contacts.get(i);
                // The contact joins the batch list before the abort check. An aborted run
                // therefore leaves it listed with no operations queued, but returns at once
                // anyway.
                pushContactNameLocal.add(contactName);
                lastContractId = contactName.getUid();

                // Returns without applying the operations queued since the last flush. A restore
                // run reports code 1008 with "luids" set to the raw ids of the last applied batch.
                if (aborted) {
                    if (fromRestore) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("luids", new ArrayList<String>(mRawRecordId));
                        resultReceiver.send(1008, bundle);
                    }
                    aborted = false;
                    return finalResult;
                }
                // recordId 0 makes every queued operation an insert, and the uid is stored in
                // SYNC1 of the new raw contact.
                this.queueContactOperations(context, contactName, 0, contactName.getUid());
                // Flushes only inside the 151 to 229 window. Example: 140 queued plus a contact of
                // 15 operations gives 155, which is flushed. Another contact of 95 operations
                // gives 235, which is not. The list only grows until applied, so every later check
                // also fails, and all remaining work goes into the final batch.
                if (pendingOperations.size() > 150 && pendingOperations.size() < 230) {
                    // The copy keeps the list's order, so back-reference indices computed against
                    // pendingOperations still point at the right results.
                    ArrayList<ContentProviderOperation> finalOperation = new ArrayList<>(pendingOperations);
                    // Marks that contacts are being saved while the batch is written. The finally
                    // block clears the mark even when applyBatch throws.
                    AMUtils.setContactSavingState(true);
                    try {
                        // Checked before every batch. Denial drops the batch's contacts, sets
                        // finalResult to 500 and sets aborted, so the next contact's abort check
                        // ends the run.
                        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            ContentProviderResult[] results = cr.applyBatch(ContactsContract.AUTHORITY, finalOperation);
                            if (mRawRecordId != null)
                                mRawRecordId.clear();
                            // Cleared just above so the pairing in insertContactMappings sees only
                            // this batch's ids.
                            mRawRecordId = getRawContactIdFromResult(results, mRawRecordId);
                            if (mRawRecordId != null && mRawRecordId.size() > 0) {
                                insertContactMappings(pushContactNameLocal, mRawRecordId);
                            }
                        } else {
                            pushContactNameLocal.clear();
                            aborted = true;
                            finalResult = 500;
                        }
                        AMUtils.setContactSavingState(false);
                        if (!aborted) {
                            if (fromRestore) {
                                // Progress is the share of restore entries no longer left after
                                // the last uid. Example: total_count 1000 with 250 unprocessed
                                // gives finalcount 750 and 75 percent, reported with state 1004
                                // before code 7 goes to the receiver.
                                double totalcount = AMPreferences.getInt(context, "total_count");
                                int unProcessed = dbController.amGetCountOfRestoreListForCopy(Long.parseLong(lastContractId), "global_unique_id");
                                double finalcount = totalcount - unProcessed;

                                JioLog.d("UnProcessed", "UnProcessed_////" + unProcessed + ":Total Count::" + totalcount + ":::Processed->>" + finalcount);
                                AMUtils.updateRestoreState(context, (int) totalcount, AMUtils.formatDecimal((finalcount / totalcount) * 100), 1004);
                                resultReceiver.send(7, null);
                            }
                        }
                        // Reached after both the applied and the denied path, so the next batch
                        // starts at index 0 and its back-reference indices are counted from there.
                        pendingOperations.clear();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    } catch (OperationApplicationException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        AMUtils.setContactSavingState(false);
                    }
                }

                // Saved after every contact, including ones still waiting in an unapplied batch.
                // The uid must parse as a long, or NumberFormatException leaves the method.
                AMPreferences.putLong(this.context, "copy_start_from", Long.parseLong(lastContractId));

            }
        }
        // Cleared so that only the final batch's ids are paired with the contacts still in
        // pushContactNameLocal.
        if (mRawRecordId != null)
            mRawRecordId.clear();
        ArrayList<ContentProviderOperation> finalOperation = new ArrayList<ContentProviderOperation>(pendingOperations);
        AMUtils.setContactSavingState(true);
        try {
            try {
                // Without the permission nothing is applied and no mapping is stored;
                // currentContactCount stays 500 and the notifications below still run.
                if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    ContentProviderResult[] results = cr.applyBatch(ContactsContract.AUTHORITY, finalOperation);
                    mRawRecordId = getRawContactIdFromResult(results, mRawRecordId);
                    if (mRawRecordId != null && mRawRecordId.size() > 0) {
                        insertContactMappings(pushContactNameLocal, mRawRecordId);
                    }
                    // currentContactCount stays 500 unless the final batch is applied with the
                    // permission granted; an exception from applyBatch returns 500 too.
                    currentContactCount = finalResult;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                // Each failure returns 500 at once, skipping the receiver notifications and
                // leaving the batch in pendingOperations. The outer finally still clears the
                // saving state.
                return 500;
            } catch (OperationApplicationException e) {
                e.printStackTrace();
                return 500;
            } catch (Exception e) {
                e.printStackTrace();
                return 500;
            }
            try {
                AMUtils.setContactSavingState(false);
                // Notifications go out only when a receiver has been set.
                if (resultReceiver != null) {
                    // Here aborted means abortCopy ran after the loop's last check, or the
                    // permission was denied while flushing for the last contact. A restore run
                    // then sends 1008 with the ids of the final batch.
                    if (aborted) {
                        if (fromRestore) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("luids", new ArrayList<String>(mRawRecordId));
                            resultReceiver.send(1008, bundle);
                        }
                        aborted = false;
                    } else {
                        // "0" means no contact was walked, so there is no uid to count unprocessed
                        // entries from.
                        if (!lastContractId.equals("0")) {
                            if (fromRestore) {
                                double totalcount = AMPreferences.getInt(context, "total_count");
                                int unProcessed = dbController.amGetCountOfRestoreListForCopy(Long.parseLong(lastContractId), "global_unique_id");
                                double finalcount = totalcount - unProcessed;

                                JioLog.d("UnProcessed", "Outer LOOP::UnProcessed_////" + unProcessed + ":Total Count::" + totalcount + ":::Processed->>" + finalcount);
                                AMUtils.updateRestoreState(context, (int) totalcount, AMUtils.formatDecimal((finalcount / totalcount) * 100), 1004);
                            }
                        }
                        // Code 7 is sent for copy and restore runs alike whenever the run was not
                        // aborted.
                        resultReceiver.send(7, null);

                    }
                }
                // Resets the batch, the ids and the flag so the same instance can run another
                // copy.
                pendingOperations.clear();
                if (mRawRecordId != null)
                    mRawRecordId.clear();
                if (aborted) {
                    aborted = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            AMUtils.setContactSavingState(false);
        }

        return currentContactCount;
    }

    /**
     * Rewrites device contacts with their current local data. The native record id comes from the
     * mapping, and an id of 0 is inserted as a new raw contact. No uid is passed, so SYNC1 is left
     * unset. Returns 200 after the final batch, 500 when applying it fails or WRITE_CONTACTS is
     * missing.
     */
    public int updateContactfromNativeAddressbook(Context context,
                                                  List<Contact> contactName) {
        int currentContact = 500;
        CopyOnWriteArrayList<Contact> pushContactNameLocal
                = new CopyOnWriteArrayList<Contact>();
        loadDefaultAccount();
        this.context = context;
        ContentResolver cr = context.getContentResolver();
        this.pendingOperations = new CopyOnWriteArrayList<ContentProviderOperation>();
        if (contactName != null && contactName.size() > 0) {
            for (Contact name : contactName) {
                final String luid = name.getUid();
                // The mapped id is the raw contact's _id. It goes straight into the delete and
                // update selections built in queueContactOperations.
                int recordId = dbController.amGetContactNativeRecordId(luid);
                this.queueContactOperations(context, name, recordId, null);
                pushContactNameLocal.add(name);

                // Same flush window as the copy loop. On success, the batch's contacts get their
                // version rows updated, both lists are emptied and the loop moves on.
                if (this.pendingOperations.size() > 150 && this.pendingOperations.size() < 230) {
                    AMUtils.setContactSavingState(true);
                    try {
                        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            cr.applyBatch(ContactsContract.AUTHORITY, new ArrayList<ContentProviderOperation>(this.pendingOperations));
                            updateRawContactTable(pushContactNameLocal);
                            pushContactNameLocal.clear();
                            this.pendingOperations.clear();
                            AMUtils.setContactSavingState(false);
                            continue;
                        } else {
                            pushContactNameLocal.clear();
                            AMUtils.setContactSavingState(false);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        continue;
                    } catch (OperationApplicationException e) {
                        e.printStackTrace();
                        continue;
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    } finally {
                        AMUtils.setContactSavingState(false);
                    }
                    return currentContact;
                }
            }
        }
        // Version rows are written only after this final applyBatch succeeds with WRITE_CONTACTS
        // granted.
        ArrayList<ContentProviderOperation> finalOperation = new ArrayList<ContentProviderOperation>(pendingOperations);
        AMUtils.setContactSavingState(true);
        try {
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                cr.applyBatch(ContactsContract.AUTHORITY, finalOperation);
                updateRawContactTable(pushContactNameLocal);
                pushContactNameLocal.clear();
                currentContact = 200;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 500;
        } catch (OperationApplicationException e) {
            e.printStackTrace();
            return 500;
        } catch (Exception e) {
            e.printStackTrace();
            return 500;
        } finally {
            AMUtils.setContactSavingState(false);
        }
        return currentContact;
    }

    /**
     * For each contact, sets server_version in raw_contacts_mapping to the contact's version,
     * matching global_unique_id against the uid passed as a bound argument. Copy runs then hand
     * the whole list to the copy mapping update as well.
     */
    public void updateRawContactTable(CopyOnWriteArrayList<Contact> contactNames) {
        for (Contact contactName : contactNames) {
            String luid = contactName.getUid();
            dbController.amUpdateContacts("raw_contacts_mapping",
                    buildVersionValues(contactName), "global_unique_id"
                            + "=?",
                    new String[]{luid});
        }
        if (!fromRestore) {
            dbController.amExecuteQuery(AMDBConstant.DatabaseOperationType.UPDATE_COPIED_CONTACT_INTO_COPY_MAPPING,
                    contactNames);
        }

    }

    /**
     * Holds a single column, server_version, set to the contact's version string as given.
     */
    private ContentValues buildVersionValues(Contact m) {
        ContentValues values = new ContentValues();
        values.put("server_version",
                m.getVersion());
        return values;
    }

    // Queues the operations that write one contact to the device address book:
    // a recordId of 0 inserts a new raw contact, otherwise the existing raw contact's data is replaced.
    private void queueContactOperations(Context context, Contact contactName, int recordId, String uuid) {

        // Also decides whether each data row finds its raw contact by back reference to the new
        // insert or by the existing recordId.
        boolean newContact = (recordId == 0);
        long contactId = contactName.getLocalDbContactId();
        // Account types containing "google" go to "com.google", types containing
        // "vnd.sec.contact.phone" go to the default account found by loadDefaultAccount, and any
        // other type is kept; a null type goes to the default account too. The chosen account is
        // written back onto the contact, and insertContactMappings later stores it.
        if (contactName.getAccountType() != null && contactName.getAccountType().contains("google")) {
            accountName = contactName.getAccountName();
            accountType = "com.google";
        } else if ((contactName.getAccountType() != null) && !contactName.getAccountType().contains("vnd.sec.contact.phone")) {
            accountName = contactName.getAccountName();
            accountType = contactName.getAccountType();
        } else {
            accountName = defaultAccountName;
            accountType = defaultAccountType;
        }
        // Applied after the account choice above. On devices whose manufacturer matches the string
        // resource, a type equal to "vnd.sec.contact.phone" in any case goes to the "default"
        // account of type "com.android.contacts.default" instead of the default account.
        if (context.getString(R.string.mi_manufacturer_name).equalsIgnoreCase(Build.MANUFACTURER) && "vnd.sec.contact.phone".equalsIgnoreCase(contactName.getAccountType())) {
            accountName = "default";
            accountType = "com.android.contacts.default";
        }
        // Written back so that insertContactMappings stores the account the contact was actually
        // written to.
        contactName.setAccountType(accountType);
        contactName.setAccountName(accountName);
        String fullName = contactName.getFormattedName();
        String localUri = contactName.getPhotoURL();
        Uri contactDataUri = AmikoDataBaseContract.AddressBook.getContentURI();
        ContentResolver resolver = this.context.getContentResolver();
        // Each matching row of the local address book is read as one data item, with mime_type,
        // type, value, label and the two primary flags.
        String contactSelection = "_id = " + contactId;
        Cursor localContactCursor = resolver.query(contactDataUri, null, contactSelection, null, null);
        // A null or empty result queues nothing, not even the raw contact, so a copied contact
        // with no local rows gets no raw id in the batch result.
        if (localContactCursor != null && localContactCursor.getCount() > 0) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the local table lacks any
            // of these columns.
            final int MIMETYPE = localContactCursor.getColumnIndexOrThrow("mime_type");
            final int TYPE = localContactCursor.getColumnIndexOrThrow("type");
            final int VALUE = localContactCursor.getColumnIndexOrThrow("value");
            final int LABEL = localContactCursor.getColumnIndexOrThrow("label");
            final int ISPRIMARY = localContactCursor.getColumnIndexOrThrow("is_primary");
            final int ISSUPERPRIMARY = localContactCursor.getColumnIndexOrThrow("is_super_primary");
            int backReference = 0;
            if (newContact) {
                // AGGREGATION_MODE_DISABLED keeps the provider from joining the new raw contact
                // with others. SYNC1 is set only when a uid is passed.
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
                builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName);
                builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType);
                builder.withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED);
                if (uuid != null && uuid.length() > 0) {
                    builder.withValue(ContactsContract.RawContacts.SYNC1, uuid);
                }
                pendingOperations.add(builder.build());
            } else {
                ContentProviderOperation.Builder builder;
                // Removes every data row of the existing raw contact first, so the inserts below
                // replace its data rather than add to it.
                builder = ContentProviderOperation.newDelete(asSyncAdapterUri(Data.CONTENT_URI));
                builder.withSelection(Data.RAW_CONTACT_ID + "= " + recordId, null);
                pendingOperations.add(builder.build());

                // The raw contact itself is updated in place by its id (the mapping's native id
                // is the raw contact's _id), kept shown rather than deleted.
                builder = ContentProviderOperation.newUpdate(asSyncAdapterUri(ContactsContract.RawContacts.CONTENT_URI));
                builder.withSelection(ContactsContract.RawContacts._ID + "= " + recordId, null);
                builder.withValue(ContactsContract.RawContacts.DELETED, 0);
                pendingOperations.add(builder.build());
            }
            // Index of this contact's first operation in the batch. Example: with 160 operations
            // already queued, the raw contact insert sits at 160, and each data row's
            // withValueBackReference takes the id from result 160. For an existing contact it
            // points at the update but is not used, since those rows take recordId.
            backReference = pendingOperations.size() - 1;
            if (localContactCursor.moveToFirst()) {
                while (!localContactCursor.isAfterLast()) {
                    String mimeType = localContactCursor.getString(MIMETYPE);
                    int type = localContactCursor.getInt(TYPE);
                    String value = localContactCursor.getString(VALUE);
                    String label = localContactCursor.getString(LABEL);
                    int isPrimary = localContactCursor.getInt(ISPRIMARY);
                    int isSuperPrimary = localContactCursor.getInt(ISSUPERPRIMARY);
                    // Switching on a String throws NullPointerException when a row's mime_type is
                    // null; mime types not listed below fall to default and are dropped.
                    switch (mimeType) {
                        case ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            builder.withValue(Data.MIMETYPE, mimeType);
                            // DATA1 holds the URL and DATA2 the type. DATA3 carries the label only
                            // for TYPE_CUSTOM, the one type whose label the provider shows.
                            builder.withValue(ContactsContract.CommonDataKinds.Website.DATA1, value);
                            builder.withValue(ContactsContract.CommonDataKinds.Website.DATA2, type);
                            if (type == ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM) {
                                builder.withValue(ContactsContract.CommonDataKinds.Website.DATA3, label);
                            }
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case Phone.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            // This literal is the value of Phone.CONTENT_ITEM_TYPE, so the row is
                            // a standard phone entry.
                            builder.withValue(Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
                            builder.withValue(Phone.TYPE, type);
                            if (type == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
                                builder.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, label);
                            }
                            builder.withValue(Phone.NUMBER, value);
                            builder.withValue(ContactsContract.Data.IS_PRIMARY, isPrimary);
                            builder.withValue(ContactsContract.Data.IS_SUPER_PRIMARY, isSuperPrimary);
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            builder.withValue(Data.MIMETYPE, mimeType);
                            builder.withValue(ContactsContract.CommonDataKinds.Email.TYPE, type);
                            if (type == ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM) {
                                builder.withValue(ContactsContract.CommonDataKinds.Email.LABEL, label);
                            }
                            builder.withValue(ContactsContract.CommonDataKinds.Email.DATA, value);
                            builder.withValue(ContactsContract.Data.IS_PRIMARY, isPrimary);
                            builder.withValue(ContactsContract.Data.IS_SUPER_PRIMARY, isSuperPrimary);
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case StructuredPostal.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            builder.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
                            builder.withValue(StructuredPostal.TYPE, type);
                            // The split must give at least seven entries, read in the order used
                            // below. Fewer entries make get throw IndexOutOfBoundsException, which
                            // leaves this method.
                            ArrayList<String> addressList = AMUtils.delimiterSeparatedToArrayList(value);
                            builder.withValue(StructuredPostal.POBOX, addressList.get(0));
                            builder.withValue(StructuredPostal.NEIGHBORHOOD, addressList.get(1));
                            builder.withValue(StructuredPostal.STREET, addressList.get(2));
                            builder.withValue(StructuredPostal.CITY, addressList.get(3));
                            builder.withValue(StructuredPostal.REGION, addressList.get(4));
                            builder.withValue(StructuredPostal.POSTCODE, addressList.get(5));
                            builder.withValue(StructuredPostal.COUNTRY, addressList.get(6));
                            builder.withValue(ContactsContract.Data.IS_PRIMARY, isPrimary);
                            builder.withValue(ContactsContract.Data.IS_SUPER_PRIMARY, isSuperPrimary);
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case Relation.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            builder.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE);
                            builder.withValue(Relation.TYPE, type);
                            builder.withValue(Relation.NAME, value);
                            if (type == ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM) {
                                builder.withValue(ContactsContract.CommonDataKinds.Relation.LABEL, label);
                            }
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case Organization.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            // Only a value containing ";" is split. It then needs at least three
                            // entries, company, department and office location, with the title
                            // taken only when there are exactly four and the fourth is not null.
                            if (value.contains(";")) {
                                ArrayList<String> orgValue = AMUtils.delimiterSeparatedToArrayList(value);
                                builder.withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, orgValue.get(0));
                                builder.withValue(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, orgValue.get(1));
                                builder.withValue(Organization.OFFICE_LOCATION, orgValue.get(2));
                                if (orgValue.size() == 4 && orgValue.get(3) != null) {
                                    builder.withValue(Organization.TITLE, orgValue.get(3));
                                }
                                builder.withValue(ContactsContract.CommonDataKinds.Organization.TYPE, type);
                                if (type == ContactsContract.CommonDataKinds.Organization.TYPE_CUSTOM) {
                                    builder.withValue(ContactsContract.Data.DATA3, label);
                                }
                                builder.withValue(ContactsContract.Data.IS_PRIMARY, isPrimary);
                            } else {
                                // A value without ";" becomes the title alone, with no type, label
                                // or primary flag.
                                builder.withValue(Organization.TITLE, value);
                            }
                            builder.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            builder.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);
                            // START_DATE is the stored value converted by
                            // AMUtils.getDateInEventFormat between the patterns "dd MMM, yyyy" and
                            // "yyyy-MM-dd".
                            builder.withValue(ContactsContract.CommonDataKinds.Event.START_DATE, AMUtils.getDateInEventFormat("dd MMM, yyyy", "yyyy-MM-dd", value));
                            builder.withValue(ContactsContract.CommonDataKinds.Event.TYPE, type);
                            if (type == ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM) {
                                builder.withValue(Data.DATA3, label);
                            }
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            builder.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);
                            builder.withValue(ContactsContract.CommonDataKinds.Nickname.NAME, value);
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            builder.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
                            builder.withValue(ContactsContract.CommonDataKinds.Note.NOTE, value);
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            builder.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE);
                            builder.withValue(ContactsContract.CommonDataKinds.SipAddress.TYPE, type);
                            builder.withValue(ContactsContract.CommonDataKinds.SipAddress.SIP_ADDRESS, value);
                            if (type == ContactsContract.CommonDataKinds.SipAddress.TYPE_CUSTOM) {
                                builder.withValue(Data.DATA3, label);
                            }
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case Im.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            builder.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE);
                            builder.withValue(ContactsContract.CommonDataKinds.Im.TYPE, type);
                            // The split must give at least three entries: address, protocol and
                            // custom protocol. The label is written for every type, not only
                            // custom ones.
                            ArrayList<String> imValues = AMUtils.delimiterSeparatedToArrayList(value);
                            builder.withValue(Im.DATA, imValues.get(0));
                            builder.withValue(Im.PROTOCOL, imValues.get(1));
                            builder.withValue(Im.CUSTOM_PROTOCOL, imValues.get(2));
                            builder.withValue(Im.LABEL, label);
                            builder.withValue(ContactsContract.Data.IS_PRIMARY, isPrimary);
                            builder.withValue(ContactsContract.Data.IS_SUPER_PRIMARY, isSuperPrimary);
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case StructuredName.CONTENT_ITEM_TYPE: {
                            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                            if (newContact) {
                                builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                            } else {
                                builder.withValue(Data.RAW_CONTACT_ID, recordId);
                            }
                            builder.withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
                            // The split must give at least five entries. The display name comes
                            // from the contact's formatted name, not from this row.
                            ArrayList<String> nameValues = AMUtils.delimiterSeparatedToArrayList(value);
                            builder.withValue(StructuredName.FAMILY_NAME, nameValues.get(0));
                            builder.withValue(StructuredName.GIVEN_NAME, nameValues.get(1));
                            builder.withValue(StructuredName.MIDDLE_NAME, nameValues.get(2));
                            builder.withValue(StructuredName.PREFIX, nameValues.get(3));
                            builder.withValue(StructuredName.SUFFIX, nameValues.get(4));
                            builder.withValue(StructuredName.DISPLAY_NAME, fullName);
                            this.pendingOperations.add(builder.build());
                            break;
                        }
                        case ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE: {
                            if (value != null) {
                                // The stored value is turned into image bytes with -1 for both
                                // size arguments, and the row is skipped when no bytes come back.
                                byte[] mainValue = AMUtils.getImageBytes(this.context, value, -1, -1);
                                if (mainValue != null) {
                                    ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                                    if (newContact) {
                                        builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                                    } else {
                                        builder.withValue(Data.RAW_CONTACT_ID, recordId);
                                    }
                                    builder.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                                    builder.withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, mainValue);
                                    builder.withValue(ContactsContract.CommonDataKinds.Photo.IS_PRIMARY, isPrimary);
                                    this.pendingOperations.add(builder.build());
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    localContactCursor.moveToNext();
                }
                // Added after all rows as a primary photo. A contact with both a stored photo row
                // and a photo URL therefore gets two photo inserts.
                if (localUri != null && localUri.length() > 0) {
                    byte[] mainValue = AMUtils.getImageBytes(this.context, localUri, -1, -1);
                    if (mainValue != null) {
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(asSyncAdapterUri(Data.CONTENT_URI));
                        if (newContact) {
                            builder.withValueBackReference(Data.RAW_CONTACT_ID, backReference);
                        } else {
                            builder.withValue(Data.RAW_CONTACT_ID, recordId);
                        }
                        builder.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                        builder.withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, mainValue);
                        builder.withValue(ContactsContract.CommonDataKinds.Photo.IS_PRIMARY, 1);
                        this.pendingOperations.add(builder.build());
                    }
                }

            }
        }
        // Closed on every path, including a cursor with no rows.
        if (localContactCursor != null)
            localContactCursor.close();

    }

    /**
     * Adds CALLER_IS_SYNCADAPTER=true, so the provider treats the write as coming from a sync
     * adapter. Deletes then remove rows outright instead of flagging them, and changed rows are
     * not marked dirty. Used for data rows and the raw contact update; the raw contact insert goes
     * to the plain uri.
     */
    private Uri asSyncAdapterUri(Uri uri) {
        return uri.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
    }

    /**
     * Reads the contacts Settings rows and takes the first whose account type is non-null and not
     * "com.android.sim", compared without case. Columns are read by projection position: 0 for the
     * name and 1 for the type.
     */
    private void loadDefaultAccount() {
        ContentResolver contentResolver = this.context.getContentResolver();
        String[] projection = new String[]{
                ContactsContract.Settings.ACCOUNT_NAME,
                ContactsContract.Settings.ACCOUNT_TYPE
        };

        Cursor cursor = contentResolver.query(ContactsContract.Settings.CONTENT_URI, projection, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                //Pick first account returned by query excluding SIM account...
                if (cursor.getString(1) != null && !cursor.getString(1).equalsIgnoreCase("com.android.sim")) {
                    defaultAccountName = cursor.getString(0);
                    defaultAccountType = cursor.getString(1);
                    JioLog.d(LOG_TAG, "### Account Name " + defaultAccountName + " Account Type " + defaultAccountType);
                    break;
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
    }


    /**
     * Honoured by the copy loop before the next contact and at the end of the copy;
     * updateContactfromNativeAddressbook never reads the flag.
     */
    public void abortCopy() {
        this.aborted = true;
    }

    /**
     * Must be set before the copy or update call, since the flag is read throughout it. It stays
     * set until changed again.
     */
    public void isFromRestore(boolean isFromRestore) {
        this.fromRestore = isFromRestore;
    }

    /**
     * The receiver for code 7 and code 1008 sent by the copy; required for restore runs that stop
     * early or flush mid-run.
     */
    public void setResultReceiver(ResultReceiver receiver) {
        this.resultReceiver = receiver;
    }
}
