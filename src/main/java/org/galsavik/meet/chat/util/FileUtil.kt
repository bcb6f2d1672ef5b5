package org.galsavik.meet.chat.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import androidx.annotation.RequiresApi

import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.util.JioUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

import kotlin.math.max

import org.galsavik.meet.chat.model.DownloadDetail
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.db.AppDatabase
import org.galsavik.meet.worker.DownloadStatus

object FileUtil {

    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.docs.storage" == uri.authority
                || "com.google.android.apps.docs.storage.legacy" == uri.authority
                || "com.google.android.apps.photos.content" == uri.authority
    }

    private val audioFormatsList = arrayListOf(
        ".mp3",
        ".aa3",
        ".mpa", ".wav", ".ogg", ".flac",
        ".m4a", ".aac"
    )

    private val imageFormatsList =
        arrayListOf(
            ".tif",
            ".tiff",
            ".jpg",
            ".jpeg",
            ".png",
            ".gif",
            ".bmp",
            ".webp",
            ".jfif",
            ".svg"
        )
    private val videoFormatsList =
        arrayListOf(
            ".webm", ".mkv",
            ".flv", ".vob", ".avi", ".ogg", ".mp4",
            ".3gp", ".mov", ".mpeg",
            ".avi"
        )

    private val docFormatsList =
        arrayListOf(".doc", ".docx", ".odt", ".txt")

    private val excelFormatsList =
        arrayListOf(".xlsx", ".csv", ".ods", ".xls")

    private val pptFormatsList =
        arrayListOf(".ppt", ".pptx", ".odp")

    private val supportedFileType = arrayOf(
        "csv", "txt", "xls", "xlsx",
        "mp4", "mpeg", "avi", "mp3",
        "gif", "png", "jpeg", "jpg"
        , "ppt", "pptx", "svg", "pdf", "doc", "docx", "webm", "zip", "mov"
    )

    private val supportedFileMimeType = arrayOf(
        "text/csv",
        "text/plain",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "video/mp4",
        "video/mpeg",
        "video/x-msvideo",
        "audio/mpeg",
        "image/gif",
        "image/png",
        "image/jpeg",
        "image/jpg",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "image/svg+xml",
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "video/webm",
        "application/zip",
        "video/quicktime"
    )

    @RequiresApi(Build.VERSION_CODES.Q)
    suspend fun downloadUsingMediaStore(
        context: Context,
        downloadDetail: DownloadDetail,
        byteArrayInputStream: InputStream?,
        database: AppDatabase,
        showSuccessFailureNotification: (String, Boolean, Int) -> Unit
    ) {
        val resolver = context.contentResolver
        // Create a file with the requested file name
        val newFile = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, downloadDetail.fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, downloadDetail.fileType)
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            )
        }
        val uri = resolver.insert(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            newFile
        ) ?: return
        // This returns the output stream that is used to write the file.
        // Hence, this is used as destination stream to write the
        // bytes to the file.
        resolver.openOutputStream(uri)?.use { outputStream ->
            // Write the bytes from source stream to destination stream
            byteArrayInputStream?.copyTo(outputStream)
            // Close the streams
            outputStream.close()
            byteArrayInputStream?.close()
            downloadDetail.apply {
                filePath = getFilePath(uri, context)
                downloadStatus = DownloadStatus.Completed
            }
            database.downloadDao()?.updateDownloadDetail(downloadDetail)
            showSuccessFailureNotification.invoke(
                "${downloadDetail.fileName} - Download success",
                downloadDetail.isNotify,
                downloadDetail.downloadId
            )
        }
    }

    /***
     * This is used to get the correct file mime type according
     * to the file extension in case where the document/file is
     * being fetched from other apps.
     */
    fun getFileMimeType(fileName: String?): String {
        fileName?.let {
            val fileTypeSize = supportedFileType.size
            for (i in 0 until fileTypeSize) {
                if (it.endsWith(supportedFileType[i], ignoreCase = true)) {
                    return supportedFileMimeType[i]
                }
            }
        }
        return "image/*"
    }

    /***
     * This is used to get the file path from the returned uri. This is
     * most useful in case where the app users try to fetch the file from
     * other applications(Google drive, etc.), where the uri returned is
     * a content uri. Through this function, the uri is used to fetch the
     * actual file attachment URI path so that it can be attached to the
     * message to be sent.
     */
    fun getFilePath(uri: Uri, context: Context): String {
        var filePath: String = uri.path ?: ""
        val cursor: Cursor? = context.contentResolver
            .query(uri, null, null, null, null)
        if (cursor != null && cursor.count > 0) {
            // Move to the first row with data. This is done so that we
            // can fetch the correct name of the file from the URI.
            cursor.moveToFirst()
            val fileName =
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            // Create a file in the cache directory
            val file = File(context.cacheDir, fileName)
            try {
                if (!isInsideDirectory(context.cacheDir, file)) {
                    throw IOException("File name resolves outside the cache directory")
                }
                // Fetch the input stream from the URI coming from other
                // apps.
                context.contentResolver.openInputStream(uri)!!.use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        var read: Int
                        val maxBufferSize = 1 * 1024 * 1024
                        val bytesAvailable = inputStream.available()

                        val bufferSize = bytesAvailable.coerceAtMost(maxBufferSize).coerceAtLeast(DEFAULT_BUFFER_SIZE)

                        val buffers = ByteArray(bufferSize)

                        /*
                         * Read the input stream in chunks of at most 1Mb and
                         * write the bytes to the output stream of the
                         * temp file created
                         * */
                        while (inputStream.read(buffers).also { read = it } != -1) {
                            outputStream.write(buffers, 0, read)
                        }
                        // Set the file path to absolute path of the just created file
                        filePath = file.path
                    }
                }
            } catch (e: Exception) {
                filePath = ""
                Log.e("Exception", e.message)
            } finally {
                cursor.close()
            }
        } else {
            cursor?.close()
        }
        return filePath
    }

    /***
     * This is used to get the drive file path from the returned uri.
     * most useful in case where the app users try to fetch the file from
     * Google drive app, where the uri returned is
     * a content uri. Through this function, the uri is used to fetch the
     * actual file attachment URI path so that it can be attached to the
     * message to be sent.
     */
    fun getDriveFilePath(
        uri: Uri,
        context: Context,
        randomName: String
    ): String {
        var returnUri = ""
        var fileName: String
        var cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        if (cursor == null || cursor.count <= 0) {
            cursor?.close()
            return returnUri
        }
        cursor.moveToFirst()
        fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))!!
        if (!fileName.contains(".")) fileName = ".pdf" else fileName = fileName.substring(fileName.lastIndexOf("."))
        fileName = randomName + fileName

        // Temporary file in the cache directory for the copied content.
        val file = File(context.cacheDir, fileName)
        try {
            if (!isInsideDirectory(context.cacheDir, file)) {
                throw IOException("File name resolves outside the cache directory")
            }
            // Open stream for retrieving file content from uri.
            context.contentResolver.openInputStream(uri)!!.use { inputStream: InputStream ->
                FileOutputStream(file).use { outputStream ->
                    // Create input stream buffer.
                    var read: Int
                    val maxBufferSize = 1 * 1024 * 1024
                    val bytesAvailable = inputStream.available()

                    val bufferSize = bytesAvailable.coerceAtMost(maxBufferSize).coerceAtLeast(DEFAULT_BUFFER_SIZE)

                    val buffers = ByteArray(bufferSize)
                    while (inputStream.read(buffers).also { read = it } != -1) {
                        outputStream.write(buffers, 0, read)
                    }
                    // Returning absolute path of temp file.
                    returnUri = file.path
                }
            }
        } catch (e: Exception) {
            Log.e("Exception", e.message)
        } finally {
            cursor.close()
        }
        return returnUri
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val basePath = directory.canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    /***
     * Extract the extension from the given name, starting at the first
     * [ext] character, or return [defValue] if there is none.
     */
    private fun getFileExtension(
        ext: Char = '.',
        defValue: String = "",
        mime: String?
    ): String {
        return mime?.indexOf(ext)?.let { index ->
            if (index == -1) defValue
            else mime.substring(index)
        } ?: defValue
    }

    /***
     * get the relevant document thumbnail from the mime type of the file.
     */
    fun getFileThumbnailByMimeType(mimeType: String?): Int {
        val fileExtension = getFileExtension(
            mime = mimeType?.lowercase(
                Locale.ENGLISH
            )
        )
        return if (fileExtension.isEmpty()) R.drawable.ic_file
        else {
            when {
                audioFormatsList.contains(fileExtension) -> R.drawable.ic_audio_file
                videoFormatsList.contains(fileExtension) -> R.drawable.ic_video_file
                docFormatsList.contains(fileExtension) -> R.drawable.ic_word_file
                imageFormatsList.contains(fileExtension) -> R.drawable.ic_image_file
                excelFormatsList.contains(fileExtension) -> R.drawable.ic_excel_file
                pptFormatsList.contains(fileExtension) -> R.drawable.ic_file
                fileExtension.contains("pdf") -> R.drawable.ic_pdf_file
                fileExtension.contains("zip") -> R.drawable.ic_zip_file
                else -> R.drawable.ic_file
            }
        }
    }

    fun isDocument(ext: String): Boolean {
        val extWithDot = ".${ext.lowercase(Locale.ENGLISH)}"
        return docFormatsList.contains(extWithDot) || excelFormatsList.contains(
            extWithDot
        ) || pptFormatsList.contains(extWithDot) || extWithDot.endsWith(
            ".pdf",
            true
        )
    }

    /***
     * get the trimmed file name from the full name, if the
     * file name is bigger than the expected length
     */
    private fun getTrimmedFileName(fileName: String): String {
        val fileNameSize = fileName.length
        val mimeType = JioUtils.getMimeType(fileName)
        if (fileNameSize > 50) {
            val firstNChars = fileName.substring(
                0,
                50
            )
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType)
            return if (extension == null) firstNChars else "$firstNChars.$extension"
        }
        return fileName
    }

    fun getDownloadedFileName(downloadStatus: com.vallelia.jio.jiosdk.download.DownloadStatus?): String {
        val localUrl = downloadStatus?.localUrl
        return if (localUrl?.startsWith("file://") == true) {
            val pathArray = localUrl.split("file://")
            pathArray[1]
        } else {
            downloadStatus?.localUrl ?: ""
        }
    }

    /***
     * Downsize the image bitmap to the given size of height or width
     * */
    private fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {

        var width = image.width
        var height = image.height
        if (max(width, height) <= maxSize) {
            return image
        }
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    /***
     * File path to the virtual background directory in which the files
     * have to be saved.
     * */
    fun createFileInDataDirectory(
        uri: Uri,
        context: Context,
        maxImageSize: Int
    ): String? {
        try {
            val rootDir =
                context.getExternalFilesDir(
                    "virtualBackgrounds"
                )!!.path
            val fileName: String = System.currentTimeMillis().toString()

            val file = File(rootDir, fileName)

            val inputStream =
                context.contentResolver.openInputStream(uri)!!
            val outputStream = inputStream.use {
                ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, inputStream.available()))
                    .also { inputStream.copyTo(it, DEFAULT_BUFFER_SIZE) }
            }

            val sizeInMb: Double = outputStream.toByteArray().size.toDouble() / (1024 * 1024)
            if (sizeInMb > maxImageSize) return null

            val bitmap = context.contentResolver.openInputStream(uri)
                .use { BitmapFactory.decodeStream(it) }!!
            val resizedBitmap = getResizedBitmap(bitmap, 1080)
            val byteArrayOutputStream = ByteArrayOutputStream()
            resizedBitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                byteArrayOutputStream
            )
            val byteArray = byteArrayOutputStream.toByteArray()
            file.writeBytes(byteArray)
            bitmap.recycle()
            resizedBitmap.recycle()
            return file.absolutePath
        } catch (e: Exception) {
            org.galsavik.meet.common.utilities.Log.e("Exception", e.message)
        }
        return null
    }

    /***
     * Utility method to create file at a new location.
     */
    fun createFile(
        context: Context,
        downloadDetail: DownloadDetail
    ): File? {
        val fileName = downloadDetail.fileName
        val destinationDir =
            if (!downloadDetail.isNotify)
                File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "CustomDownloads"
                )
            else Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        var file: File?
        try {

            // Make sure the path directory exists
            if (destinationDir != null) {
                if (!destinationDir.exists() && !destinationDir.mkdirs()) return null

                file = File(destinationDir.absolutePath + File.separator + getTrimmedFileName(fileName = fileName))

                if (file.exists()) file.delete()
            } else return null

        } catch (ex: IOException) {
            return null
        } catch (ex: SecurityException) {
            return null
        }
        return file
    }

    fun deleteTempFile(context: Context) {
        context.cacheDir.listFiles()?.forEach { file ->
            val fileName = file.name
            if (fileName.contains("temp")) {
                file.delete()
            }
        }
    }
}
