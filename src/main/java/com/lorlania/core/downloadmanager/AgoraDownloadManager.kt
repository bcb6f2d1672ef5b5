/*
 * Keeps the Agora native libraries for the running device on disk and points RtcEngine at them.
 * checkOrInitDownloadFile fetches the app configuration and compares its Agora version with the
 * one stored locally. It then either reuses the installed libraries, or downloads a zip, unpacks
 * it, copies the files for Build.CPU_ABI to the destination, records the new version and deletes
 * the unpacked copy. The configuration is kept in a field between these steps, and results go out
 * on the shared state flow as LoadingState(false) followed by SuccessDownloaded.
 */
package com.lorlania.core.downloadmanager

import android.content.Context
import android.os.Build
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.lorlania.core.CoreApplication
import com.lorlania.core.downloadmanager.model.AppConfigurationInfo
import com.lorlania.core.downloadmanager.model.DownloadManagerState
import com.lorlania.core.downloadmanager.model.LoadingState
import com.lorlania.core.downloadmanager.model.SuccessDownloaded
import com.lorlania.core.downloadmanager.model.ZipIO
import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.authentication.AuthenticationRepository
import com.lorlania.core.network.api.authentication.model.AppConfiguration
import io.agora.rtc.RtcEngine
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class AgoraDownloadManager(private val context: Context) : DownloadManager {

    private val TAG = AgoraDownloadManager::class.java.name
    /**
     * Filled from the last Resource.Success and read later by the download and the version-file
     * write; while it is null the download reports failure and no version file is written.
     */
    private var appConfiguration: AppConfiguration? = null
    private val authenticationRepository: AuthenticationRepository =
        CoreApplication.repositoryModule.authenticationRepository

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * value, and values emitted while nobody collects are lost; collectors must subscribe before
     * checkOrInitDownloadFile runs to see its states.
     */
    private val _downloadManagerState = MutableSharedFlow<DownloadManagerState>()
    val downloadManagerStateFlow: SharedFlow<DownloadManagerState> = _downloadManagerState.asSharedFlow()

    /**
     * Streams src into dst in 1024-byte chunks until read returns -1; the finally block closes
     * both streams even when a read or write fails, and an IOException is logged and rethrown.
     */
    private fun copy(src: FileInputStream, dst: FileOutputStream) {
        try {
            val buf = ByteArray(1024)
            var len = 0
            while (src.read(buf).also { len = it } != -1) {
                dst.write(buf, 0, len)
            }
            src.close()
            dst.flush()
            dst.close()
        } catch (e: IOException) {
            Logger.error(TAG, e.fillInStackTrace().toString())
            throw e
        } finally {
            src.close()
            dst.close()
        }
    }

    private suspend fun copyFilesToDestination() {
        Logger.debug(TAG, "Copying all .SO files")
        val srcFilePath = getSourceFilePath(context)
        val destinationFilePath = getDestinationFilePath(context)
        Logger.debug(TAG, "srcFilePath $srcFilePath")
        Logger.debug(TAG, "destinationFilePath $destinationFilePath")

        // Only the subdirectory named after Build.CPU_ABI is copied, flat into the destination; if
        // it is missing, listFiles returns null, nothing is copied, and the steps below still run
        // and report success.
        File(srcFilePath, Build.CPU_ABI).listFiles()?.forEach {
            if (it != null) {
                try {
                    Logger.debug(TAG, "loading file: ${it.name}")
                    copy(
                        FileInputStream(it),
                        FileOutputStream(destinationFilePath + File.separator + it.name)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    throw e
                }
            }
        }

        // The version file is written only after all copies succeed; if a copy throws, the stored
        // version stays old, so the next check sees a mismatch and downloads again.
        createOrUpdateAgoraVersionTxtFile()

        deleteDirectory(File(srcFilePath))

        RtcEngine.setAgoraLibPath(destinationFilePath)

        Logger.debug(TAG, "Download Success")
        coroutineScope {
            _downloadManagerState.emit(LoadingState(isLoading = false))
            _downloadManagerState.emit(SuccessDownloaded(isDownloaded = true))
        }
    }

    /**
     * Writes agoraSDKVersion as the whole file content, replacing any earlier value; with no
     * configuration or no version nothing is written and the old file stays.
     */
    @Throws(IOException::class)
    private fun createOrUpdateAgoraVersionTxtFile() {
        val newAgoraSdkFile = getNewAgoraSdkFile(context)

        appConfiguration?.let {
            it.agoraSDKVersion?.let { fileData ->
                Logger.debug(
                    TAG,
                    "Agora new version: $fileData write to file: ${newAgoraSdkFile.name}"
                )
                newAgoraSdkFile.writeBytes(fileData.toByteArray())
            }
        }
    }

    /**
     * Deletes depth first, files and subdirectories before the directory itself, because
     * File.delete cannot remove a non-empty directory; the results of delete are not checked.
     */
    private fun deleteDirectory(fileOrDirectory: File) {
        fileOrDirectory.listFiles()?.forEach {
            if (it != null) {
                if (it.isDirectory)
                    deleteDirectory(it)
                else
                    it.delete()
            }
        }
        fileOrDirectory.delete()
    }

    private suspend fun downloadFileFromGCP() {
        appConfiguration?.let { config ->
            val url = getAgoraSoFileDownloadUrl(config)
            val sourceZipFilePath = getSourceZipFilePath(context)

            Logger.debug(TAG, "Agora download url : $url")
            Logger.debug(TAG, "Agora download source file path : $sourceZipFilePath")

            coroutineScope {
                try {
                    withContext(Dispatchers.IO) {
                        // The connection is opened on the IO dispatcher, the stream is copied in
                        // full to the zip path, and unZipFile runs while the output stream is
                        // still open.
                        FirebasePerfUrlConnection.openStream(
                            URL(url)
                        )
                    }.use { inputStream ->
                        FileOutputStream(File(sourceZipFilePath)).use { outputStream ->
                            inputStream.copyTo(outputStream)
                            unZipFile()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the download, the unzip or the copy that reaches here is
                    // reported as a failed download.
                    Logger.error(TAG, e.fillInStackTrace().toString())
                    _downloadManagerState.emit(LoadingState(isLoading = false))
                    _downloadManagerState.emit(SuccessDownloaded(isDownloaded = false))
                }
            }
        } ?: run {
            // Without a configuration there is no URL to fetch, so failure is reported at once.
            Logger.error(TAG, "AppConfiguration null")
            coroutineScope {
                _downloadManagerState.emit(LoadingState(isLoading = false))
                _downloadManagerState.emit(SuccessDownloaded(isDownloaded = false))
            }
        }
    }

    private suspend fun unZipFile() {
        val zipFile = getSourceZipFile(context)
        val unZipFile = getSourceFile(context)
        try {
            withContext(Dispatchers.IO) {
                ZipFile(zipFile).use { zip ->
                    zip.entries()
                        .asSequence()
                        .map {
                            // Each entry name is joined to the unpack directory as given, so an
                            // entry arm64-v8a/a.so lands under the unpack directory at
                            // arm64-v8a/a.so.
                            ZipIO(it, File(unZipFile.absolutePath + File.separator + it.name))
                        }
                        .map { zio ->
                            zio.output.parentFile?.let {
                                if (!it.exists()) {
                                    it.mkdirs()
                                }
                            }
                            zio
                        }
                        .filter { !it.entry.isDirectory }
                        .forEach { zipEntryIO ->
                            zip.getInputStream(zipEntryIO.entry).use { input ->
                                zipEntryIO.output.outputStream().use { output -> input.copyTo(output) }
                            }
                        }
                    Logger.debug(TAG, "unZipFile success")
                    // The copy step runs inside the IO context while the zip is still open, so an
                    // IOException from it is caught below.
                    copyFilesToDestination()
                }
            }
        } catch (e: IOException) {
            // Failure is reported and any partly unpacked directory is deleted so a later attempt
            // starts without leftovers.
            coroutineScope {
                _downloadManagerState.emit(LoadingState(isLoading = false))
                _downloadManagerState.emit(SuccessDownloaded(isDownloaded = false))
            }
            Logger.error(TAG, "unZipFile file Error : ${e.fillInStackTrace()}")
            if (unZipFile.exists()) {
                deleteDirectory(unZipFile)
            }
        }
    }

    override suspend fun checkOrInitDownloadFile(appVersion: String) {
        Logger.debug(TAG, "Application Version : $appVersion")
        // Loading is announced before the configuration request; the Error branch and the paths
        // taken from Success later emit LoadingState(false).
        _downloadManagerState.emit(LoadingState(isLoading = true))

        authenticationRepository.getAppConfigurationDetails(appVersion).collect {
            when (it) {
                is Resource.Error -> {
                    _downloadManagerState.emit(LoadingState(isLoading = false))
                    _downloadManagerState.emit(SuccessDownloaded(isDownloaded = false))
                }
                // Intermediate loading results need nothing, since loading was already announced
                // above.
                Resource.Loading -> {
                }
                is Resource.Success -> {
                    // Collectors receive the configuration before any download work starts.
                    _downloadManagerState.emit(AppConfigurationInfo(appConfiguration = it.data))
                    appConfiguration = it.data

                    val curVersion = getAgoraSDKFileVersion(context)
                    Logger.debug(TAG, "Agora currentVersion : $curVersion")
                    Logger.debug(TAG, "Agora newVersion : ${it.data.agoraSDKVersion}")

                    // A download happens when the stored version differs from the configured one
                    // or nothing is stored: stored "1.0" with configured "1.1" downloads, both
                    // "1.1" reuses the installed files, and stored "" downloads whatever is
                    // configured.
                    if (curVersion != it.data.agoraSDKVersion || curVersion.isEmpty()) {
                        downloadFileFromGCP()
                    } else {
                        // With a matching version the libraries already in the destination are
                        // used without touching the network.
                        RtcEngine.setAgoraLibPath(getDestinationFilePath(context))
                        _downloadManagerState.emit(LoadingState(isLoading = false))
                        _downloadManagerState.emit(SuccessDownloaded(isDownloaded = true))
                    }
                }
            }
        }
    }
}
