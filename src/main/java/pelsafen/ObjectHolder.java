/*
 * Wraps one object in myObj and picks its behaviour from the int type that every constructor sets,
 * so one class serves as several unrelated helpers: a rewindable stream reader, a digest factory,
 * a resource transformer, a stream-to-file encoder, a response poster, audio attribute building,
 * ID3 tag scanning, a display-unit cache, fragment key collection, push-token and device-ID
 * callbacks, and a set snapshot source. Each method casts myObj to the class its role needs, so
 * calling it on an instance built for another role throws ClassCastException or reads the wrong
 * state. Several methods also switch on type to choose between two roles.
 */
package pelsafen;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.os.Handler;
import android.support.v4.media.i_2;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import arrays.BufferPool;

import audio.AudioAttributesApi29;
import audio.AudioAttributesApi32;
import audio.AudioEventRunnable;
import audio.MediaAudioRenderer;
import audio.ViewState;

import com.bumptech.glide.l_2;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.firebase.messaging.s_2;

import app.coroutines.JsonParser;

import decoding.LoadOptions;

import app.dispatch.TaskListener;

import engine.ReflectionHelper;

import events.EventDispatcher;

import flags.FeatureFlags;

import id3.Id3TagDecoder;

import imaging.ImageLoadTarget;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import keys.DigestContainer;
import keys.DigestPool;

import kotlin.jvm.internal.Intrinsics;

import listeners.Listener;

import manager.FragmentHolder;
import manager.ManagerFragment;
import manager.SupportManagerFragment;

import mediautil.ByteBuffer16;
import mediautil.Logger2;
import mediautil.Platform;

import network.DataReader;
import network.HandlerExecutor;
import network.ProfileSaveCallback;
import network.ResponseResult;

import org.json.JSONArray;
import org.json.JSONObject;

import pools.ArrayPoolHolder;

import productconfig.ProductConfigController;

import push.LogTags;
import push.PushChannel;
import push.PushProviders;

import registry.ListenerRegistry;

import sdklog.SdkLogger;

import seek.FramePredicate;

import store.DeviceStore;
import store.ProfileStore;
import store.StoreRegistry;

import storeconfig.StoreOptions;

import sync.SyncHandle;

import tags.ViewTagHolder;

import app.tasks.CleverTapInstance;
import tasks.DeviceIdInitializer;
import tasks.InAppFrequencyLimiter;
import tasks.Stores;

import transcode.MarkableInputStream;
import transcode.ResourceTransformer;
import transcode.ResourceWrapper;

import views.ViewElement;
import views.ViewNode;

/**
 * Multi-purpose holder whose behaviour is selected by {@link #type}; {@link #myObj} is the object
 * used for that type.
 */
public final class ObjectHolder implements DataReader, ArrayPoolHolder, ViewTagHolder, ImageLoadTarget, v0.d_2, ResourceTransformer, ListenerRegistry, FragmentHolder, Listener, TaskListener {

  /**
   * Public and mutable; changing it after construction makes the switches disagree with the class
   * of myObj.
   */
  public int type;

  /**
   * Type 5 marks the wrapped stream at once with a fixed read limit, so acquire can later reset it
   * and re-read from the start.
   */
  public ObjectHolder(final InputStream inputStream, final BufferPool arrayPool) {

    type = 5;
    myObj = new MarkableInputStream(inputStream, arrayPool);
    ((MarkableInputStream) myObj).mark(5242880);
  }

  /** Reads until byteCount bytes arrived or the stream ended; returns the number read. */
  public int readFully(final byte[] buff, final int byteCount) throws IOException {

    int amountRead;
    int totalRead;

    // totalRead counts the bytes still missing. For byteCount 10, reads of 4 and then 6 take it
    // from 10 to 6 to 0 and return 10; if the stream ends after the first 4, it returns 4.
    for (totalRead = byteCount; totalRead > 0; totalRead -= amountRead) {

      // The offset byteCount - totalRead appends each chunk right after the bytes already stored.
      amountRead = ((InputStream) myObj).read(buff, byteCount - totalRead, totalRead);

      if (amountRead == -1) {
        break;
      }
    }

    return byteCount - totalRead;
  }


  @Override
  public int getUInt16() throws IOException {

    // Big-endian: the first byte becomes the high byte, so bytes 0x12 then 0x34 give 0x1234.
    return ((InputStream) myObj).read() << 8 & '\uff00' | ((InputStream) myObj).read() & 255;
  }

  @Override
  public int read() throws IOException {

    return ((InputStream) myObj).read();
  }

  @Override
  public long skip(final long totalBytesToSkip) throws IOException {

    // A negative request skips nothing instead of passing a negative count to the stream.
    if (totalBytesToSkip < 0L) {
      return 0L;
    }

    long totalSkipped = totalBytesToSkip;
    long availableBytesToSkip;

    for (; totalSkipped > 0L; totalSkipped -= availableBytesToSkip) {

      availableBytesToSkip = ((InputStream) myObj).skip(totalSkipped);
      // A skip of zero does not prove the end, so one byte is read to tell a stall from the end of
      // the stream; if it arrives it counts as one skipped byte.
      if (availableBytesToSkip <= 0L) {

        if (((InputStream) myObj).read() == -1) {
          break;
        }
        availableBytesToSkip = 1L;
      }
    }

    // For a request of 100 where skip gives 60, then 0 followed by a successful read, then 39,
    // totalSkipped falls to 0 and 100 is returned.
    final long skipped = totalBytesToSkip - totalSkipped;
    return skipped;
  }

  /**
   * Role object; methods cast it without checking, so its runtime class must match type.
   */
  public Object myObj;

  public ObjectHolder() {

    type = 11;
    // Type 11 gives the DigestPool this holder, the object that implements createDigest.
    myObj = new DigestPool(this);
  }

  @Override
  public Object createDigest() {

    try {

      return new DigestContainer(MessageDigest.getInstance("SHA-256"));

    } catch (final NoSuchAlgorithmException e) {
      // Every Java platform must provide SHA-256, so this only wraps the checked exception as
      // unchecked.
      throw new RuntimeException(e);
    }
  }


  @Override
  public ReflectionHelper transform(final ReflectionHelper toTransform, final LoadOptions options) {

    // The cast comes before the null check, so myObj must hold Resources (type 14) even when the
    // input is null.
    final Resources resources = (Resources) myObj;

    if (toTransform == null) {

      return null;

    } else {

      return new ResourceWrapper(resources, toTransform);
    }
  }


  public ObjectHolder(Resources resources) {

    type = 14;

    myObj = resources;
  }

  @Override
  public void release() {

    switch (type) {

      // Type 4 holds an object that needs no rewinding, so releasing it does nothing.
      case 4:

        return;

      default:

        ((MarkableInputStream) myObj).fixMarkLimit();

        return;

    }
  }

  @Override
  public Object acquire() throws IOException {

    switch (type) {

      // Type 4 hands back myObj as is; every other type is treated as the type 5 stream.
      case 4:

        return myObj;

      // Rewinds to the mark set in the constructor before returning the stream, so each acquire
      // starts reading from the same place.
      default:

        ((MarkableInputStream) myObj).reset();

        return (MarkableInputStream) myObj;
    }
  }

  /**
   * Chooses myObj by type: 19 gets a HashMap for display units, 29 a ten-byte buffer for ID3
   * headers, 17 and 25 leave it null, and any other value gets a HashSet, the shape getSnapshot
   * expects.
   */
  public ObjectHolder(int i) {

    type = i;

    int j = type;

    if (j != 17) {

      if (j != 19) {

        if (j != 25) {

          if (j != 29) {

            myObj = new HashSet<>();
            return;
          }

          myObj = new ByteBuffer16(10);
          return;
        }

        myObj = null;
        return;
      }

      myObj = new HashMap<>();
      return;
    }
  }


  public static ByteArrayInputStream decodeDataUrl(final String str) {

    if (!str.startsWith("data:image")) {
      throw new IllegalArgumentException("Not a valid image data URL.");
    } else {
      // 44 is the comma character, the separator between metadata and payload.
      final int commaIdx = str.indexOf(44);
      if (commaIdx == -1) {
        throw new IllegalArgumentException("Missing comma in data URL.");
      } else {
        final String meta = str.substring(0, commaIdx);
        // For a URL such as data:image/png;base64,... the part before the first comma is
        // data:image/png;base64, which passes this check.
        if (!meta.endsWith(";base64")) {
          throw new IllegalArgumentException("Not a base64 image data URL.");
        } else {
          final String base64Image = str.substring(commaIdx + 1);
          // Flag 0 selects the default Base64 alphabet and padding rules.
          final byte[] decodedImage = Base64.decode(base64Image, 0);
          final ByteArrayInputStream bais = new ByteArrayInputStream(decodedImage);
          return bais;
        }
      }
    }
  }


  @Override
  public boolean encode(final Object data, final File file, final LoadOptions options) {

    final InputStream is = (InputStream) data;
    boolean success = false;
    // The 64 KiB copy buffer is borrowed from the pool that myObj must hold, and the finally block
    // always returns it.
    final byte[] buffer = (byte[]) ((BufferPool) myObj).get(65536, byte[].class);

    FileOutputStream os = null;

    try {

      os = new FileOutputStream(file);

      for (int length = is.read(buffer); length != -1; length = is.read(buffer)) {

        os.write(buffer, 0, length);
      }

      // Success is set only after the stream is fully copied and the file is closed, so any
      // IOException leaves the result false.
      os.close();

      success = true;

    } catch (final IOException e) {

      Log.isLoggable("StreamEncoder", 3);

    } finally {

      // Closes the file on the failure path too; a second close after success has no further
      // effect on a FileOutputStream.
      if (os != null) {

        try {

          os.close();

        } catch (final IOException ignored) {
        }
      }

      ((BufferPool) myObj).put(buffer);
    }

    return success;
  }

  public ObjectHolder(final SyncHandle syncHandle) {

    type = 21;

    myObj = syncHandle;
  }

  /**
   * Marks the request delivered and tags it before queuing the delivery, so these steps happen on
   * the calling thread; myObj must be an Executor.
   */
  public void postResponse(final ProfileSaveCallback request, final ResponseResult response, final i_2 runnable) {

    request.markDelivered();

    request.addMarker("post-response");

    ((Executor) myObj).execute(new android.support.v4.media.h_2(request, response, runnable, 1));

  }


  public static volatile ObjectHolder instance;

  public ObjectHolder(final Handler handler) {

    type = 3;

    myObj = new HandlerExecutor(handler);
  }

  public ObjectHolder(final ViewState dialog) {

    type = 26;

    // Copies content type, flags and usage from the state; the two version-gated settings follow.
    final AudioAttributes.Builder attrBuilder =
      new AudioAttributes.Builder().setContentType(dialog.contentType).setFlags(dialog.flags).setUsage(dialog.usage);

    final int sdkInt = Platform.sdkInt;

    // Capture policy is only available on the builder from API 29, and spatialization behaviour
    // from API 32, so older devices skip them.
    if (sdkInt >= 29) {

      AudioAttributesApi29.setCapturePolicy(attrBuilder, dialog.capturePolicy);
    }

    if (sdkInt >= 32) {

      AudioAttributesApi32.setSpatializationBehavior(attrBuilder, dialog.spatializationBehavior);
    }

    this.myObj = attrBuilder.build();
  }


  /**
   * The int argument is unused; this only delegates to the single-argument form.
   */
  public ObjectHolder(ViewState dialog, int ignored) {

    this(dialog);

    type = 26;
  }

  /**
   * Delegates to the generic constructor with type 27, which stores the renderer in myObj.
   */
  public ObjectHolder(MediaAudioRenderer renderer) {

    this(renderer, 27);

    type = 27;
  }


  public Set getSnapshot() {


    // Returns a read-only view rather than a copy, so later additions to the underlying set show
    // through it.
    synchronized (((Set) myObj)) {
      return Collections.unmodifiableSet((Set) myObj);
    }

  }

  public void onAudioSinkError(Exception e) {

    Logger2.logError("Audio sink error", e);

    final MediaAudioRenderer audioSink = (MediaAudioRenderer) this.myObj;

    final EventDispatcher eventDispatcher = audioSink.eventDispatcher;
    final Handler handler = (Handler) eventDispatcher.handler;
    // With no handler on the dispatcher, the error is logged but no event is posted.
    if (handler != null) {
      handler.post(new AudioEventRunnable(eventDispatcher, e, 0));
    }

  }


  public ObjectHolder(Object _obj, int _i) {

    this.type = _i;
    this.myObj = _obj;

  }

  public void onConfigWritten(final Boolean writeSuccess) {

    // Type 20 stores the outcome as the feature-flag ready state; any other type only logs the
    // product-config write result, including the written map on success.
    switch (type) {

      case 20:

        ((FeatureFlags) myObj).ready = writeSuccess;

        return;

      default:

        if (writeSuccess) {

          final SdkLogger logger = ((CleverTapInstanceConfig)((s_2) myObj).c).c();
          JsonParser.tagFor(((CleverTapInstanceConfig)((s_2) myObj).c));
          String loggerString = "Product Config settings: writing Success " + ((Map) ((s_2) myObj).e);
          logger.getClass();

          SdkLogger.log(loggerString);


        } else {

          final SdkLogger logger = ((CleverTapInstanceConfig)((s_2) myObj).c).c();
          JsonParser.tagFor(((CleverTapInstanceConfig)((s_2) myObj).c));
          String loggerString = "Product Config settings: writing Failed";
          logger.getClass();

          SdkLogger.log(loggerString);
        }

        return;

    }
  }


  public Metadata parseId3Metadata(t3.n_2 extractorInput,
                                          FramePredicate framePredicate) throws IOException {
    Metadata metadata = null;
    int peekedId3Bytes = 0;
    while (true) {
      try {
        // Peeks the ten-byte tag header into the shared buffer; running out of input ends the scan
        // without error.
        extractorInput.peekFully(0, 10, ((ByteBuffer16) myObj).data);
      } catch (EOFException unused) {
        break;
      }
      ((ByteBuffer16) myObj).setPosition(0);
      // The first three header bytes must match a fixed 24-bit marker, otherwise the scan stops
      // before this header.
      if (((ByteBuffer16) myObj).readUnsignedInt24() != 4801587) {
        break;
      }
      ((ByteBuffer16) myObj).skipBytes(3);

      // Adds the ten header bytes to the synchsafe body size read after skipping three more header
      // bytes, so frameSize covers the whole tag.
      final int frameSize = ((ByteBuffer16) myObj).readSynchSafeInt() + 10;

      // Only the first tag is decoded, reusing the already peeked header; later tags are just
      // peeked past.
      if (metadata == null) {

        byte[] frame = new byte[frameSize];

        System.arraycopy(((ByteBuffer16) myObj).data, 0, frame, 0, 10);

        extractorInput.peekFully(10, frameSize - 10, frame);

        metadata = new Id3TagDecoder(framePredicate).decode(frameSize, frame);

      } else {

        extractorInput.advancePeekPosition(frameSize - 10);
      }

      peekedId3Bytes += frameSize;
    }
    // Resets and then advances past every tag found: tags with bodies of 100 and 50 give
    // frameSizes 110 and 60, so the peek position ends 170 bytes in.
    extractorInput.resetPeekPosition();
    extractorInput.advancePeekPosition(peekedId3Bytes);
    return metadata;
  }

  public synchronized void clearCache() {


    ((HashMap) myObj).clear();

    SdkLogger.trace();

  }


  public synchronized ArrayList parseDisplayUnits(JSONArray jsonArray) {


    // Clearing first means a null or empty array, or a parse failure, leaves the cache empty.
    clearCache();

    if (jsonArray == null || jsonArray.length() <= 0) {

      SdkLogger.trace();

    } else {

      ArrayList arrayList = new ArrayList();

      try {

        for (int i = 0; i < jsonArray.length(); i++) {


          CleverTapDisplayUnit displayUnit = CleverTapDisplayUnit.a((JSONObject) jsonArray.get(i));
          // Only units whose d field is empty are cached, keyed by g, and returned; the rest are
          // skipped.
          if (TextUtils.isEmpty(displayUnit.d)) {

            ((HashMap) myObj).put(displayUnit.g, displayUnit);
            arrayList.add(displayUnit);

          } else {

            SdkLogger.trace();
          }


        }

        // An array with no accepted units returns null, as does an exception, even though units
        // added to the map before the exception stay cached.
        if (!arrayList.isEmpty()) {
          return arrayList;
        }
      } catch (Exception exc) {

        exc.getLocalizedMessage();
        SdkLogger.trace();
      }
    }

    return null;
  }


  @Override
  public Set getKeys() {

    // Type 15 walks ManagerFragment descendants; every other type is treated as
    // SupportManagerFragment, and both collect the non-null request managers into a set.
    switch (type) {

      default:

        SupportManagerFragment fragment = (SupportManagerFragment) myObj;

        Set<SupportManagerFragment> fragments = fragment.getDescendantFragments();

        HashSet hashSet = new HashSet(fragments.size());

        for (Iterator<SupportManagerFragment> iterator = fragments.iterator(); iterator.hasNext(); ) {

          l_2 key = iterator.next().requestManager;

          if (key != null) {
            hashSet.add(key);
          }
        }

        return hashSet;

      case 15:

        ManagerFragment fragment2 = (ManagerFragment) myObj;

        Set<ManagerFragment> fragments2 = fragment2.getDescendantFragments();

        HashSet hashSet2 = new HashSet(fragments2.size());

        for (Iterator<ManagerFragment> iterator = fragments2.iterator(); iterator.hasNext(); ) {

          l_2 key = iterator.next().requestManager;

          if (key != null) {
            hashSet2.add(key);
          }
        }

        return hashSet2;

    }
  }


  @Override
  public void onComplete(final y6.g_2 task) {

    // On failure the push provider still gets a null FCM token after the error is logged.
    if (!task.isSuccessful()) {

      ((CleverTapInstanceConfig)((s_2) myObj).b_2)
        .e(ComposeHelpers.appendAndBuild(new StringBuilder(), LogTags.fcmLogPrefix, "FCM token using googleservices.json failed"),
          task.getException());
      ((PushProviders)((s_2) myObj).d).handleNewToken((String) null,
        PushChannel.FCM);

      return;
    }

    String token = null;
    // A successful task with a null result still passes a null token on.
    if (task.getResult() != null) {
      token = (String) task.getResult();
    }

    ((CleverTapInstanceConfig)((s_2) myObj).b_2)
      .d("PushProvider",
        androidx.constraintlayout.core.parser.a_2.n(new StringBuilder(), LogTags.fcmLogPrefix,
          "FCM token using googleservices.json - ", token));
    ((PushProviders)((s_2) myObj).d).handleNewToken(token,
      PushChannel.FCM);


  }


  @Override
  public void onSuccess(Object obj) {

    // Type 18 finishes setup after a device ID arrives; types 20 and others treat the result as a
    // Boolean write outcome.
    switch (type) {

      case 18:


        String deviceId = (String) obj;

        SdkLogger logger = ((DeviceIdInitializer) myObj).config.c();
        CleverTapInstanceConfig config = ((DeviceIdInitializer) myObj).config;

        String logMsg = "DeviceID initialized successfully!" + Thread.currentThread();
        logger.getClass();
        SdkLogger.log(logMsg);

        CleverTapInstance cleverTapInstance = CleverTapInstance.fromConfig(((DeviceIdInitializer) myObj).context, ((DeviceIdInitializer) myObj).config, null);

        String accountId = cleverTapInstance.coreState.config.a;

        // Without a controller manager, no stores are created and no listeners are notified.
        if (cleverTapInstance.coreState.controllerManager == null) {


          cleverTapInstance.getLogger().getClass();

          SdkLogger.log("ControllerManager not set yet! Returning from deviceIDCreated()");

        } else {


          StoreRegistry repositories = cleverTapInstance.coreState.storeRegistry;
          StoreOptions repoOptions = cleverTapInstance.coreState.storeOptions;
          Stores.shared.ensureInitialized();

          DeviceStore existingId = repositories.deviceStore;
          Context context = cleverTapInstance.context;

          // Each store is created and registered only when missing, so repeated calls keep the
          // existing ones.
          if (existingId == null) {

            repositories.deviceStore = Stores.provideDeviceStore(context, repoOptions, deviceId, accountId);

            cleverTapInstance.coreState.callbackManager.register(repositories.deviceStore);
          }

          if (repositories.profileStore == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            Intrinsics.checkNotNullParameter(accountId, "accountId");

            repositories.profileStore = new ProfileStore(Stores.provideStorage(context, Stores.buildStoreName(2, deviceId, accountId)));

            cleverTapInstance.coreState.callbackManager.register(repositories.profileStore);
          }

          // The in-app frequency limiter is built once, from the new device ID.
          if ((InAppFrequencyLimiter) cleverTapInstance.coreState.controllerManager.inAppFrequencyLimiter == null) {


            SdkLogger fcLogger = cleverTapInstance.getLogger();

            StringBuilder fcLogBuilder = new StringBuilder();
            fcLogBuilder.append("Initializing InAppFC after Device ID Created = ");
            fcLogBuilder.append(deviceId);
            String logStr3 = fcLogBuilder.toString();
            fcLogger.getClass();
            SdkLogger.log(logStr3);

            cleverTapInstance.coreState.controllerManager.inAppFrequencyLimiter = new InAppFrequencyLimiter(cleverTapInstance.context, cleverTapInstance.coreState.config, deviceId, cleverTapInstance.coreState.storeRegistry, cleverTapInstance.coreState.inAppState);

          }

          FeatureFlags featureFlagObj = (FeatureFlags) cleverTapInstance.coreState.controllerManager.featureFlags;
          if (featureFlagObj != null) {


            // Feature flags start only when they hold no device ID yet and are not already marked
            // ready.
            if (TextUtils.isEmpty((CharSequence) featureFlagObj.deviceId)) {


              SdkLogger flagLogger = cleverTapInstance.getLogger();

              String flagStr = "Initializing Feature Flags after Device ID Created = " + deviceId;
              flagLogger.getClass();
              SdkLogger.log(flagStr);

              if (!featureFlagObj.ready) {

                featureFlagObj.deviceId = deviceId;
                featureFlagObj.initialize();

              }
            }
          }

          ProductConfigController productConfigObj = (ProductConfigController) cleverTapInstance.coreState.controllerManager.productConfig;
          if (productConfigObj != null) {


            if (TextUtils.isEmpty((CharSequence) ((s_2) productConfigObj.settings).b_2)) {


              SdkLogger pcLogger = cleverTapInstance.getLogger();

              String pcLogStr = "Initializing Product Config after Device ID Created = " + deviceId;
              pcLogger.getClass();
              SdkLogger.log(pcLogStr);

              // Product config starts only when not yet initialized and the new ID is non-empty;
              // the ID is stored in its settings before initialize runs.
              if (!((AtomicBoolean) productConfigObj.initialized).get()) {

                if (!TextUtils.isEmpty(deviceId)) {

                  ((s_2) productConfigObj.settings).b_2 = deviceId;
                  productConfigObj.initialize();

                }
              }
            }
          }


          String syncMsg = "Got device id from DeviceInfo, notifying user profile initialized to SyncListener";
          cleverTapInstance.getLogger().getClass();
          SdkLogger.log(syncMsg);

          // The device ID is announced before the profile-initialized notice.
          cleverTapInstance.coreState.callbackManager.onDeviceIdReady(deviceId);
          cleverTapInstance.coreState.callbackManager.notifyUserProfileInitialized();
        }


        return;


      case 20:

        onConfigWritten((Boolean) obj);

        return;

      default:

        onConfigWritten((Boolean) obj);

        return;
    }
  }

  @Override
  public String toString() {

    switch (type) {

      case 15:

        return super.toString() + "{fragment=" + (ManagerFragment) myObj + "}";

      case 16:

        return super.toString() + "{fragment=" + (SupportManagerFragment) myObj + "}";

      // Type 17 renders the element as a tag with its id, or an empty string when myObj is null.
      case 17:
        {
          ViewNode node = (ViewElement) myObj;
          return node != null ? String.format("<%s id=\"%s\">", node.getTagName(), ((ViewElement) myObj).id) : "";
        }

      default:

        return super.toString();
    }
  }
}
