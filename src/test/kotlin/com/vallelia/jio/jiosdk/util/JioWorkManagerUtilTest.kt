package com.vallelia.jio.jiosdk.util

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 22, the cloud SDK's background backup: JioWorkManagerUtil hands the backup jobs to
 * WorkManager under their unique names, for JioJobSchedulerManager to run.
 */
@RunWith(RobolectricTestRunner::class)
class JioWorkManagerUtilTest {

    private lateinit var context: Context

    @Before
    fun initWorkManager() {
        context = RuntimeEnvironment.getApplication()
        // On a device the app's process is named after its package; WorkManager runs work only there.
        context.applicationInfo.processName = context.packageName
        // One background thread runs WorkManager's database work in order (enqueue, then query).
        // WorkManager is set up once per JVM; a test that ran earlier may have done it already.
        if (!WorkManager.isInitialized()) {
            val worker = Executors.newSingleThreadExecutor()
            WorkManager.initialize(
                context,
                Configuration.Builder().setExecutor(worker).setTaskExecutor(worker).build()
            )
        }
    }

    private fun work(name: String): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    /** One test: WorkManager keeps its first initialisation for the whole JVM. */
    @Test
    fun backupJobsAreScheduledUnderTheirNames() {
        JioWorkManagerUtil.INSTANCE.scheduleAutoBackupSerivce(context)
        val first = work("JioAutobackupService")
        assertEquals(1, first.size)
        assertEquals(WorkInfo.State.ENQUEUED, first[0].state)

        // KEEP: scheduling again leaves the running schedule as it is.
        JioWorkManagerUtil.INSTANCE.scheduleAutoBackupSerivce(context)
        val second = work("JioAutobackupService")
        assertEquals(1, second.size)
        assertEquals(first[0].id, second[0].id)

        JioWorkManagerUtil.INSTANCE.setContactJobScheduler(context)
        val observer = work("contact_backup_scheduler").single { it.state == WorkInfo.State.ENQUEUED }

        // REPLACE: the new observer takes the place of the pending one.
        JioWorkManagerUtil.INSTANCE.setContactJobScheduler(context)
        val pending = work("contact_backup_scheduler").filter { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(1, pending.size)
        assertNotEquals(observer.id, pending[0].id)

        JioWorkManagerUtil.INSTANCE.cancelWork(context, "contact_backup_scheduler")
        assertEquals(0, work("contact_backup_scheduler").count { it.state == WorkInfo.State.ENQUEUED })
    }
}
