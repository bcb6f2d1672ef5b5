/*
 * Static wrappers for receiver registration, audio focus requests, bitmap decode color space and
 * symbolic links. All three register methods pass RECEIVER_NOT_EXPORTED, so the receivers get
 * broadcasts only from this app or the system.
 */
package app.compat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

import org.galsavik.meet.jiocloud.helper.DownloadReceiver;

public abstract class SystemCompat {
    public static Intent registerNotExportedReceiver(Context context, BroadcastReceiver br,
                                                     IntentFilter filter) {
        // Returns the first sticky intent matching the filter, or null if there is none.
        return context.registerReceiver(br, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        // focusGain must be one of the AudioManager AUDIOFOCUS_GAIN constants, or the builder
        // throws IllegalArgumentException.
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder copyAudioFocusRequestBuilder(AudioFocusRequest af) {
        // Starts a new builder from the settings of an existing request.
        return new AudioFocusRequest.Builder(af);
    }

    public static void doNothing() {}

    public static void registerActivityReceiver(Activity activity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The sticky intent returned by registerReceiver is discarded here.
        activity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerDownloadReceiver(final Activity activity, DownloadReceiver downloadReceiver, IntentFilter intentFilter) {
        activity.registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // The decoder uses this as the target color space for decoded bitmaps.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void abandonAudioFocus(AudioManager am, AudioFocusRequest af) {
        // af has to be the same request object that was used to request focus for the release to
        // match.
        am.abandonAudioFocusRequest(af);
    }

    public static void createSymlink(Path link, Path target, FileAttribute<?>[] attrs)
            throws IOException {
        // Throws FileAlreadyExistsException if link already exists; target does not need to exist.
        Files.createSymbolicLink(link, target, attrs);
    }
}
