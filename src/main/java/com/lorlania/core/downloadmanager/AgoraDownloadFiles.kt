/*
 * Top-level functions compiled into a class named AgoraDownloadFiles for Java callers. Each passes
 * its single argument unchanged to the same-named static method of AgoraDownloadFileExtensionKt
 * and returns that result. They add no logic, so paths, file names, the URL and the version all
 * come from that class. Every one takes a Context except getAgoraSoFileDownloadUrl, which reads an
 * AppConfiguration.
 */
@file:JvmName("AgoraDownloadFiles")

package com.lorlania.core.downloadmanager

import android.content.Context
import com.lorlania.core.network.api.authentication.model.AppConfiguration
import java.io.File

/* Kotlin forms (receiver as first argument) of the path and URL helpers of AgoraDownloadFileExtensionKt. */

fun getDestinationFilePath(context: Context): String = AgoraDownloadFileExtensionKt.getDestinationFilePath(context)

fun getSourceFile(context: Context): File = AgoraDownloadFileExtensionKt.getSourceFile(context)

fun getSourceFilePath(context: Context): String = AgoraDownloadFileExtensionKt.getSourceFilePath(context)

fun getSourceZipFile(context: Context): File = AgoraDownloadFileExtensionKt.getSourceZipFile(context)

fun getSourceZipFilePath(context: Context): String = AgoraDownloadFileExtensionKt.getSourceZipFilePath(context)

fun getAgoraSoFileDownloadUrl(configuration: AppConfiguration): String =
    AgoraDownloadFileExtensionKt.getAgoraSoFileDownloadUrl(configuration)

fun getNewAgoraSdkFile(context: Context): File = AgoraDownloadFileExtensionKt.getNewAgoraSdkFile(context)

fun getAgoraSDKFileVersion(context: Context): String = AgoraDownloadFileExtensionKt.getAgoraSDKFileVersion(context)
