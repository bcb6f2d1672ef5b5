/*
 * Computes which device contacts were added, modified or deleted since the last backup, and which
 * contact images changed, by comparing snapshots stored through IDBController with the current
 * native contacts. getInstance must run first, because it stores the context and database
 * controller in static fields that every other method uses. Each later getInstance call replaces
 * those fields for the single shared instance. getChangedContacts refreshes the native snapshot,
 * picks a ChangeScope from the local backed-up mapping and the cloud contacts, then lets
 * calculateChanges fill the three change lists, which it returns under ContactTag keys.
 * identifyChangedImageBinaries loads changed images into a map that the next getChangedContacts
 * empties.
 */
package com.vallelia.jio.jiosdk.contact.backup;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.ContactMetadata;
import com.vallelia.jio.jiosdk.contact.ContactTag;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public class ContactManager
{

    private static final String TAG = "ContactManager";
    /**
     * Static and overwritten by every getInstance call, so all instance methods use the controller
     * and context passed most recently.
     */
    private static IDBController dbController;
    private static ContactManager instance;
    private static Context appContext;
    /**
     * resetChangeState swaps the three change lists for fresh ones, then calculateChanges replaces
     * them with the controller's lists; a list the chosen scope does not fetch stays empty.
     */
    private CopyOnWriteArrayList<ContactMetadata> deletedContacts = new CopyOnWriteArrayList<ContactMetadata>();
    private CopyOnWriteArrayList<ContactMetadata> addedContacts = new CopyOnWriteArrayList<ContactMetadata>();
    private CopyOnWriteArrayList<ContactMetadata> modifiedContacts = new CopyOnWriteArrayList<ContactMetadata>();
    private ConcurrentHashMap<String, ContactMetadata> backedUpContacts;

    /**
     * resetChangeState empties this map in place, so a map returned earlier by
     * identifyChangedImageBinaries is the same object and is cleared as well.
     */
    private ConcurrentHashMap<String, List<ContactMetadata>> imageBinaries = new ConcurrentHashMap<String, List<ContactMetadata>>();
    /**
     * Holds the sum of the three list sizes after the last successful calculation and reads 0
     * while getChangedContacts is running.
     */
    private int changeCount;

    private ChangeScope changeScope;
    /**
     * Contacts the controller reports as backed up in the cloud for this device; null selects the
     * ADD scope when there is no local mapping.
     */
    private CopyOnWriteArrayList<ContactMetadata> cabContacts;

    private ContactManager()
    {

    }

    /**
     * This method decides the scope of change to be calculated to the dataset of changes
     *
     * @param baseline
     *            The scope of changes e.g ChangeScope#ADD,ChangeScope#ADD_DELETE, ChangeScope#ADD_MODIFY_DELETE
     */
    private void calculateChanges(ChangeScope baseline)
    {
                // Cases fall through on purpose, so ADD_MODIFY_DELETE fetches the modified,
                // deleted and added lists, ADD_DELETE fetches deleted and added, and ADD fetches
                // only added.
                switch (baseline)
                {
                    case ADD_MODIFY_DELETE:
                        JioLog.d(TAG, "CALCULATING MODIFIED CONTACTS");
                    		modifiedContacts = dbController.getModifiedContacts();
                        // Intentional drop out
                    case ADD_DELETE:
                        JioLog.d(TAG, "CALCULATING DELETED CONTACTS");
                        deletedContacts = dbController.getDeletedContacts();
                        // intentional drop out
                    case ADD:
                        JioLog.d(TAG, "CALCULATING ADDED CONTACTS");
                        addedContacts = dbController.getAddedContacts();
                        break;
                    default:
                        break;
                }
    }

    /**
     * The lists are replaced with new empty ones. A map returned by an earlier getChangedContacts
     * keeps its own list objects, so its contents stay as they were.
     */
    private void resetChangeState()
    {
        addedContacts = new CopyOnWriteArrayList<ContactMetadata>();
        modifiedContacts = new CopyOnWriteArrayList<ContactMetadata>();
        deletedContacts = new CopyOnWriteArrayList<ContactMetadata>();
        imageBinaries.clear();
        changeCount = 0;
    }

    /**
     * Creates the instance lazily without locking, and stores the context and controller on every
     * call, even when the instance already exists.
     */
    public static ContactManager getInstance(Context context, IDBController dbController)
    {
        appContext = context;
        ContactManager.dbController = dbController;
        if (instance == null)
        {
            instance = new ContactManager();
        }
        return instance;
    }

    /**
     * Returns a map keyed by the ContactTag ADD, MODIFIED and DELETE types. An exception during
     * the calculation is only logged, so the map may lack some or all keys. The order matters: the
     * native snapshot is updated before the backed-up mapping is read, and the scope is set before
     * calculateChanges runs.
     */
    public ConcurrentHashMap<String, CopyOnWriteArrayList<ContactMetadata>> getChangedContacts()
    {

        ConcurrentHashMap<String, CopyOnWriteArrayList<ContactMetadata>> contacts = new ConcurrentHashMap<String, CopyOnWriteArrayList<ContactMetadata>>();
        // Resetting first keeps lists from a previous run out of this result.
        resetChangeState();

        // Without READ_CONTACTS the snapshot step is skipped, and the changes come from whatever
        // the database already holds.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

            JioLog.d(TAG, "STARTED HASH CALCULATION");

            ConcurrentHashMap<String, ContactMetadata> tempContactTable = dbController.getNativeTempContacts(false);

            // With no stored snapshot (null or empty) there is nothing to diff against, so the
            // else branch builds the snapshot table instead.
            if (tempContactTable != null && tempContactTable.size() != 0) {


                JioLog.d(TAG, "STARTED HASH CALCULATION DELTA");

                ConcurrentHashMap<String, ContactMetadata> nativeTempContacts = dbController.getNativeTempContacts(true);
                ConcurrentHashMap<String, ContactMetadata> currentNativeContact = dbController
                        .amLookUpNativeContacts(true, 0, false);
                JioLog.d(TAG, "Fetch native contact completed");
                CopyOnWriteArrayList<ContactMetadata> addList = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<ContactMetadata> modifyList = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<ContactMetadata> deleteList = new CopyOnWriteArrayList<>();

                // An id missing from the previous snapshot goes to addList, and an id whose native
                // version rose goes to modifyList. For example, stored version 3 and current
                // version 5 marks the contact modified, while equal versions leave it out.
                for (String contactId : currentNativeContact.keySet()) {

                    ContactMetadata prevContact = nativeTempContacts.get(contactId);
                    ContactMetadata currentContact = currentNativeContact.get(contactId);

                    if (prevContact == null) {
                        JioLog.d(TAG, "Adding contact");
                        try {
                            // Loads the full contact, stores the MD5 of its jCard text as the full
                            // hash, and stores the MD5 of the Base64 photo as the image hash, or
                            // "0" when there is no contact or photo.
                            currentContact.setContact(new ContactCreator().getContact(currentContact.getNativeContactId() + "",
                                    appContext));
                            currentContact.setFullHash(
                                    AMUtils.getMD5(new ContactCreator().createContactJCard(currentContact.getContact(), false).toString(),
                                            "MD5"));
                            if (currentContact.getContact() != null && currentContact.getContact().getPhoto() != null) {
                                currentContact.setProfileBinaryHash(
                                        AMUtils.getMD5(Base64.encode(currentContact.getContact().getPhoto()), "MD5"));
                            }
                            else {
                                currentContact.setProfileBinaryHash("0");
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                            // A contact whose jCard cannot be built is skipped, so it is neither
                            // reported as added nor written to the snapshot by
                            // populateNativeTempTable.
                            continue;
                        }
                        addList.add(currentContact);
                    }
                    else {
                        // Only a strictly greater native version counts as a change; a lower or
                        // equal version is treated as unchanged.
                        if (prevContact.getNativeVersion() < currentContact.getNativeVersion()) {

                            JioLog.d(TAG, "modifying contact");

                            try {
                                currentContact.setContact(new ContactCreator().getContact(currentContact.getNativeContactId() + "",
                                        appContext));
                                currentContact.setFullHash(
                                        AMUtils.getMD5(new ContactCreator().createContactJCard(currentContact.getContact(), false).toString(),
                                                "MD5"));

                                if (currentContact.getContact() != null && currentContact.getContact().getPhoto() != null) {
                                    currentContact.setProfileBinaryHash(AMUtils
                                            .getMD5(Base64.encode(currentContact.getContact().getPhoto()), "MD5"));
                                }
                                else {
                                    currentContact.setProfileBinaryHash("0");
                                }
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                                continue;
                            }

                            modifyList.add(currentContact);
                        }
                    }
                }

                JioLog.d(TAG, "Delete contact check started");
                // Any id in the old snapshot that is no longer a current native contact counts as
                // deleted, and its stored metadata is reported because no current record exists.
                for (String prevContact : nativeTempContacts.keySet()) {
                    if (nativeTempContacts.containsKey(prevContact) && !currentNativeContact.containsKey(prevContact)) {
                        ContactMetadata contactMetadata = nativeTempContacts.get(prevContact);
                        JioLog.d(TAG, "Deleted contact");
                        deleteList.add(contactMetadata);
                    }
                }
                JioLog.d(TAG, "Delete contact check complete");

                // Writes the three deltas back, so the next call diffs against this run's state.
                dbController.populateNativeTempTable(addList, modifyList, deleteList);
            }

            else {
                dbController.generateNativeTempTable();
            }
            JioLog.d(TAG, "COMPLETED HASH CALCULATION");

        }

        backedUpContacts = dbController.amGetBackedUpContacts();
        // An empty local mapping makes the scope depend on the cloud: null cloud data gives ADD
        // after mapping from native contacts, and anything else gives ADD_DELETE after mapping
        // native contacts against the cloud ones.
        if (backedUpContacts == null || backedUpContacts.size() == 0)
        {                                                           /* if there are no backedup contacts in SDK DB. */
            JioLog.d(TAG, "GENERATING LOCAL MAPPING");

                                                                    /* get the backed up contacts from cloud */
            cabContacts = dbController.amGetCabForCurrentDeviceID();

            if (cabContacts == null)
            {                                                       /* none in cloud too */
                                                                    /* first time backup - ADD scenario */
                dbController.populateLocalContactMappingFromNative();
                changeScope = ChangeScope.ADD;
            }
            else
            {                                                       /* contacts present in cloud */
                                                                    /* hence backup() - ADD_DELETE scenario */
                dbController.populateLocalContactMappingFromNativeAndCAB(cabContacts);
                changeScope = ChangeScope.ADD_DELETE;
            }
            // Reads the mapping again after population, so the nothing_to_backup check below sees
            // the new entries.
            backedUpContacts = dbController.amGetBackedUpContacts();
        }
        else
        {                                                           /*  there are backedup contacts in SDK DB . */
            cabContacts = dbController.amGetCabForCurrentDeviceID();  /* get backedup contacts from cAB */
            // The cloud list is merged in only when it has more entries than the local mapping,
            // for example 120 against 100; in every case this branch computes all change types.
            if(cabContacts != null && cabContacts.size() > backedUpContacts.size())
            {
                dbController.populateLocalContactMappingFromNativeAndCAB(cabContacts);
            }
            changeScope = ChangeScope.ADD_MODIFY_DELETE;            /* determine change types user can make any CRUD operation */
        }
        // The stored flag follows AMUtils.isEmpty on the mapping after any population above.
        if (AMUtils.isEmpty(backedUpContacts))
        {
            AMPreferences.putBoolean(appContext, "nothing_to_backup", true);
        }
        else
        {
            AMPreferences.putBoolean(appContext, "nothing_to_backup", false);
        }
        try
        {
            calculateChanges(changeScope);                              /* fetches all changes computed from local DB */
            // ConcurrentHashMap rejects null values, so a null list from the controller throws
            // here, and the catch below leaves the map incomplete.
            contacts.put(ContactTag.ADD_TAG.getType(), addedContacts);
            contacts.put(ContactTag.MODIFIED_TAG.getType(), modifiedContacts);
            contacts.put(ContactTag.DELETE_TAG.getType(), deletedContacts);
            changeCount = addedContacts.size() + modifiedContacts.size() + deletedContacts.size();
            // The map is cleared only after the scope choice and the flag no longer need it.
            backedUpContacts.clear();
            JioLog.d(TAG, contacts.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JioLog.d(TAG, "Exception while calculating");
        }
        return contacts;                               /* returns changes tagged as add, remove, modified */
    }

    /**
     ** Identifies all image binaries that are added/modified after the last successful backup
     *
     * @return {@code ConcurrentHashMap<String, List<ContactMetadata>>} contains image binaries with key
     */
    public ConcurrentHashMap<String, List<ContactMetadata>> identifyChangedImageBinaries()
    {
        JioLog.d(TAG, "CALCULATING MODIFIED CONTACTS BINARIES");
        loadImageBinaries();                                /* fetches all changed image binaries into a concurrent hashmap */

        return imageBinaries;

    }
    /**
     ** Will find the delta image binaries to be included during backup
     */
    private void loadImageBinaries()                                    /* utility method */
    {
        imageBinaries = dbController.getAddedModifiedImageBinaries();   /* queries to find change */
    }

    /**
     * Selects which change lists calculateChanges fetches; each wider scope includes the fetches
     * of the narrower ones.
     */
    public enum ChangeScope
    {
        ADD, ADD_MODIFY_DELETE, ADD_DELETE;
    }

}
