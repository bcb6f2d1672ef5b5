/*
 * Extension helpers that compute where the per-ABI native library zip is stored and unpacked,
 * where its version marker file lives, and which remote URL to fetch it from. Every local zip name
 * and download URL ends in Build.CPU_ABI, so a device only deals with its own primary ABI's
 * archive. Several getters create directories or files as a side effect, so calling them changes
 * storage.
 */
package com.lorlania.core.downloadmanager;

import android.content.Context;
import android.os.Build;

import com.lorlania.core.BuildConfig;
import com.lorlania.core.network.api.authentication.model.AppConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposeHelpers;

import kotlin.text.Charsets;

import kotlin.io.TextStreamsKt;


public final class AgoraDownloadFileExtensionKt {
    @NotNull
    public static final String getDestinationFilePath(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // getDir creates the app-private SDK directory if absent (mode 0 is MODE_PRIVATE), but the
        // libs/ABI folders below it are not created here; on an arm64-v8a device the result ends
        // with /libs/arm64-v8a.
        return ComposeHelpers.joinStrings(context.getDir("SDK", 0).getAbsolutePath(), "/libs/", Build.CPU_ABI);
    }

    @NotNull
    public static final File getSourceFile(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        File sourceFile = new File(getSourceFilePath(context));
        // The source path names a directory, so mkdirs creates the whole chain; its result is
        // ignored and the File is returned even if creation failed.
        if (!sourceFile.exists()) {
            sourceFile.mkdirs();
        }
        return sourceFile;
    }

    @NotNull
    public static final String getSourceFilePath(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Unlike the destination, this lives under filesDir and ends with a slash, which
        // java.io.File drops once the path is wrapped.
        return ComposeHelpers.joinStrings(context.getFilesDir().getAbsolutePath(), File.separator, "source/libs/");
    }

    @NotNull
    public static final File getSourceZipFile(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Going through getSourceFile means building the zip File also creates its parent
        // directory.
        File parent = getSourceFile(context);
        String fileName = ComposeHelpers.concatStrings(Build.CPU_ABI, ".zip");
        return new File(parent, fileName);
    }

    @NotNull
    public static final String getSourceZipFilePath(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // String form of getSourceZipFile, with the same directory side effect; getPath has no
        // trailing slash, so this separator gives exactly one slash before the ABI zip name.
        return ComposeHelpers.joinStrings(getSourceFile(context).getPath(), File.separator, Build.CPU_ABI, ".zip");
    }

    @NotNull
    public static final String getAgoraSoFileDownloadUrl(@NotNull AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "<this>");
        // Both download URLs share the base URL and bucket and differ only in the versioned
        // folder; the zip name matches the local one from getSourceZipFile.
        return ComposeHelpers.joinStrings(BuildConfig.GCP_URL, "/", configuration.getLibsBucketName(), "/libs/android/version3.7.1.1/", Build.CPU_ABI, ".zip");
    }

    @NotNull
    public static final String getJMMediaSoFileDownloadUrl(@NotNull AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "<this>");
        return ComposeHelpers.joinStrings(BuildConfig.GCP_URL, "/", configuration.getLibsBucketName(), "/libs/android/JmVersion1.0.1/", Build.CPU_ABI, ".zip");
    }

    @NotNull
    public static final String getAgoraSdkVersionFilePath(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The version marker sits inside the destination folder, next to the unpacked libraries.
        return ComposeHelpers.joinStrings(getDestinationFilePath(context), File.separator, "agoraversion.txt");
    }

    @NotNull
    public static final File getAgoraSdkFile(@NotNull Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "<this>");
            File file = new File(getAgoraSdkVersionFilePath(context));
            // Parent folders are made first because createNewFile throws IOException when its
            // folder is missing; a freshly created file is empty.
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            }
            return file;
        } catch (Throwable thrown) {
            // A checked IOException from createNewFile leaves as is, although the signature
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static final File getNewAgoraSdkFile(@NotNull Context context) throws IOException {
        Intrinsics.checkNotNullParameter(context, "<this>");
        File file = new File(getAgoraSdkVersionFilePath(context));
        // Delete then recreate leaves an empty marker for the caller to write; parent folders are
        // not made here, so createNewFile throws IOException if they are missing.
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }

    @NotNull
    public static final String getAgoraSDKFileVersion(@NotNull Context context) {
        try {
            String text;
            Intrinsics.checkNotNullParameter(context, "<this>");
            // Goes through getAgoraSdkFile, so a missing marker is created empty and read back as
            // empty text instead of failing.
            File agoraSdkFile = getAgoraSdkFile(context);
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(agoraSdkFile, "<this>");
            Intrinsics.checkNotNullParameter(charset, "charset");
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(agoraSdkFile), charset);
            try {
                // Reads the whole file at once as UTF-8.
                text = TextStreamsKt.readText(inputStreamReader);
            } catch (Throwable error) {
                try {
                    // Mirrors Kotlin's use block: the reader is closed on failure too, and a close
                    // error is attached to the original error rather than replacing it.
                    throw error;
                } finally {
                    CloseableKt.closeFinally(inputStreamReader, error);
                }
            }
            CloseableKt.closeFinally(inputStreamReader, null);
            return text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin source does.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
