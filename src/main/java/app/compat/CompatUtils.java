/*
 * Static wrappers that each forward their arguments to one Android framework method and return its
 * result unchanged. The four permission checks return PERMISSION_GRANTED or PERMISSION_DENIED.
 */
package app.compat;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;

import com.galsavik.meet.lite.R;

public abstract class CompatUtils {
    public static int checkReadVideoPermission(Context context) { return context.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO); }

    public static int checkReadAudioPermission(Context context) { return context.checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO); }

    public static int checkReadStoragePermission(Context context) { return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE); }

    public static int checkReadImagesPermission(Context context) { return context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES); }

    /**
     * A null theme resolves the color without theme attributes.
     */
    public static int getEditModeBackgroundColor(Resources resources) { return resources.getColor(R.color.exo_edit_mode_background_color, null); }

    /**
     * Non-blocking, so the count written may be less than siz, down to zero when the track buffer
     * is full, or a negative error code.
     */
    public static int writeAudioData(AudioTrack track, byte[] buf, int ofs, int siz) { return track.write(buf, ofs, siz, AudioTrack.WRITE_NON_BLOCKING); }

    public static AudioRecord.Builder newAudioRecordBuilder() { return new AudioRecord.Builder(); }

    public static void doNothing() {}

    // Centers the second layer of the drawable.
    public static void centerLayer(LayerDrawable ld) { ld.setLayerGravity(1, Gravity.CENTER); }

    /**
     * Sizes the layer at index 1, the same layer centerLayer positions.
     */
    public static void applyLayerSize(LayerDrawable ld, int w, int h) { ld.setLayerSize(1, w, h); }

    /**
     * Sets the record buffer size in bytes on the builder before build.
     */
    public static void setBufferSize(AudioRecord.Builder b, int siz) { b.setBufferSizeInBytes(siz); }

    public static void setAudioFormat(AudioRecord.Builder b, AudioFormat af) { b.setAudioFormat(af); }

    /**
     * Passing null removes any foreground drawable from the view.
     */
    public static void clearForeground(AppCompatImageView iv) { iv.setForeground(null); }
}
