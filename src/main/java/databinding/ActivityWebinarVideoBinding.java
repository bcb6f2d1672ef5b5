/*
 * Wraps the view tree inflated from activity_webinar_video and exposes its ConstraintLayout root,
 * a nested header binding and eighteen more views as final fields. inflate builds the tree and
 * hands it to bind(), which finds the header and then every other view by id in a fixed order. A
 * binding is returned only when all of them are present. The first missing id stops the search and
 * is reported in a NullPointerException, and views after it are not looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding for res/layout/activity_webinar_video.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ActivityWebinarVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding for a nested layout rather than a plain view: it is built from the view with
   * id layoutHeader, so its own fields reach views inside that part of the tree.
   */
  @NonNull
  public final WebinarVideoHeaderBinding layoutHeader;

  @NonNull
  public final ImageView imageWatermark;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ImageView imageSettings;

  @NonNull
  public final WebView webViewTicker;

  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final ConstraintLayout constraintOptions;

  @NonNull
  public final ConstraintLayout constraintViewsLikesLand;

  @NonNull
  public final ImageView imageLikes;

  @NonNull
  public final TextView textLikes;

  @NonNull
  public final TextView textViews;

  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final ImageView imageFullScreen;

  @NonNull
  public final TextView textExitFullScreen;

  @NonNull
  public final ImageView imageExitFullScreenLand;

  @NonNull
  public final ImageView imageSettingsLand;

  @NonNull
  public final FrameLayout frameContainerWebinar;

  /**
   * Only stores its arguments, in the same order as the fields; bind() is the usual way in, since
   * it checks that each view exists before calling here.
   */
  public ActivityWebinarVideoBinding(@NonNull ConstraintLayout rootView, @NonNull WebinarVideoHeaderBinding layoutHeader, @NonNull ImageView imageWatermark, @NonNull ImageView imageViewBanner, @NonNull PlayerView videoView, @NonNull ImageView imageSettings, @NonNull WebView webViewTicker, @NonNull FrameLayout frameVideo, @NonNull TextView textTimer, @NonNull ConstraintLayout constraintOptions, @NonNull ConstraintLayout constraintViewsLikesLand, @NonNull ImageView imageLikes, @NonNull TextView textLikes, @NonNull TextView textViews, @NonNull ProgressBar progressVideo, @NonNull ImageView imageFullScreen, @NonNull TextView textExitFullScreen, @NonNull ImageView imageExitFullScreenLand, @NonNull ImageView imageSettingsLand, @NonNull FrameLayout frameContainerWebinar) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.imageWatermark = imageWatermark;
    this.imageViewBanner = imageViewBanner;
    this.videoView = videoView;
    this.imageSettings = imageSettings;
    this.webViewTicker = webViewTicker;
    this.frameVideo = frameVideo;
    this.textTimer = textTimer;
    this.constraintOptions = constraintOptions;
    this.constraintViewsLikesLand = constraintViewsLikesLand;
    this.imageLikes = imageLikes;
    this.textLikes = textLikes;
    this.textViews = textViews;
    this.progressVideo = progressVideo;
    this.imageFullScreen = imageFullScreen;
    this.textExitFullScreen = textExitFullScreen;
    this.imageExitFullScreenLand = imageExitFullScreenLand;
    this.imageSettingsLand = imageSettingsLand;
    this.frameContainerWebinar = frameContainerWebinar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebinarVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebinarVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind() always receives the layout's own root; parent only
    // shapes that root's layout params, and attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_webinar_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebinarVideoBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // The labeled block lets any lookup leave early: id is set before each search, so after a
    // break it still holds the id that came back null, and nothing later in the block runs.
    missingId: {
      id = R.id.layoutHeader;
      // Looked up as a plain View because only its presence is checked here; turning it into typed
      // fields is left to the nested binding.
      View layoutHeader_view = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader_view == null) {
        break missingId;
      }
      // If the nested bind() throws, that exception leaves this method before any of the views
      // below are searched.
      WebinarVideoHeaderBinding layoutHeader = WebinarVideoHeaderBinding.bind(layoutHeader_view);

      id = R.id.imageWatermark;
      // findChildViewById searches the views under rootView, so each id must belong to a
      // descendant rather than to the root itself.
      ImageView imageWatermark = ViewBindings.findChildViewById(rootView, id);
      if (imageWatermark == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.videoView;
      // findChildViewById is generic and the assignment casts its result, so a view with this id
      // but of another class throws ClassCastException here rather than reaching the missing-view
      // message.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.imageSettings;
      ImageView imageSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageSettings == null) {
        break missingId;
      }

      id = R.id.webViewTicker;
      WebView webViewTicker = ViewBindings.findChildViewById(rootView, id);
      if (webViewTicker == null) {
        break missingId;
      }

      id = R.id.frameVideo;
      FrameLayout frameVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.constraintOptions;
      ConstraintLayout constraintOptions = ViewBindings.findChildViewById(rootView, id);
      if (constraintOptions == null) {
        break missingId;
      }

      id = R.id.constraintViewsLikesLand;
      ConstraintLayout constraintViewsLikesLand = ViewBindings.findChildViewById(rootView, id);
      if (constraintViewsLikesLand == null) {
        break missingId;
      }

      id = R.id.imageLikes;
      ImageView imageLikes = ViewBindings.findChildViewById(rootView, id);
      if (imageLikes == null) {
        break missingId;
      }

      id = R.id.textLikes;
      TextView textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      id = R.id.textViews;
      TextView textViews = ViewBindings.findChildViewById(rootView, id);
      if (textViews == null) {
        break missingId;
      }

      id = R.id.progressVideo;
      ProgressBar progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.imageFullScreen;
      ImageView imageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreen == null) {
        break missingId;
      }

      id = R.id.textExitFullScreen;
      TextView textExitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (textExitFullScreen == null) {
        break missingId;
      }

      id = R.id.imageExitFullScreenLand;
      ImageView imageExitFullScreenLand = ViewBindings.findChildViewById(rootView, id);
      if (imageExitFullScreenLand == null) {
        break missingId;
      }

      id = R.id.imageSettingsLand;
      ImageView imageSettingsLand = ViewBindings.findChildViewById(rootView, id);
      if (imageSettingsLand == null) {
        break missingId;
      }

      id = R.id.frameContainerWebinar;
      FrameLayout frameContainerWebinar = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerWebinar == null) {
        break missingId;
      }

      // Reached only when the header bind and all eighteen lookups succeeded; the root must itself
      // be a ConstraintLayout for this cast to succeed.
      return new ActivityWebinarVideoBinding((ConstraintLayout) rootView, layoutHeader, imageWatermark, imageViewBanner, videoView, imageSettings, webViewTicker, frameVideo, textTimer, constraintOptions, constraintViewsLikesLand, imageLikes, textLikes, textViews, progressVideo, imageFullScreen, textExitFullScreen, imageExitFullScreenLand, imageSettingsLand, frameContainerWebinar);
    }
    // getResourceName gives the id's full resource name, so the message is "Missing required view
    // with ID: " followed by that name, for example the name of frameContainerWebinar when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
