/*
 * Extends RequestOptions so that every setter returns GlideOptions and chained calls keep that
 * type. Each static factory starts from a new instance and applies one setting. Six presets are
 * the exception: they are built once, on first call, and returned again on every later call.
 * Instance methods forward to RequestOptions and cast the result back, which holds because the
 * superclass returns this object or a clone of it. A second group of non-final methods, typed as
 * RequestOptions, forwards to the *Options methods that do the work.
 */
package com.vallelia.jio.jiosdk.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class GlideOptions extends RequestOptions {
    /**
     * Cached presets stay null until their factory's first call. Each is built with autoClone(),
     * so a caller that chains a setter onto one gets a changed copy, and the shared instance keeps
     * its settings for everyone else.
     */
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions centerCropTransform2;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions noTransformation4;
    private static GlideOptions noAnimation5;

    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float arg) {
        // Every non-cached factory starts from an empty GlideOptions, so the result holds only
        // this one setting; for example, sizeMultiplierOf(0.5f) asks Glide to load at half the
        // target's size.
        return new GlideOptions().sizeMultiplier(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority arg) {
        return new GlideOptions().priority(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0) int arg) {
        // Routed through timeoutOptions, so the value is stored as the HttpGlideUrlLoader timeout
        // option rather than as a field.
        return new GlideOptions().timeoutOptions(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy arg) {
        return new GlideOptions().diskCacheStrategy(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean arg) {
        return new GlideOptions().skipMemoryCache(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        // Built on the first call and returned on later calls. Because the instance auto-clones,
        // sharing it among callers does not let one caller's changes reach another.
        if (centerCropTransform2 == null) {
            centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropTransform2;
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerInsideTransform() {
        if (centerInsideTransform1 == null) {
            // Goes through centerInsideOptions because centerInside() is declared to return
            // RequestOptions, whose autoClone() result would not be typed as GlideOptions.
            centerInsideTransform1 = new GlideOptions().centerInsideOptions().autoClone();
        }
        return centerInsideTransform1;
    }

    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        if (circleCropTransform3 == null) {
            // Uses circleCropOptions for the same typing reason as centerInsideTransform.
            circleCropTransform3 = new GlideOptions().circleCropOptions().autoClone();
        }
        return circleCropTransform3;
    }

    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        if (fitCenterTransform0 == null) {
            fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterTransform0;
    }

    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        // dontTransform clears any transformations, so the preset shows images as decoded.
        if (noTransformation4 == null) {
            noTransformation4 = new GlideOptions().dontTransform().autoClone();
        }
        return noTransformation4;
    }

    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        // Stores any keyed option; for example, option(VideoDecoder.TARGET_FRAME, 1000L) gives the
        // same result as frameOf(1000L), because frameOptions sets that same key.
        return new GlideOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> arg) {
        // Sets the resource class the request must decode to.
        return new GlideOptions().decode(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat arg) {
        return new GlideOptions().format(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0) long arg) {
        return new GlideOptions().frameOptions(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy arg) {
        return new GlideOptions().downsample(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        return new GlideOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(@IntRange(from = 0) int arg) {
        // Square override: overrideOf(300) goes through overrideSquare to override(300, 300).
        return new GlideOptions().overrideSquare(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> arg) {
        // Applies the transformation as required, not optional; see optionalTransformOptions for
        // the other kind.
        return new GlideOptions().transform(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable arg) {
        return new GlideOptions().placeholder(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int arg) {
        // Takes a drawable resource id rather than a Drawable; the other overload takes the
        // Drawable itself.
        return new GlideOptions().placeholder(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull com.bumptech.glide.load.Key arg) {
        return new GlideOptions().signature(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable arg) {
        return new GlideOptions().error(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int arg) {
        // Resource-id form of errorOf, like the placeholderOf pair above.
        return new GlideOptions().error(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat arg) {
        return new GlideOptions().encodeFormatOptions(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int arg) {
        return new GlideOptions().encodeQualityOptions(arg);
    }

    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        if (noAnimation5 == null) {
            // Built through dontAnimateOptions, so the preset holds the GIF disable-animation flag
            // set to true.
            noAnimation5 = new GlideOptions().dontAnimateOptions().autoClone();
        }
        return noAnimation5;
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float arg) {
        // Each override from here on calls the superclass and casts back. The cast holds because
        // the superclass returns this object or, when auto-clone is on, a clone of it, and either
        // way the runtime type stays GlideOptions.
        return (GlideOptions) super.sizeMultiplier(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean arg) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions useAnimationPool(boolean arg) {
        return (GlideOptions) super.useAnimationPool(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions onlyRetrieveFromCache(boolean arg) {
        return (GlideOptions) super.onlyRetrieveFromCache(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions skipMemoryCache(boolean arg) {
        return (GlideOptions) super.skipMemoryCache(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions theme(@Nullable Resources.Theme arg) {
        return (GlideOptions) super.theme(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions priority(@NonNull Priority arg) {
        return (GlideOptions) super.priority(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy arg) {
        return (GlideOptions) super.downsample(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions signature(@NonNull com.bumptech.glide.load.Key arg) {
        return (GlideOptions) super.signature(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> arg) {
        // Copies the settings held by arg into these options, so values set in arg replace the
        // ones here.
        return (GlideOptions) super.apply(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy arg) {
        return (GlideOptions) super.diskCacheStrategy(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions error(@Nullable Drawable arg) {
        return (GlideOptions) super.error(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions error(@DrawableRes int arg) {
        return (GlideOptions) super.error(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions placeholder(@Nullable Drawable arg) {
        return (GlideOptions) super.placeholder(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions placeholder(@DrawableRes int arg) {
        return (GlideOptions) super.placeholder(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions fallback(@Nullable Drawable arg) {
        return (GlideOptions) super.fallback(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions fallback(@DrawableRes int arg) {
        return (GlideOptions) super.fallback(arg);
    }

    @CheckResult
    @NonNull
    public final GlideOptions timeoutOptions(@IntRange(from = 0) int arg) {
        // The timeout is stored as a keyed option under HttpGlideUrlLoader.TIMEOUT and is not
        // checked here. Only the annotation limits it to 0 or more.
        return (GlideOptions) set(HttpGlideUrlLoader.TIMEOUT, arg);
    }

    @CheckResult
    @NonNull
    public final GlideOptions encodeFormatOptions(@NonNull Bitmap.CompressFormat arg) {
        // The key is read before the null check, but the check throws before anything is stored,
        // so these options stay unchanged when arg is null.
        Option<Bitmap.CompressFormat> option = com.bumptech.glide.load.resource.bitmap.BitmapEncoder.COMPRESSION_FORMAT;
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return (GlideOptions) set(option, arg);
    }

    @CheckResult
    @NonNull
    public final GlideOptions encodeQualityOptions(@IntRange(from = 0, to = 100) int arg) {
        // Quality is annotated 0 to 100, but the range is not checked here. The int is stored
        // under BitmapEncoder.COMPRESSION_QUALITY as is.
        return (GlideOptions) set(com.bumptech.glide.load.resource.bitmap.BitmapEncoder.COMPRESSION_QUALITY, arg);
    }

    @CheckResult
    @NonNull
    public final GlideOptions frameOptions(@IntRange(from = 0) long arg) {
        // The frame value is a long stored under VideoDecoder.TARGET_FRAME. Only the annotation
        // limits it to 0 or more.
        return (GlideOptions) set(VideoDecoder.TARGET_FRAME, arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
        // The keyed setters (timeout, encode format and quality, frame, hardware config,
        // animation) all pass through here, so they follow the same lock and auto-clone rules as
        // the other setters.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions decode(@NonNull Class<?> arg) {
        return (GlideOptions) super.decode(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions format(@NonNull DecodeFormat arg) {
        return (GlideOptions) super.format(arg);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... args) {
        // All transformations are applied together as one required transformation, like
        // transform(). The optional variants leave them optional.
        return (GlideOptions) super.transforms(args);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions override(int width, int height) {
        // overrideSquare and the overrideOf factories both end up here with an explicit width and
        // height.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @NonNull
    public final GlideOptions lock() {
        // Returns this directly rather than the superclass result. Once locked, later setters on
        // this instance fail, and clone() gives an editable copy.
        super.lock();
        return this;
    }

    @Override
    @NonNull
    public final GlideOptions autoClone() {
        // Locks the options and turns on auto-clone, so each later setter returns a changed copy
        // instead of failing. The presets rely on this.
        return (GlideOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public final GlideOptions clone() {
        // The copy is unlocked and does not auto-clone, so a cached preset can be copied and then
        // edited freely.
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public RequestOptions timeout(@IntRange(from = 0) int arg) {
        // These non-final aliases declare RequestOptions as the return type. They delegate to the *Options
        // methods, so the object returned is still a GlideOptions.
        return timeoutOptions(arg);
    }

    @CheckResult
    @NonNull
    public RequestOptions encodeFormat(@NonNull Bitmap.CompressFormat arg) {
        return encodeFormatOptions(arg);
    }

    @CheckResult
    @NonNull
    public RequestOptions encodeQuality(@IntRange(from = 0, to = 100) int arg) {
        return encodeQualityOptions(arg);
    }

    @CheckResult
    @NonNull
    public RequestOptions frame(@IntRange(from = 0) long arg) {
        return frameOptions(arg);
    }

    @CheckResult
    @NonNull
    public RequestOptions disallowHardwareConfig() {
        // For example, disallowHardwareConfig() ends up storing Boolean.FALSE under
        // Downsampler.ALLOW_HARDWARE_CONFIG through disallowHardwareConfigOptions.
        return disallowHardwareConfigOptions();
    }

    @CheckResult
    @NonNull
    public RequestOptions centerInside() {
        return centerInsideOptions();
    }

    @CheckResult
    @NonNull
    public RequestOptions circleCrop() {
        return circleCropOptions();
    }

    @CheckResult
    @NonNull
    public RequestOptions optionalCircleCrop() {
        return optionalCircleCropOptions();
    }

    @CheckResult
    @NonNull
    public RequestOptions dontAnimate() {
        return dontAnimateOptions();
    }

    @CheckResult
    @NonNull
    public RequestOptions override(int arg) {
        // override(64) is the same as override(64, 64) through overrideSquare.
        return overrideSquare(arg);
    }

    @CheckResult
    @NonNull
    public RequestOptions optionalTransform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        // The raw Class and Transformation are passed to the generic method, so the compiler does
        // not check that the transformation fits the resource class.
        return optionalTransformForClass(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        // Raw-typed alias for transformForClass, with the same lack of type checks as the optional
        // form above.
        return transformForClass(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public RequestOptions optionalTransform(@NonNull Transformation<Bitmap> arg) {
        return optionalTransformOptions(arg);
    }

    @CheckResult
    @NonNull
    public final GlideOptions centerInsideOptions() {
        // Unlike circleCropOptions(), this is a scale-only transform. It shares the
        // CENTER_INSIDE downsample strategy with circle crop.
        return (GlideOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public final GlideOptions circleCropOptions() {
        // Circle crop, unlike center inside, both scales and masks the image into a circle.
        return (GlideOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public final GlideOptions optionalCircleCropOptions() {
        // The optional variant of circleCropOptions().
        return (GlideOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    public final GlideOptions optionalTransformOptions(@NonNull Transformation<Bitmap> arg) {
        // Optional, unlike transform(arg), which is required.
        return (GlideOptions) super.optionalTransform(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap> arg) {
        return (GlideOptions) super.transform(arg);
    }

    @CheckResult
    @NonNull
    public final GlideOptions overrideSquare(int arg) {
        // Uses one value for both sides; for example, overrideSquare(128) requests 128 by 128.
        return (GlideOptions) override(arg, arg);
    }

    @CheckResult
    @NonNull
    public final <T> GlideOptions optionalTransformForClass(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // Class-scoped transforms: optional here and required in transformForClass.
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public final <T> GlideOptions transformForClass(@NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // Required class-scoped transform, paired with the optional form in
        // optionalTransformForClass.
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public final GlideOptions disallowHardwareConfigOptions() {
        // Stores Boolean.FALSE under Downsampler.ALLOW_HARDWARE_CONFIG. Stored options are keyed,
        // so a later set() with the same key replaces this value.
        return (GlideOptions) set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
    }

    @CheckResult
    @NonNull
    public final GlideOptions dontAnimateOptions() {
        // Stores Boolean.TRUE under GifOptions.DISABLE_ANIMATION through the same keyed set() used
        // by the other option setters.
        return (GlideOptions) set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
    }
}
