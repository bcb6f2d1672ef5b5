/*
 * Translates plain int settings into Agora video encoder enums, with a fallback for any value that
 * has no exact match.
 */
package org.galsavik.meet.libraries.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

import org.jetbrains.annotations.NotNull;

public final class AgoraExtensionsKt {
  @NotNull
  public static final VideoEncoderConfiguration.FRAME_RATE getVideoEncoderFps(int fps) {
    VideoEncoderConfiguration.FRAME_RATE frameRate;
    // Only 1, 7, 10, 24 and 30 map to their own rates; any other value, for example 15, 60 or 0,
    // takes the default branch and gives FRAME_RATE_FPS_15.
    switch (fps) {
      case 1:
        frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1;
        break;
      case 7:
        frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;
        break;
      case 10:
        frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
        break;
      case 24:
        frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
        break;
      case 30:
        frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
        break;
      default:
        frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
    }

    return frameRate;
  }

  @NotNull
  public static final VideoEncoderConfiguration.ORIENTATION_MODE getVideoEncoderOrientation(int orientation) {
    VideoEncoderConfiguration.ORIENTATION_MODE orientationMode;
    // 1 gives fixed landscape and 2 gives fixed portrait; 0, negatives and anything above 2 fall
    // through to adaptive.
    switch (orientation) {
      case 1:
        orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE;
        break;
      case 2:
        orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
        break;
      default:
        orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;
    }

    return orientationMode;
  }
}
