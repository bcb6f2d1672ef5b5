/*
 * Wraps a local file as a Coil image source read from disk, taking its MIME type from the file's
 * extension.
 */
package fetch

import android.webkit.MimeTypeMap
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import java.io.File

class FileFetcher(private val file: File) : Fetcher {

  override suspend fun fetch(): SourceResult {
    // The MIME type is null when the extension is empty or unknown to MimeTypeMap.
    return SourceResult(
      source = ImageSource(file.toOkioPath(), FileSystem.SYSTEM, null, null),
      mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
      dataSource = DataSource.DISK,
    )
  }
}
