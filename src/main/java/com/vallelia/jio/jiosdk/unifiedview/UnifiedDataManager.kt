/*
 * Builds a UnifiedViewManager2 at construction, handing it an injected context, a database
 * controller and a listener whose callbacks only log. It then runs that helper over images, audio,
 * video and documents. prepare goes through prepareFilesTask, which launches start on GlobalScope,
 * so the work leaves the caller's thread and is tied to no lifecycle. isInProgress reads the
 * helper's current status.
 */
package com.vallelia.jio.jiosdk.unifiedview

import android.content.Context
import android.os.ResultReceiver
import com.vallelia.jio.jiosdk.autobackup.model.DataClass
import com.vallelia.jio.jiosdk.database.IDBController
import com.vallelia.jio.jiosdk.util.JioLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class UnifiedDataManager : IUnifiedView, KoinComponent {

  /**
   * Both injected properties resolve lazily on first access, with this manager passed to the Koin
   * definition as a parameter.
   */
  private val dbController : IDBController by inject {
    parametersOf(this)
  }

  private val context : Context by inject {
    parametersOf(this)
  }

  private val dataClasses =
      listOf(DataClass.Images, DataClass.Audio, DataClass.Video, DataClass.Document)
  private var viewHelper: UnifiedViewManager2? = null

  private val tag = "UnifiedDataManager"
  private val listener = object : IUnifiedListener {
    override fun onError(msg: String) {
      JioLog.d(tag, "onError()")

    }

    override fun onFinish() {
      JioLog.d(tag, "onFinish()")

    }

    override fun onProgress(status: UnifiedViewStatus) {
      JioLog.d(tag, "onProgress()")

    }

    override fun onStart() {
      JioLog.d(tag, "onStart()")

    }
  }

  /**
   * Initializers run in declaration order, so listener and dataClasses already exist here, and
   * reading context and dbController triggers their injection.
   */
  init {
    viewHelper = UnifiedViewManager2(listener, context, dbController)

  }

  fun prepareFilesTask() {
    GlobalScope.launch {
      start()
    }
  }

  override fun start() {
    // Calling this directly runs the helper on the caller's thread, while prepare routes it
    // through a coroutine.
    viewHelper!!.start(dataClasses, listener, true)
  }

  override fun prepare() {
    prepareFilesTask()
  }

  override fun prepare(receiver: ResultReceiver?) {
  }

  override fun freeUpSpace(receiver: ResultReceiver?) {
    TODO("not implemented")
  }

  override fun isInProgress(receiver: ResultReceiver?): Boolean {
    // A null status counts as not in progress, and the receiver is ignored.
    return viewHelper!!.status?.isInProgress() == true
  }

  override fun status(): UnifiedViewStatus {
    TODO("not implemented")
  }

  override fun setInterrupt(interrupt: UnifiedViewInterrupt?) {
    TODO("not implemented")
  }

  override fun stop() {
    TODO("not implemented")
  }

  override fun stopDeleteProgress() {
    TODO("not implemented")
  }
}
