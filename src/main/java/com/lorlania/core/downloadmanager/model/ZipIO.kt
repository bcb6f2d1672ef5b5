/*
 * Pairs a zip archive entry with the output file meant for it.
 */
package com.lorlania.core.downloadmanager.model

import java.io.File
import java.util.zip.ZipEntry

data class ZipIO(
    val entry: ZipEntry,
    val output: File
)
