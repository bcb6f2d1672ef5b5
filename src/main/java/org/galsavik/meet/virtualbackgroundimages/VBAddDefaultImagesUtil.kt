/*
 * Keeps local copies of virtual background images in the "vbDefaultImages" folder under the app's
 * external files dir, matched to the image lists stored in shared preferences, and builds entries
 * that point at those local files. addVBImages collects and de-duplicates the lists, then
 * downloads each missing file through CoilLoader, saves it as JPEG and deletes files that are no
 * longer listed. Every step matches a file to a description only by the last "/" segment of its
 * imageURL. The load functions read whatever is on disk at call time, so images not yet saved are
 * left out.
 */
package org.galsavik.meet.virtualbackgroundimages

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.galsavik.meet.common.extensions.replaceAllWhiteSpaces
import org.galsavik.meet.common.util.CoilLoader
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.model.VirtualBackgroundImageDescription
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

object VBAddDefaultImagesUtil {

    /**
     * This function loadVBDefaultImagesToExternalDir will iterate over the list of VBs
     * and check if file by name "to be downloaded" already exists in the external files dir or not.
     * If not then it will load the image from url using coil and save it in the external files dir
     */

    private fun loadVBDefaultImagesToExternalDir(
        context: Context,
        jobDefaultImages: ArrayList<VirtualBackgroundImageDescription>
    ) {
        var imageFilepath: File
        var imageFileName: String

        jobDefaultImages.forEach {
            imageFileName = it.imageURL.split("/").last()
            imageFilepath =
                File(
                    "${context.getExternalFilesDir(null)}/vbDefaultImages",
                    imageFileName
                )
            // An image already on disk is never fetched again, even if the image behind the same
            // URL has changed.
            if (!imageFilepath.exists()) {
                // Only the download URL has its whitespace replaced; the saved name stays
                // imageFileName, which the existence check and cleanup also use.
                getImageAsBitMap(it.imageURL.replaceAllWhiteSpaces(), context, imageFileName)
            }
        }

        // Delete the extra vb default images from the images directory
        deleteExtraVBDefaultImageFiles(context, jobDefaultImages)
    }

    /**
     * This function will get the image as a bitmap and save it to the external files dir
     */

    private fun getImageAsBitMap(url: String, context: Context, imageName: String) {
        try {
            CoilLoader.getBitmap(url, context) { loadedImage ->
                saveVBDefaultImage(loadedImage, imageName, context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("VBAddDefaultImage", "Failed to Load Virtual Background", e)
        }
    }

    /**
     * This function deleteExtraVBDefaultImageFiles will iterate over the files in the
     * VB images directory and delete every file whose name doesn't match an image in the list
     */

    private fun deleteExtraVBDefaultImageFiles(
        context: Context,
        jobDefaultImages: ArrayList<VirtualBackgroundImageDescription>
    ) {
        val directory = File("${context.getExternalFilesDir(null)}/vbDefaultImages")
        if (directory.exists()) {
            // listFiles() returns null when the path is not a readable directory, so nothing is
            // deleted then.
            directory.listFiles()?.forEach { file ->
                var consider = true
                // A file is kept if any description's URL ends in its name; with a.jpg and b.jpg
                // on disk and only a.jpg listed, b.jpg is deleted.
                jobDefaultImages.forEach {
                    if (file.name == it.imageURL.split("/").last())
                        consider = false
                }
                if (consider) {
                    file.delete()
                }
            }
        }
    }

    /**
     * This function saveVBDefaultImage save bitmap to external storage
     */

    internal fun saveVBDefaultImage(bitmap: Bitmap, image_name: String, context: Context) {
        var fos: FileOutputStream
        var mFile: File
        val baos = ByteArrayOutputStream()
        // Every image is written as JPEG at quality 70 and compressed in memory before any file is
        // touched, whatever extension the name carries.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos)
        val directory =
            File("${context.getExternalFilesDir(null)}/vbDefaultImages")
        if (!directory.exists()) {
            // mkdirs() also creates any missing parent folders.
            directory.mkdirs()
        }
        try {
            mFile = File(directory, image_name)
            // If the file already exists, createNewFile() just returns false and the stream below
            // overwrites its contents.
            mFile.createNewFile()
            fos = FileOutputStream(mFile)
            fos.use { it.write(baos.toByteArray()) }
            val paths = arrayOf(mFile.path)
            // Registers the new file with the media store as a JPEG; the null callback means no
            // completion notice is received.
            MediaScannerConnection.scanFile(
                context, // Context
                paths, // Path
                arrayOf("image/jpeg"), // MimeType
                null
            )
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // Removing the partial file on an IOException makes the existence check retry the
            // download on a later call.
            File(directory, image_name).delete()
        }
    }

    /**
     * Corporate users start from the enterprise list and others from the OTT list; default and
     * custom images are then appended unless contains() already finds them, and null entries are
     * skipped.
     */
    fun addVBImages(sharedPreferencesManager: SharedPreferencesManager, context: Context) {
        val jobDefaultImages = arrayListOf<VirtualBackgroundImageDescription>()
        if (sharedPreferencesManager.getIsCorporateUser)
            jobDefaultImages.addAll(
                sharedPreferencesManager.getVBImagesForEnterpriseUser as MutableList<VirtualBackgroundImageDescription>
            )
        else {
            jobDefaultImages.addAll(
                sharedPreferencesManager.getVBImagesForOttUser as MutableList<VirtualBackgroundImageDescription>
            )
        }
        sharedPreferencesManager.getVBDefaultImages?.forEach {
            if (!jobDefaultImages.contains(it)) {
                if (it != null) {
                    jobDefaultImages.add(it)
                }
            }
        }
        sharedPreferencesManager.getVBCustomImages?.forEach {
            if (!jobDefaultImages.contains(it)) {
                if (it != null) {
                    jobDefaultImages.add(it)
                }
            }
        }
        loadVBDefaultImagesToExternalDir(context, jobDefaultImages)
    }

    /**
     * Picks enterprise images if any are on disk, otherwise OTT images, and always appends the
     * defaults after them; e.g. 0 enterprise, 2 OTT and 3 default files give 5 entries, OTT first.
     * The choice depends on files found, not on getIsCorporateUser.
     */
    fun loadAppBackgroundImages(
        sharedPreferencesManager: SharedPreferencesManager,
        context: Context
    ): ArrayList<VirtualBackgroundImageDescription> {
        val appImages = arrayListOf<VirtualBackgroundImageDescription>()
        val enterpriseImages =
            orderAndLoadVbImages(
                sharedPreferencesManager.getVBImagesForEnterpriseUser as MutableList<VirtualBackgroundImageDescription>,
                context
            )
        val ottImages =
            orderAndLoadVbImages(
                sharedPreferencesManager.getVBImagesForOttUser as MutableList<VirtualBackgroundImageDescription>,
                context
            )
        val defaultImages =
            orderAndLoadVbImages(
                sharedPreferencesManager.getVBDefaultImages as MutableList<VirtualBackgroundImageDescription>,
                context
            )
        when {
            enterpriseImages.isNotEmpty() -> {
                appImages.addAll(enterpriseImages)
            }
            ottImages.isNotEmpty() -> {
                appImages.addAll(ottImages)
            }
        }
        appImages.addAll(defaultImages)
        return appImages
    }

    /**
     * Festive backgrounds are the custom image list, resolved to local files.
     */
    fun loadFestiveBackgroundImages(
        sharedPreferencesManager: SharedPreferencesManager,
        context: Context
    ): ArrayList<VirtualBackgroundImageDescription> {
        return orderAndLoadVbImages(
            sharedPreferencesManager.getVBCustomImages as MutableList<VirtualBackgroundImageDescription>,
            context
        )
    }

    /**
     * Keeps the order of vbImages, swaps each URL for the matching file's absolute path with the
     * same description, and drops images that have no file.
     */
    private fun orderAndLoadVbImages(
        vbImages: List<VirtualBackgroundImageDescription>,
        context: Context
    ): ArrayList<VirtualBackgroundImageDescription> {
        val tempVbImages = arrayListOf<VirtualBackgroundImageDescription>()
        val path = "${context.getExternalFilesDir(null)}/vbDefaultImages"
        val filesDir = File(path)
        vbImages.forEach { vbImage ->
            val imageFileName = vbImage.imageURL.split("/").last()
            if (filesDir.exists()) {
                filesDir.listFiles()?.forEach { file ->
                    if (file.name.split("/")?.last() == imageFileName) {
                        tempVbImages.add(
                            VirtualBackgroundImageDescription(
                                file.absolutePath,
                                vbImage.vbDescription
                            )
                        )
                        // Returns only from the inner lambda for this file; the scan over the
                        // remaining files continues.
                        return@forEach
                    }
                }
            }
        }
        return tempVbImages
    }
}
