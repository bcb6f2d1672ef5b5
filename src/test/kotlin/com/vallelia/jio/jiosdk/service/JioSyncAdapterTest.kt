package com.vallelia.jio.jiosdk.service

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.OperationApplicationException
import android.content.SyncResult
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.ContactsContract
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallelia.jio.jiosdk.contact.Contact
import com.vallelia.jio.jiosdk.contact.ImppData
import com.vallelia.jio.jiosdk.contact.RelationData
import com.vallelia.jio.jiosdk.contact.WebsiteData
import com.vallelia.jio.jiosdk.contact.copy.NativeAddressBookManager
import com.vallelia.jio.jiosdk.database.IDBController
import com.vallelia.jio.jiosdk.database.DBFactory
import java.lang.reflect.Proxy
import java.util.Base64
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadPoolExecutor
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

/** The device's contacts, refusing every batch of changes. */
class RefusingDeviceContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> = throw OperationApplicationException("refused")
}

/**
 * The drive SDK's background sync, from the program's start: the dashboard's drive login
 * (JioCloudLogin -> JioDriveAPI.loginWithUserId -> JioController.loginExternal) adds the drive's
 * sync account with its daily sync, and its session starts the initial sync of the drive
 * (JioDriveAPI.triggerDeltaSync -> /nms/sync/initial). When the system runs the daily sync, the
 * sync adapter the manifest declares (JioBackgroundService -> JioSyncAdapter) fetches what changed
 * in the drive since (/nms/sync/delta) into the SDK's database: new files in, trashed files out.
 */
@RunWith(RobolectricTestRunner::class)
class JioSyncAdapterTest : SignedInTest() {

    private val app get() = AppUnderTest.app

    /** A file as the SDK's database holds it. */
    private fun driveFile(key: String) =
        DBFactory.getInstance().getDBController(app, DBFactory.DBFactoryType.TYPE_SQLITE_JAVA).fetchLocalFileMetadata(key)

    private fun syncState() = app.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE)

    /**
     * The SDK keeps its controller, and with it the app a test made, in a static field: the test's
     * drive service ends, as the system ends it, and the next test's drive starts its own.
     */
    @After
    fun endTheDrivesService() {
        JioBackgroundService.getInstance()?.onDestroy()
        JioBackgroundService.mController = null
        // The local broadcasts (the drive's "session expired" among them), made once with the app of the test that first asked for them.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /** One sync of the account, started as the system starts it: through the sync adapter binder of the service the manifest declares for it. */
    private fun runSync(account: Account, authority: String, extras: Bundle): CompletableFuture<SyncResult> {
        val intent = Intent("android.content.SyncAdapter").setPackage(app.packageName)
        val declared = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(declared.name) as Class<android.app.Service>, intent).create().get()
        val adapter = service.onBind(intent)
        val done = CompletableFuture<SyncResult>()
        val contextType = Class.forName("android.content.ISyncContext")
        val syncContext = Proxy.newProxyInstance(contextType.classLoader, arrayOf(contextType)) { _, method, args ->
            when (method.name) {
                "onFinished" -> done.complete(args[0] as SyncResult).let { null }
                "asBinder" -> Binder()
                else -> null
            }
        }
        // The adapter takes start requests from the system's sync manager only.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID)
        try {
            Class.forName("android.content.ISyncAdapter")
                .getMethod("startSync", contextType, String::class.java, Account::class.java, Bundle::class.java)
                .invoke(adapter, syncContext, authority, account, extras)
        } finally {
            ShadowBinder.reset()
        }
        return done
    }

    @Test
    fun driveLoginSchedulesTheDailySyncWhichBringsTheDrivesNewFiles() {
        AppUnderTest.cloudDrive(me)
        until("the initial sync") { syncState().getBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_ISCOMPLETE", false) }

        // The schedule: the drive's account, synced automatically and once a day.
        val authority = app.packageName + ".JioDriveStubSyncProvider"
        val account = AccountManager.get(app).getAccountsByType(app.packageName).single()
        assertEquals(1, ContentResolver.getIsSyncable(account, authority))
        assertTrue(ContentResolver.getSyncAutomatically(account, authority))
        val daily = ContentResolver.getPeriodicSyncs(account, authority).single()
        assertEquals(86400L, daily.period)

        // A file the user puts in the drive from another device after the initial sync.
        val tokens = AppUnderTest.server.cloudAccount(me.id)!!.getAsJsonObject("tokens")
        val auth = "Basic " + Base64.getEncoder().encodeToString(tokens.get("accessToken").asString.toByteArray())
        val upload = call("POST", "/upload/files/chunked/initiate", """{"name":"notes.txt","size":5}""", auth)
        val file = call("PUT", "/upload/files/chunked?uploadId=" + upload.get("transactionId").asString, "hello", auth)
        val key = file.get("objectKey").asString
        assertNull(driveFile(key))

        val result = runSync(account, authority, daily.extras)
        until("the sync finished") { result.isDone }
        assertFalse("the sync reached its adapter", result.get().databaseError)
        until("the new file in the drive's database", { syncState().all }) { driveFile(key) != null }
        assertEquals("notes.txt", driveFile(key)!!.objectName)

        // The delta sync's task is over once its background work is done and the main looper has
        // run its onPostExecute; until then another delta sync is not started.
        until("the delta sync's task over") { (AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor).activeCount == 0 }
        shadowOf(Looper.getMainLooper()).idle()

        // The file trashed from the other device leaves the database at the next sync.
        call("POST", "/nms/meeting/trash", """{"objectKey":"$key"}""", auth)
        val next = runSync(account, authority, daily.extras)
        until("the next sync finished") { next.isDone }
        until("the trashed file gone from the drive's database", { syncState().all }) { driveFile(key) == null }
    }

    /**
     * The drive's session has expired when its initial sync first asks for the drive's files: the
     * refusal (401) has the wrapper renew the session, and the new session's sync completes.
     */
    @Test
    fun initialSyncRefusedForAnExpiredSessionCompletesOnceTheSessionIsRenewed() {
        // The login's session expires at once; the renewed one lives an hour.
        AppUnderTest.server.setAccessTokenLifetimeMillis(1)
        AppUnderTest.cloudDrive(me)
        AppUnderTest.server.setAccessTokenLifetimeMillis(60 * 60 * 1000L)
        until("the initial sync", { syncState().all }) { syncState().getBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_ISCOMPLETE", false) }
    }

    /** The SDK's database as an empty one answers: no rows, nothing changed. */
    private val emptyDb = Proxy.newProxyInstance(IDBController::class.java.classLoader, arrayOf(IDBController::class.java)) { _, method, _ ->
        mapOf(Int::class.javaPrimitiveType to 0, Long::class.javaPrimitiveType to 0L, Boolean::class.javaPrimitiveType to false)[method.returnType]
    } as IDBController

    /**
     * Contacts copied into, or updated on, the device whose last batch the device refuses: the
     * copy manager hears 500, its failed-copy code, not 200.
     */
    @Test
    fun contactCopyAndUpdateRefusedByTheDeviceReportFailure() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS)
        Robolectric.setupContentProvider(RefusingDeviceContacts::class.java, ContactsContract.AUTHORITY)
        fun contact(uid: String) = Contact().apply { setUid(uid); setAccountType("com.google"); setAccountName("me@example.com") }
        val copier = NativeAddressBookManager(app, emptyDb)
        assertEquals(500, copier.addContactToNativeAddressBook(app, CopyOnWriteArrayList(listOf(contact("1")))))
        assertEquals(500, copier.updateContactfromNativeAddressbook(app, listOf(contact("2"))))
    }

    /**
     * A contact whose account type is not known, copied and updated onto the device, goes to the
     * device's default account; an update with no contacts as the first call writes nothing: each is
     * answered 200.
     */
    @Test
    fun contactWithoutAccountTypeAndAnEmptyFirstUpdateAreDone() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS)
        assertEquals(200, NativeAddressBookManager(app, emptyDb).updateContactfromNativeAddressbook(app, emptyList()))
        val copier = NativeAddressBookManager(app, emptyDb)
        assertEquals(200, copier.addContactToNativeAddressBook(app, CopyOnWriteArrayList(listOf(Contact().apply { setUid("1") }))))
        assertEquals(200, copier.updateContactfromNativeAddressbook(app, listOf(Contact().apply { setUid("2") })))
    }

    /** Contact entries the SDK counts as equal (an IMPP by its address, a relation by its name, a website by its URL) are one entry in a hashed set. */
    @Test
    fun contactEntriesEqualByTheirDataAreOneInAHashedSet() {
        assertEquals(1, setOf(ImppData(0, "ravi@chat", "work", 1, null, "jabber"), ImppData(1, "ravi@chat", "home", 1, null, "jabber")).size)
        assertEquals(1, setOf(RelationData("Asha", 1, "sister"), RelationData("Asha", 2, "friend")).size)
        assertEquals(1, setOf(WebsiteData(1, "https://ravi.example", "work"), WebsiteData(2, "https://ravi.example", "blog")).size)
    }
}
