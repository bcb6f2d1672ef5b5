package com.vallelia.jio.jiosdk.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticsManager;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import unnamed.ComposeHelpers;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Define function for sending local notifications to devices
 */
public class LocalNotificationManager {

    /**
     * Fixed ids for notifications this class posts or cancels. Notifying again under the same id
     * replaces the one already shown. Board, comment and suggested-board notifications instead
     * take random ids from 0 to 3000 through randInt. The free-up notification uses the literal
     * 10044.
     */
    public static final int NOTIFICATION_SILENT_LOGIN = 7910;
    public static final int NOTIFICATION_PROMOTIONS = 7914;
    public static final int NOTIFICATION_OPEN_APP = 7916;
    public static final int NOTIFICATION_CREATE_BOARD = 7917;
    public static final int NOTIFICATION_FIRST_BACKUP_COMPLETE = 7918;
    public static final int NOTIFICATION_QR_CODE = 7919;
    public static final int NOTIFICATION_ACCOUNT_CHANGE = 7920;
    public static final int START_BACKUP_NOTIFICATION = 7991;
    public static final int BATTERY_DRAINED_NOTIFICATION = 7992;
    public static final int INSUFFICIENT_STORAGE_NOTIFICATION = 7993;
    private static final int ADD_LINK_TO_BOARD_NOTIFICATION = 7994;
    public static final int NOTIFICATION_INVITE_ID = 7995;
    public static final int NOTIFICATION_MERGE_ALL_SUCCESS_ID = 7996;
    public static final int NOTIFICATION_MERGE_ALL_FAILURE_ID = 7997;
    public static final int NOTIFICATION_BACKUP_SETTING_CHANGED_ID = 7998;
    public static final int NOTIFICATION_APP_UPGRADE = 7999;

    /**
     * Deep link opened by the backup-complete notification on every API level, as the data of an
     * ACTION_VIEW intent.
     */
    public static final String CLOUD_JIOCLOUD_COM_MYBACKUP = "cloud://jiocloud.com/mybackup";
    /**
     * Shared by all show methods and the private helpers. Each show method assigns a new builder
     * before building.
     */
    private static NotificationCompat.Builder sBuilder;
    /**
     * Set by the first getInstance call and never replaced after that.
     */
    private static LocalNotificationManager mLocalNotificationManager;
    /**
     * The context from the first getInstance call; later calls never change it. Show methods use
     * it for resources, colors, preferences and pending intents unless they take a context
     * parameter.
     */
    private Context mContext;

    /**
     * Static so that getInstance can fill it before returning. Every notify and cancel call in
     * this class goes through it.
     */
    private static NotificationManager mNotificationManager;
    /**
     * Stays null below API 26, where no channel is created.
     */
    private NotificationChannel notificationChannel;

    private LocalNotificationManager(Context context) {
        mContext = context;
        createNotificationChannel();
    }

    /**
     * Rounds dp to the nearest pixel by adding 0.5 before truncating. At density 2.625, 200 dp
     * gives 525.5 and so 525, 100 dp gives 263, 3 dp gives 8 and 1 dp gives 3.
     */
    private int convertDpToPixel(Context context, int value) {
        float dpi = context.getResources().getDisplayMetrics().density;
        return (int) (value * dpi + 0.5f);
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every builder in this class passes this same id, so the strings must stay identical.
            // On API 26 and above, a notification posted to a channel that was never created is
            // not shown.
            notificationChannel = new NotificationChannel("com.vallelia.jio.jiosdk.util.LocalNotificationManger", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * This methods scales down the original image to fit in a particular width and
     * height. If the image is smaller than required size, then keep as it is.
     */
    private Bitmap getBitmap(String path, int requiredWidth, int requiredHeight) {

        // Sizing happens in two passes. First a full decode reads the source dimensions (falling
        // back to the requested size if decoding fails) and is recycled at once. Then a
        // power-of-two sample size is chosen for the longer side, and the decoded image is scaled
        // down by the whole-number factor scale. Both requested sizes must be positive, since they
        // divide the source size.
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(path);

        int height, width;
        if (bitmap != null) {
            height = bitmap.getHeight();
            width = bitmap.getWidth();
        } else {
            width = requiredWidth;
            height = requiredHeight;
        }
        // scale is one more than the larger whole ratio, so the result fits inside the requested
        // box. Example: a 4000x3000 image asked to fit 259x247 gives ratios 15 and 12, so scale is
        // 16 and the output is 250x187. When the first decode fails, both ratios are 1 and scale
        // is 2.
        int divisionWidth = width / requiredWidth;
        int divisionHeight = height / requiredHeight;
        int scale = (divisionWidth > divisionHeight) ? (divisionWidth + 1)
                : (divisionHeight + 1);
        if (bitmap != null)
            bitmap.recycle();

        // The sample size doubles while half the longer side, divided by it, still reaches the
        // requested size on that side. For 4000 wide with 259 required, the values 2000, 1000 and
        // 500 pass and 250 fails. So the file is decoded at one eighth, about 500x375.
        int sampleSize = 1;
        if(height > width) {
            sampleSize = 1;
            while(height/2/sampleSize >= requiredHeight) {
                sampleSize = sampleSize * 2;
            }
        } else {
            sampleSize = 1;
            while(width/2/sampleSize >= requiredWidth) {
                sampleSize = sampleSize * 2;
            }
        }
        // Uses fresh options for the real decode, and returns null if the file cannot be decoded
        // at this point.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            return null;
        // Makes a mutable ARGB_8888 copy before scaling. The output size comes from the original
        // dimensions divided by scale, not from the sampled size, so the sample size changes only
        // how many pixels are decoded.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        bitmap = Bitmap.createScaledBitmap(bitmap, width / scale, height / scale, false);

        options.inJustDecodeBounds = false;
        return bitmap;
    }

    /**
     * Loads a remote image through Glide with the headers from getGlideURL, then blocks on the
     * FutureTarget until it is ready. The result has the requested width and height, or is null if
     * the wait is interrupted or the load fails. Without a transformation the image is
     * center-cropped. DiskCacheStrategy.ALL caches both the source and the transformed result on
     * disk.
     */
    private Bitmap getBitmapFromURL(String imgPath, Transformation<Bitmap> transformation, int width, int height) {
        try {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            if (transformation != null) {
                options.transform(transformation);
            } else {
                options.centerCrop();
            }
            // Glide's FutureTarget.get must not be called on the main thread, so every caller of
            // this helper must already be on a background thread.
            FutureTarget target = (FutureTarget) GlideApp.with(mContext)
                    .asBitmap()
                    .apply(options)
                    .load(getGlideURL(imgPath, mContext))
                    .into(width, height);
            return (Bitmap) target.get();
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        } catch (ExecutionException executionException) {
            executionException.printStackTrace();
        }
        return null;
    }

    /**
     * Draws three local image files onto a white 200x100 dp canvas. The first is centered in the
     * left half, and the second and third go in the top and bottom of the right half, followed by
     * gray frame lines. pathList must hold at least three entries, and entries after the third are
     * ignored. Returns null if any of the three cannot be decoded.
     */
    private Bitmap getCollagedBitmap(ArrayList<String> pathList) {
        int W = convertDpToPixel(mContext, 200);
        int H = convertDpToPixel(mContext, 100);
        Bitmap outputBitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        canvas.drawColor(Color.WHITE);

        // pad is 1 dp and resizeFactor is 3 dp. At density 2.625 these are 3 and 8 pixels, with W
        // at 525 and H at 263.
        int pad = convertDpToPixel(mContext, 1);
        int resizeFactor = convertDpToPixel(mContext, 3);
        String collaborateBitmapPath = pathList.get(0);

        // The left cell allows (W/2 - pad) by (H - 2*resizeFactor), which is 259x247 in the
        // example. Each right cell allows half the height minus the same margin, which is 259x115.
        Bitmap firstBitmap = getBitmap(collaborateBitmapPath, (W/2) - pad, H - 2 * resizeFactor);

        String firstTopImage = pathList.get(1);
        Bitmap secondBitmap = getBitmap(firstTopImage, (W/2) - pad, (H/2) - 2 * resizeFactor);

        String firstBottomImage = pathList.get(2);
        Bitmap thirdBitmap = getBitmap(firstBottomImage, (W/2) - pad, (H/2) - 2 * resizeFactor);
        if (firstBitmap == null || secondBitmap == null || thirdBitmap == null)
            return null;

        int imgWidth = firstBitmap.getWidth();
        int imgHeight = firstBitmap.getHeight();
        // A landscape image gets its vertical offset from ComposeHelpers.centeredOffset, while a
        // portrait or square one is centered in the full height. Both are centered horizontally in
        // the left half. A 140x247 image gets left = (262-140)/2 = 61 and top = (263-247)/2 = 8.
        if(imgWidth > imgHeight) {
            int diff = ComposeHelpers.centeredOffset(H, imgHeight, 2, resizeFactor);
            int left = (W/2 - imgWidth) / 2;
            canvas.drawBitmap(firstBitmap, left, diff, null);
        } else {
            int top = (H - imgHeight) / 2;
            int left = (W/2 - imgWidth) / 2;
            canvas.drawBitmap(firstBitmap, left, top, null);
        }

        imgWidth = secondBitmap.getWidth();
        imgHeight = secondBitmap.getHeight();
        // Landscape: top centers the image in the upper half minus resizeFactor, and left comes
        // from ComposeHelpers.centeredOffset based at the right half plus pad. Portrait: the image
        // is centered on three quarters of W and shifted down by resizeFactor.
        if(imgWidth > imgHeight) {
            int diff = (H/2 - resizeFactor - imgHeight) / 2;
            int left = ComposeHelpers.centeredOffset(W / 2, imgWidth, 2, W / 2 + pad);
            canvas.drawBitmap(secondBitmap, left, diff, null);
        } else {
            int top = (H/2 - imgHeight) / 2 + resizeFactor;
            int left = (3 * W / 4 - imgWidth / 2) + pad;
            canvas.drawBitmap(secondBitmap, left, top, null);
        }

        imgWidth = thirdBitmap.getWidth();
        imgHeight = thirdBitmap.getHeight();
        // Same placement as the second image, but in the lower half. A landscape image is centered
        // on three quarters of H, and a portrait one is offset by H/2 plus resizeFactor.
        if(imgWidth > imgHeight) {
            int top = H * 3 / 4 - resizeFactor / 2 - imgHeight / 2;
            int left = ComposeHelpers.centeredOffset(W / 2, imgWidth, 2, W / 2 + pad);
            canvas.drawBitmap(thirdBitmap, left, top, null);
        } else {
            int top = (H/2 - imgHeight) / 2 + H / 2 + resizeFactor;
            int left = (3 * W / 4 - imgWidth / 2) + pad;
            canvas.drawBitmap(thirdBitmap, left, top, null);
        }

        // Draws an outer frame inset by pad horizontally and resizeFactor vertically. A vertical
        // divider sits just left of the middle, and a horizontal divider runs only across the
        // right half, splitting the two right cells.
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1);
        canvas.drawLine(pad, resizeFactor, W - pad, resizeFactor, paint);
        canvas.drawLine(pad, resizeFactor, pad, H - resizeFactor, paint);
        canvas.drawLine(pad, H - resizeFactor, W - pad, H - resizeFactor, paint);
        canvas.drawLine(W - pad, resizeFactor, W - pad, H - resizeFactor, paint);
        canvas.drawLine(W / 2 - pad, resizeFactor, W / 2 - pad, H - resizeFactor, paint);
        canvas.drawLine(W / 2 - pad, H / 2, W - pad, H / 2, paint);

        return outputBitmap;

    }

    /**
     * Builds a GlideUrl carrying headers from HttpUtil.getDefaultHeader. Authorization, X-User-Id
     * and X-Device-Key are copied only when present, and X-Client-Details only when the device
     * details report a client version. X-App-Secret, X-Api-Key and an English Accept-Language are
     * added whenever the map exists. A null map gives a URL with no headers.
     */
    private GlideUrl getGlideURL(String url, Context context) {
        Map<String, String> header = HttpUtil.getDefaultHeader(context);
        LazyHeaders.Builder mLazyHeader = new LazyHeaders.Builder();
        if (header != null) {
            if (header.get("Authorization") != null) {
                mLazyHeader.addHeader("Authorization", header.get("Authorization"));
            }
            if (header.get("X-User-Id") != null) {
                mLazyHeader.addHeader("X-User-Id", header.get("X-User-Id"));
            }
            if (header.get("X-Device-Key") != null) {
                mLazyHeader.addHeader("X-Device-Key", header.get("X-Device-Key"));
            }

            if (DeviceUtils.getDeviceDetails(context) != null && DeviceUtils.getDeviceDetails(context).getClient_version() != null) {
                StringBuilder clientDetailsString = new StringBuilder();
                // The value reads "clientType:ANDROID; appVersion:" followed by the reported
                // client version.
                clientDetailsString.append("clientType:ANDROID; appVersion:").append(DeviceUtils.getDeviceDetails(context).getClient_version());
                mLazyHeader.addHeader("X-Client-Details", clientDetailsString.toString());
            }

            mLazyHeader.addHeader("X-App-Secret", header.get("X-App-Secret"));
            mLazyHeader.addHeader("X-Api-Key", header.get("X-Api-Key"));
            mLazyHeader.addHeader("Accept-Language", "en");
        }

        LazyHeaders lazyHeaders = mLazyHeader.build();
        GlideUrl glideUrl = new GlideUrl(url, lazyHeaders);
        return glideUrl;
    }

    /*
     * Retrieves single notification manager to fire and notify notifications
     */
    public static LocalNotificationManager getInstance(Context context) {
        // The first caller's context is stored for good. initNotificationManager runs on every
        // call but fills the manager only while it is still null. The constructor is private, so
        // any instance was obtained here, and the manager the instance methods use is already set
        // when they run.
        if (mLocalNotificationManager == null) {
            mLocalNotificationManager = new LocalNotificationManager(context);
        }
        initNotificationManager(context);
        return mLocalNotificationManager;
    }

    /*
     * The application icon is looked up, but the SDK's own notification icon is always returned
     */
    private int getNotificationIcon() {
        // Any exception from the package lookup is swallowed, so this lookup never throws.
        try {
            String packageName = mContext.getPackageName();
            int alternate = mContext.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA).icon;
        } catch (Exception ex) {
        }
        return R.drawable.ic_stat_notification_new;
    }

    /**
     * Maps the notification code to its type name.
     */
    public static String getNotificationType(JioNotification notification) {
        // Codes without a case fall through to GENERIC, while defaultNotification gets its own
        // name. The code must not be null, because switching on a null enum throws
        // NullPointerException.
        String notificationType = "";
        switch (notification.mNotificationCode) {

            case boardNewFile:
                notificationType = "BOARD_NEW_FILE";
                break;
            case joinBoard:
                notificationType = "JOIN_BOARD";
                break;
            case updateCoverPic:
                notificationType = "UPDATE_COVER_PIC";
                break;
            case leaveBoard:
                notificationType = "LEAVE_BOARD";
                break;
            case ownerRemovedMember:
                notificationType = "OWNER_REMOVE_MEMBER";
                break;
            case boardOwnerChanged:
                notificationType = "BOARD_OWNER_CHANGED";
                break;
            case removeBoardMember:
                notificationType = "REMOVE_BOARD_MEMBER";
                break;
            case suggestedBoard:
                notificationType = "SUGGESTED_BOARD";
                break;
            case comment:
                notificationType = "COMMENT";
                break;
            case promotions:
                notificationType = "PROMOTIONS";
                break;
            case accountChanged:
                notificationType = "ACCOUNT_CHANGED";
                break;
            case defaultNotification:
                notificationType = "DEFAULT_NOTIFICATION";
                break;
            case referral:
                notificationType = "REFERRAL";
                break;
            case Memories:
                notificationType = "MEMORIES";
                break;
            default:
                notificationType = "GENERIC";
                break;
        }
        return notificationType;
    }

    /*
     * Initializes the notification manager to dispatch the local notifications
     */
    private static void initNotificationManager(Context context) {
        // Keeps only the first lookup. createBackupCompleteNotification later reassigns the same
        // system service directly.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Matches the package name case-insensitively against one fixed package, and a null context
     * counts as no match. Callers return early on a match, so nothing is posted in that host
     * package.
     */
    private boolean isMyJioApp() {
        boolean isMyJioApp = false;
        if (mContext != null && mContext.getPackageName().equalsIgnoreCase("com.galsavik.myjio"))
            isMyJioApp = true;
        return isMyJioApp;
    }

    /**
     * Returns at once and runs the runnable on a thread of a new cached pool created for each
     * call. Because submit is used, anything the runnable throws is held in the returned Future,
     * which is dropped, so the caller never sees it.
     */
    private void postAsync(final Runnable runnable) {
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                runnable.run();
            }
        });
    }


    /*
     * Generates random number between min and max
     */
    private int randInt(int min, int max) {
        // Both bounds are inclusive. randInt(1000, 2000) passes 1001 to nextInt and adds 1000,
        // giving values from 1000 to 2000.
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    /*
     * Sets the notification according to types of notification
     */
    private void setNotification(JioNotification notification) {
        // Posts the builder the caller has already filled, choosing the id from the code. Each
        // board key keeps one id in AMPreferences, where Integer.MIN_VALUE is read as "no id
        // stored yet", so later events for that board replace its earlier notification. Comments
        // keep a separate id under the board key plus "Comments".
        switch (notification.mNotificationCode) {
            case boardNewFile:
            case joinBoard:
            case updateCoverPic:
            case leaveBoard:
            case ownerRemovedMember:
            case boardOwnerChanged:
            case removeBoardMember: {
                int existingNotificationId = AMPreferences.getInt(mContext, notification.mBoardKey);
                if (existingNotificationId == Integer.MIN_VALUE) {
                    int randId = randInt(1000, 2000);
                    AMPreferences.putInt(mContext, notification.mBoardKey, randId);
                    mNotificationManager.notify(randId, sBuilder.build());
                } else {
                    mNotificationManager.notify(existingNotificationId, sBuilder.build());
                }
            }
            break;

            // Uses a fresh random id each time, so suggested-board notifications stack rather than
            // replace one another.
            case suggestedBoard: {
                int randId = randInt(2000, 3000);
                mNotificationManager.notify(randId, sBuilder.build());
            }
            break;

            case comment: {
                int existingNotificationId = AMPreferences.getInt(mContext, notification.mBoardKey + "Comments");
                if (existingNotificationId == Integer.MIN_VALUE) {
                    int randId = randInt(0, 1000);
                    AMPreferences.putInt(mContext, notification.mBoardKey + "Comments", randId);
                    mNotificationManager.notify(randId, sBuilder.build());
                } else {
                    mNotificationManager.notify(existingNotificationId, sBuilder.build());
                }
            }
            break;

            // Fixed ids: a new promotion or account-change notification replaces the previous one
            // of its kind, and every other code shares NOTIFICATION_OPEN_APP.
            case promotions:
                mNotificationManager.notify(NOTIFICATION_PROMOTIONS, sBuilder.build());
                break;

            case accountChanged:
                mNotificationManager.notify(NOTIFICATION_ACCOUNT_CHANGE, sBuilder.build());
                break;

            default:
                mNotificationManager.notify(NOTIFICATION_OPEN_APP, sBuilder.build());
        }
    }

    /*
     * Sets the intent for notification click
     */
    private void setNotificationAction(Intent intent, JioNotification notification) {
        // Fills the click intent in place. On API 26 and above it becomes an ACTION_VIEW deep
        // link, with the target action in the ACTION_NAME extra plus IS_FROM_ANDROID_O. Below
        // that, the action string is set directly, matching the broadcast PendingIntent that
        // showBoardNotification builds there. Every branch makes the notification cancel itself on
        // tap.
        switch (notification.mNotificationCode) {
            case boardNewFile:
            case joinBoard:
            case updateCoverPic:
            case leaveBoard:
            case ownerRemovedMember:
            case boardOwnerChanged:
            case removeBoardMember:
            case comment:
            case defaultNotification: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.intent.action.VIEW");
                    // groupId BR004 opens the storage link. BR003 opens the files link with board
                    // extras and the notification id under "groupId". showBoardNotification puts
                    // groupId, boardName and boardKey again after this call, so the intent carries
                    // those later values.
                    if (notification.groupId != null && notification.groupId.equals("BR004")) {
                        intent.setData(Uri.parse("cloud://jiocloud.com/Storage"));
                    } else if (notification.groupId != null && notification.groupId.equals("BR003")) {
                        intent.setData(Uri.parse("cloud://jiocloud.com/MyFiles"));
                        intent.putExtra("groupId", notification.mNotificationId);
                        intent.putExtra("boardName", notification.mBoardName);
                        intent.putExtra("boardKey", notification.mBoardKey);
                        intent.putExtra("IS_FROM_ACTION_NOTIFICATION_FLOW", true);
                        intent.putExtra("NOTIFICATION_INTENT_ACTION", "com.rjil.cloud.tej.intent.BOARD_NOTIFICATION");
                    } else {
                        intent.setData(Uri.parse("cloud://jiocloud.com/MyFiles"));
                    }
                    intent.putExtra("IS_FROM_ANDROID_O", true);
                    intent.putExtra("ACTION_NAME", "com.rjil.cloud.tej.intent.BOARD_NOTIFICATION");
                } else {
                    intent.setAction("com.rjil.cloud.tej.intent.BOARD_NOTIFICATION");
                }
                sBuilder.setAutoCancel(true);
            }
            break;

            case suggestedBoard: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("cloud://jiocloud.com/MyFiles"));
                    intent.putExtra("IS_FROM_ANDROID_O", true);
                    intent.putExtra("ACTION_NAME", "com.rjil.cloud.tej.intent.BOARD_NOTIFICATION");
                } else {
                    intent.setAction("com.rjil.cloud.tej.intent.BOARD_NOTIFICATION");
                }
                sBuilder.setAutoCancel(true);
            }
            break;

            case promotions: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("cloud://jiocloud.com/Storage"));
                    intent.putExtra("IS_FROM_ANDROID_O", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("ACTION_NAME", "android.intent.action.OPEN_APP");
                } else {
                    intent.setAction("android.intent.action.OPEN_STORAGE");
                }
                sBuilder.setAutoCancel(true);
            }
            break;

            case accountChanged: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("cloud://jiocloud.com/MyFiles"));
                    intent.putExtra("IS_FROM_ANDROID_O", true);
                    intent.putExtra("ACTION_NAME", "com.rjil.cloud.tej.intent.ACCOUNT_CHANGE_NOTIFICATION");
                } else {
                    intent.setAction("com.rjil.cloud.tej.intent.ACCOUNT_CHANGE_NOTIFICATION");
                }
                sBuilder.setAutoCancel(true);
            }
            break;

            case referral: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("cloud://jiocloud.com/Storage"));
                    intent.putExtra("IS_FROM_ANDROID_O", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("ACTION_NAME", "android.intent.action.OPEN_STORAGE");
                } else {
                    intent.setAction("android.intent.action.OPEN_STORAGE");
                }
                sBuilder.setAutoCancel(true);
            }
            break;

            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.intent.action.VIEW");
                    // A null or empty link, or one without the app's cloud host, falls back to the
                    // suggested-board link. Only a link that contains that host becomes the intent
                    // data.
                    if (notification.link != null && notification.link.equals("")) {
                        intent.setData(Uri.parse("cloud://jiocloud.com/suggestedboard"));
                    } else if (notification.link != null && notification.link.contains("cloud://jiocloud.com")) {
                        intent.setData(Uri.parse(notification.link));
                    } else {
                        intent.setData(Uri.parse("cloud://jiocloud.com/suggestedboard"));
                    }
                    intent.putExtra("IS_FROM_ANDROID_O", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("ACTION_NAME", "android.intent.action.OPEN_APP");
                    if(notification.mNotificationCode.equals(JioConstant.JioNotificationCode.Memories)){
                        intent.putExtra("Memories", true);
                    }
                } else {
                    // Below API 26, the raw link goes into the DEEP_LINK extra as is, even when it
                    // is null. The Memories code adds a boolean extra on both paths.
                    intent.putExtra("DEEP_LINK", notification.link);
                    intent.setAction("android.intent.action.OPEN_APP");
                    if(notification.mNotificationCode.equals(JioConstant.JioNotificationCode.Memories)){
                        intent.putExtra("Memories", true);
                    }
                }
                sBuilder.setAutoCancel(true);
        }
    }

    /*
     * Sets the notification image
     */
    private void setNotificationImage(final JioNotification notification) {
        // Skipped when the URL is empty or equals either placeholder string resource. Otherwise
        // the image is fetched synchronously at 100x100 and cropped to a circle, so this must run
        // off the main thread. A failed load passes null to setLargeIcon.
        if (!TextUtils.isEmpty(notification.mNotificationImageUrl) && !mContext
                .getString(R.string.empty_board_cover_pic_url_string).equals(notification.mNotificationImageUrl)
                && !mContext.getString(R.string.empty_board_member_pic_url_string)
                .equals(notification.mNotificationImageUrl)) {
            Bitmap largeImageBmp;
            largeImageBmp = getBitmapFromURL(notification.mNotificationImageUrl,
                    new CropCircleTransformation(mContext), 100, 100);

            sBuilder.setLargeIcon(largeImageBmp);
        }
    }

    /*
     * Sets the notification title according to type of notification
     */
    private void setNotificationTitle(JioNotification notification) {
        // Board events are titled with the board name, and comments with the comment heading
        // formatted with the board name. Every other code gets the account name string.
        if (notification.mNotificationCode == JioConstant.JioNotificationCode.joinBoard
                || notification.mNotificationCode == JioConstant.JioNotificationCode.boardNewFile
                || notification.mNotificationCode == JioConstant.JioNotificationCode.updateCoverPic
                || notification.mNotificationCode == JioConstant.JioNotificationCode.leaveBoard
                || notification.mNotificationCode == JioConstant.JioNotificationCode.ownerRemovedMember
                || notification.mNotificationCode == JioConstant.JioNotificationCode.boardOwnerChanged
                || notification.mNotificationCode == JioConstant.JioNotificationCode.removeBoardMember) {
            sBuilder.setContentTitle(notification.mBoardName);

        } else if (notification.mNotificationCode == JioConstant.JioNotificationCode.comment) {
            sBuilder.setContentTitle(
                    String.format(mContext.getString(R.string.comment_notification_heading), notification.mBoardName));
        } else {
            sBuilder.setContentTitle(mContext.getString(R.string.account_name));
        }
    }

    /*
     * @ function : clearAllNotifications
     * @ description : clears all stored notification from notification tray
     */

    public void clearAllNotifications() {
        // Cancels every notification this app has posted, not only those created by this class.
        mNotificationManager.cancelAll();
    }

    /**
     * Reads FIRST_UPLOAD_QUEUE_COMPLETE and commits it back to 0 before deciding. So each stored
     * count is shown at most once, and a count of 0 posts nothing. The count selects the plural
     * form and fills the title; for example, 5 picks the "other" form with 5 inserted.
     */
    public synchronized void createBackupCompleteNotification() {
        SharedPreferences sharedPrefs = mContext.getSharedPreferences("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_UPLOAD_PAUSE_RESUME",
                Context.MODE_PRIVATE);
        int success = sharedPrefs.getInt("FIRST_UPLOAD_QUEUE_COMPLETE", 0);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("FIRST_UPLOAD_QUEUE_COMPLETE", 0);
        editor.commit();
        if (success == 0)
            return;

        sBuilder = new NotificationCompat.Builder(mContext, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(CLOUD_JIOCLOUD_COM_MYBACKUP));
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses request code 0 with FLAG_ONE_SHOT, passed through JioUtils.getImmutableFlag. The
        // intent opens the backup link in a new task.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent,
                JioUtils.getImmutableFlag(PendingIntent.FLAG_ONE_SHOT));
        sBuilder.setContentIntent(contentIntent);
        sBuilder.setColor(ContextCompat.getColor(mContext, R.color.paletteCall2Action));

        sBuilder.setSmallIcon(getNotificationIcon());
        sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setContentText(mContext.getString(R.string.backup_complete_notification_text));
        sBuilder.setSmallIcon(getNotificationIcon());
        sBuilder.setContentTitle(mContext.getResources().
                getQuantityString(R.plurals.backup_complete_notification_title, success, success));

        mNotificationManager.notify(NOTIFICATION_FIRST_BACKUP_COMPLETE, sBuilder.build());
    }

    /**
     * 10044 is the id that showDeviceFreeupNotification posts under.
     */
    public void hideDeviceFreeUpNotificaiton() {
        mNotificationManager.cancel(10044);
    }

    /**
     * Cancels only these five fixed ids. Board, promotion, upgrade and other notifications stay.
     */
    public void removeAllNotifications() {
        mNotificationManager.cancel(INSUFFICIENT_STORAGE_NOTIFICATION);
        mNotificationManager.cancel(START_BACKUP_NOTIFICATION);
        mNotificationManager.cancel(BATTERY_DRAINED_NOTIFICATION);
        mNotificationManager.cancel(ADD_LINK_TO_BOARD_NOTIFICATION);
        mNotificationManager.cancel(NOTIFICATION_SILENT_LOGIN);
    }

    /**
     * Cancelling an id that has nothing posted under it has no effect.
     */
    public void removeLocalNotification(int notificationId) {
        mNotificationManager.cancel(notificationId);
    }

    /**
     * Posts only when all of these hold: the package is not com.galsavik.myjio, the notification has
     * not been shown, IS_NEW_LOGIN is "Y" (missing counts as "N"), the
     * NEW_USER_BACKUP_COMPLETE_NOTIFICATION remote flag is on, and FILES_AUTOBACKED_UP is above 0.
     */
    public void setBackupCompleteNotification() {
        if (isMyJioApp())
            return;

        SharedPreferences sharedPrefs = mContext.getSharedPreferences("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_UPLOAD_PAUSE_RESUME",
                Context.MODE_PRIVATE);
        // FILES_AUTOBACKED_UP only decides whether to proceed. The count shown comes from
        // FIRST_UPLOAD_QUEUE_COMPLETE, read in createBackupCompleteNotification.
        int success = sharedPrefs.getInt("FILES_AUTOBACKED_UP", 0);
        if (AMPreferences.getBoolean(mContext, "IS_BACKUP_NOTIFICATION_SHOWN") ||
                !(AMPreferences.getString(mContext, "IS_NEW_LOGIN", "N").equalsIgnoreCase("Y")))
            return;

        if (!FileOperationCache.getInstance().getRemoteConfigWrapper().
                getBoolean("NEW_USER_BACKUP_COMPLETE_NOTIFICATION")) {
            return;
        }
        if (mContext == null || (mContext != null && mContext.getPackageName().
                equalsIgnoreCase("com.galsavik.myjio")))
            return;

        if (success > 0) {
            // The shown flag is set before posting, so it stays true even if
            // createBackupCompleteNotification then finds a zero count and posts nothing.
            // APP_IN_BACKGROUND defaults to true, so a missing value posts right away. Otherwise
            // JioWorkManagerUtil reschedules the post.
            AMPreferences.putBoolean(mContext, "IS_BACKUP_NOTIFICATION_SHOWN", true);
            if (AMPreferences.getBoolean(mContext, "APP_IN_BACKGROUND", true)) {
                createBackupCompleteNotification();
            } else {
                JioWorkManagerUtil.INSTANCE.rescheduleBackupCompleteNotification(mContext);
            }
        }
    }

    /**
     * Posts under the fixed NOTIFICATION_APP_UPGRADE id, so a repeat replaces the earlier
     * notification. A forced upgrade is ongoing and not auto-cancelled, so it stays until code
     * cancels it; an optional one clears on tap. Both cases use the same force-upgrade title and
     * message.
     */
    public synchronized void showAppUpgradeNotification(boolean forceUpgrade) {
        if (isMyJioApp()) {
            return;
        }
        sBuilder = new NotificationCompat.Builder(mContext, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setColor(ContextCompat.getColor(mContext, R.color.paletteCall2Action));
        sBuilder.setSmallIcon(getNotificationIcon());

        sBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.jio_logo_svg));

        PendingIntent contentIntent;
        // The request code is the current time in milliseconds modulo Integer.MAX_VALUE, which
        // always fits in an int; for example, 2,147,483,650 becomes 3. A different request code
        // makes a separate PendingIntent instead of updating an earlier matching one.
        long timestamp = (new Date().getTime() % Integer.MAX_VALUE);
        int requestCode = (int) timestamp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("cloud://jiocloud.com/MyFiles"));
            notificationIntent.putExtra("IS_FROM_ANDROID_O", true);
            notificationIntent.putExtra("ACTION_NAME", "com.rjil.cloud.tej.intent.ACTION_APP_UPGRADE_AVAILABLEE");
            contentIntent = PendingIntent.getActivity(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            Intent notificationIntent = new Intent();
            notificationIntent.setAction("com.rjil.cloud.tej.intent.ACTION_APP_UPGRADE_AVAILABLEE");
            contentIntent = PendingIntent.getBroadcast(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        if (forceUpgrade) {
            sBuilder.setOngoing(true);
            sBuilder.setAutoCancel(false);
        } else {
            sBuilder.setAutoCancel(true);
        }

        String notificationTitle = mContext.getString(R.string.notification_app_force_upgrade_title);
        String notificationAlert = mContext.getString(R.string.notification_app_force_upgrade_msg);

        sBuilder.setContentTitle(notificationTitle);
        sBuilder.setContentText(notificationAlert);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(notificationAlert);
        sBuilder.setStyle(bigTextStyle);
        sBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(NOTIFICATION_APP_UPGRADE, sBuilder.build());
    }

    /**
     * Cancels any notification under this id, then posts a new one under it. The caller's bundle
     * travels in the extra_tray_notif_detail_info extra. Without an icon, the profile_pic drawable
     * becomes the large icon.
     */
    public synchronized void showBackupSettingChangedNotification(final String notificationMessage, String notificationTitle,
                                                     Bundle bundle, Bitmap notificationIcon) {
        if (isMyJioApp())
            return;

        removeLocalNotification(NOTIFICATION_BACKUP_SETTING_CHANGED_ID);
        sBuilder = new NotificationCompat.Builder(mContext, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setContentTitle(notificationTitle);
        sBuilder.setColor(ContextCompat.getColor(mContext, R.color.paletteCall2Action));
        sBuilder.setSmallIcon(getNotificationIcon());
        if (notificationIcon != null) {
            sBuilder.setLargeIcon(notificationIcon);
        } else {
            sBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.profile_pic));
        }

        PendingIntent contentIntent;
        long timestamp = (new Date().getTime() % Integer.MAX_VALUE);
        int requestCode = (int) timestamp;
        Intent notificationIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("cloud://jiocloud.com/Settings"));
            notificationIntent.putExtra("IS_FROM_ANDROID_O", true);
            notificationIntent.putExtra("ACTION_NAME", "com.rjil.cloud.tej.intent.ACTION_BACKUP_SETTING_CHANGED");
            notificationIntent.putExtra("extra_tray_notif_detail_info", bundle);
            contentIntent = PendingIntent.getActivity(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            notificationIntent = new Intent();
            notificationIntent.setAction("com.rjil.cloud.tej.intent.ACTION_BACKUP_SETTING_CHANGED");
            notificationIntent.putExtra("extra_tray_notif_detail_info", bundle);
            contentIntent = PendingIntent.getBroadcast(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        sBuilder.setContentText(notificationMessage);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(notificationMessage);
        sBuilder.setStyle(bigTextStyle);

        sBuilder.setContentIntent(contentIntent);
        sBuilder.setAutoCancel(true);
        mNotificationManager.notify(NOTIFICATION_BACKUP_SETTING_CHANGED_ID, sBuilder.build());
    }

    /**
     * Returns at once and builds on a pool thread, because the image loads block. The block locks
     * this instance, the same monitor the synchronized show methods use, so none of them can swap
     * sBuilder mid-build. notificationMessage must be non-null, since contains is called on it.
     */
    public void showBoardNotification(final JioNotification notification, final String notificationMessage) {
        if (isMyJioApp())
            return;

        postAsync(new Runnable() {
            @Override
            public void run() {
                synchronized (LocalNotificationManager.this) {
                sBuilder = new NotificationCompat.Builder(mContext, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
                sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
                setNotificationTitle(notification);
                sBuilder.setColor(ContextCompat.getColor(mContext, R.color.paletteCall2Action));

                sBuilder.setSmallIcon(getNotificationIcon());
                setNotificationImage(notification);
                PendingIntent contentIntent;

                Intent notificationIntent = new Intent();
                // setNotificationAction runs first, so the four extras put next override any it
                // set under the same keys.
                setNotificationAction(notificationIntent, notification);
                notificationIntent.putExtra("boardKey", notification.mBoardKey);
                notificationIntent.putExtra("boardName", notification.mBoardName);
                notificationIntent.putExtra("groupId", notification.groupId);
                notificationIntent.putExtra("notificationcode", notification.mNotificationCode.getValue());
                long timestamp = (new Date().getTime() % Integer.MAX_VALUE);
                int requestCode = (int) timestamp;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    contentIntent = PendingIntent.getActivity(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    contentIntent = PendingIntent.getBroadcast(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
                }
                sBuilder.setContentText(notificationMessage);

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(notificationMessage);

                sBuilder.setStyle(bigTextStyle);
                // When an image URL is present and the message contains "is ready to be shared",
                // the style switches to a big picture from a 512x256 center-cropped load. The
                // media step below replaces that style again if its own image loads.
                if (!TextUtils.isEmpty(notification.mNotificationImageUrl)
                        && notificationMessage.contains("is ready to be shared")) {
                    Bitmap largeImageBmp;
                    largeImageBmp = getBitmapFromURL(notification.mNotificationImageUrl, null, 512, 256);
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.setSummaryText(notificationMessage);
                    style.bigPicture(largeImageBmp);
                    sBuilder.setStyle(style);
                }
                if (!TextUtils.isEmpty(notification.mNotificationMediaUrl)) {
                    // The media URL gets "?size=m" through ComposeHelpers.concat. Its picture is
                    // used only when the load succeeds; otherwise the style already set stays.
                    String notificationURL = ComposeHelpers.concat(notification.mNotificationMediaUrl, "?size=m");
                    Bitmap largeImageBmp;
                    largeImageBmp = getBitmapFromURL(notificationURL, null, 512, 256);
                    if (largeImageBmp != null) {
                        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                        style.setSummaryText(notificationMessage);
                        style.bigPicture(largeImageBmp);
                        sBuilder.setStyle(style);
                    }
                }
                sBuilder.setContentIntent(contentIntent);
                sBuilder.setAutoCancel(true);
                // Must come last, because setNotification builds the shared builder and picks the
                // notification id from the code.
                setNotification(notification);
                }
            }
        });
    }

    /**
     * Posts under 10044, the id that hideDeviceFreeUpNotificaiton cancels. The description string
     * serves as both the collapsed text and the expanded big text.
     */
    public synchronized void showDeviceFreeupNotification(String notificationTitle) {

        if (isMyJioApp()) {
            return;
        }
        sBuilder = new NotificationCompat.Builder(mContext, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setContentText(mContext.getString(R.string.free_up_space_notify_desc));
        sBuilder.setContentTitle(notificationTitle);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(mContext.getString(R.string.free_up_space_notify_desc));
        sBuilder.setStyle(bigTextStyle);
        sBuilder.setSmallIcon(getNotificationIcon());
        PendingIntent contentIntent;

        long timestamp = (new Date().getTime() % Integer.MAX_VALUE);
        int requestCode = (int) timestamp;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("cloud://jiocloud.com/MyFiles"));
            notificationIntent.putExtra("IS_FROM_ANDROID_O", true);
            notificationIntent.putExtra("ACTION_NAME", "com.rjil.cloud.tej.intent.ACTION_FREE_UP_DEVICE");
            contentIntent = PendingIntent.getActivity(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            Intent notificationIntent = new Intent();
            notificationIntent.setAction("com.rjil.cloud.tej.intent.ACTION_FREE_UP_DEVICE");
            contentIntent = PendingIntent.getBroadcast(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        sBuilder.setContentIntent(contentIntent);
        sBuilder.setAutoCancel(true);
        mNotificationManager.notify(10044, sBuilder.build());
    }

    /**
     * The builder and pending intent use the context argument, while color, analytics and image
     * loading use mContext. With three or more entries, a collage of the first three is drawn from
     * local files. Otherwise the first entry is fetched through Glide at 400x300, blocking the
     * thread. An empty non-null list throws IndexOutOfBoundsException at get(0), while a null list
     * skips the picture.
     */
    public synchronized void showLocalMediaNotification(Context context, int notificationId, final String notificationMessage, String notificationTitle,
                                           ArrayList<String> notificationImages, String boardCreationTime) {
        if (isMyJioApp())
            return;

        sBuilder = new NotificationCompat.Builder(context, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setContentTitle(notificationTitle);
        sBuilder.setColor(ContextCompat.getColor(mContext, R.color.paletteCall2Action));
        sBuilder.setSmallIcon(getNotificationIcon());

        PendingIntent contentIntent;
        long timestamp = (new Date().getTime() % Integer.MAX_VALUE);
        Intent notificationIntent;
        int requestCode = (int) timestamp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("cloud://jiocloud.com/MyFiles"));
            notificationIntent.putExtra("IS_FROM_ANDROID_O", true);
            notificationIntent.putExtra("ACTION_NAME", "com.rjil.cloud.tej.intent.ACTION_OPEN_CREATE_BOARD");
            notificationIntent.putExtra("BOARD_FETCH_FILE_TILL_TIMESTAMP", boardCreationTime);
            contentIntent = PendingIntent.getActivity(context, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
            HashMap proMap = new HashMap(Collections.singletonMap("SOURCE", "SYSTEM_TRAY"));
            // NOTIFICATION_CLICKED is logged here, when the notification is posted, and only on
            // API 26 and above.
            JioAnalyticsManager.getInstance(mContext).logEvent("NOTIFICATION_CLICKED", proMap, "CleverTap");
        } else {
            notificationIntent = new Intent();
            notificationIntent.setAction("com.rjil.cloud.tej.intent.ACTION_OPEN_CREATE_BOARD");
            notificationIntent.putExtra("BOARD_FETCH_FILE_TILL_TIMESTAMP", boardCreationTime);
            contentIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        sBuilder.setContentText(notificationMessage);

        if (notificationImages != null) {
            Bitmap largeImageBmp = null;
            if (notificationImages.size() >= 3) {
                largeImageBmp = getCollagedBitmap(notificationImages);
            } else {
                largeImageBmp = getBitmapFromURL(notificationImages.get(0), null, 400, 300);
            }
            if (largeImageBmp != null) {
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().bigPicture(largeImageBmp);
                style.setSummaryText(notificationMessage);
                sBuilder.setStyle(style);
            }
        }
        sBuilder.setContentIntent(contentIntent);
        sBuilder.setAutoCancel(true);
        mNotificationManager.notify(notificationId, sBuilder.build());
    }

    /**
     * No content intent is set, so a tap launches nothing. Posts under the fixed
     * BATTERY_DRAINED_NOTIFICATION id, then calls JioNotificationUtil.sendBackupPausedNotification
     * with backupDisabledBattery.
     */
    public synchronized void showLowBatteryNotification() {
        if (isMyJioApp()) {
            return;
        }
        sBuilder = new NotificationCompat.Builder(mContext, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setContentText(mContext.getString(R.string.charge_battery_text));
        sBuilder.setContentTitle(mContext.getString(R.string.charge_battery_title_text));
        sBuilder.setSmallIcon(getNotificationIcon());

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(mContext.getString(R.string.charge_battery_text));
        sBuilder.setStyle(bigTextStyle);
        mNotificationManager.notify(BATTERY_DRAINED_NOTIFICATION, sBuilder.build());
        JioNotificationUtil.sendBackupPausedNotification(mContext, JioConstant.JioNotificationCode.backupDisabledBattery);
    }

    /**
     * Unlike the other show methods, this one has no com.galsavik.myjio check. It posts under the
     * caller's id, replacing any notification already shown with that id.
     */
    public synchronized void showNotification(Context context, int notificationId, String notificationMessage, String notificationTitle,
                                 Bundle bundle, Bitmap notificationIcon) {
        // Opens the tray-notification target, carrying the caller's bundle in
        // extra_tray_notif_detail_info, and falls back to the profile_pic large icon. The builder
        // and intents use the context argument, while the color uses mContext.
        sBuilder = new NotificationCompat.Builder(context, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setContentTitle(notificationTitle);
        sBuilder.setColor(ContextCompat.getColor(mContext, R.color.paletteCall2Action));
        sBuilder.setSmallIcon(getNotificationIcon());
        if (notificationIcon != null) {
            sBuilder.setLargeIcon(notificationIcon);
        } else {
            sBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_pic));
        }

        PendingIntent contentIntent;
        long timestamp = (new Date().getTime() % Integer.MAX_VALUE);
        int requestCode = (int) timestamp;
        Intent notificationIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("cloud://jiocloud.com/MyFiles"));
            notificationIntent.putExtra("IS_FROM_ANDROID_O", true);
            notificationIntent.putExtra("ACTION_NAME", "com.rjil.cloud.tej.intent.ACTION_OPEN_TRAY_NOTIFICATION");
            notificationIntent.putExtra("extra_tray_notif_detail_info", bundle);
            contentIntent = PendingIntent.getActivity(context, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            notificationIntent = new Intent();
            notificationIntent.setAction("com.rjil.cloud.tej.intent.ACTION_OPEN_TRAY_NOTIFICATION");
            notificationIntent.putExtra("extra_tray_notif_detail_info", bundle);
            contentIntent = PendingIntent.getBroadcast(context, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        sBuilder.setContentText(notificationMessage);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(notificationMessage);
        sBuilder.setStyle(bigTextStyle);

        sBuilder.setContentIntent(contentIntent);
        sBuilder.setAutoCancel(true);
        mNotificationManager.notify(notificationId, sBuilder.build());
    }

    /**
     * Posts under INSUFFICIENT_STORAGE_NOTIFICATION, which removeAllNotifications cancels, then
     * sends the backup-paused notification for backupPausedQuotafull. On API 26 and above the
     * action name is OPEN_REFERRAL_SECTION, whichever deep link the build flag picks.
     */
    public synchronized void showQuotaFullNotification() {
        if (isMyJioApp())
            return;

        sBuilder = new NotificationCompat.Builder(mContext, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setContentText(mContext.getString(R.string.insufficient_storage_text_system_tray));
        sBuilder.setSmallIcon(getNotificationIcon());
        sBuilder.setContentTitle(mContext.getString(R.string.insufficient_storage_title_text));

        PendingIntent contentIntent;
        long timestamp = (new Date().getTime() % Integer.MAX_VALUE);
        int requestCode = (int) timestamp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent notificationIntent;
            // LorlaNia SDK builds link to the LorlaNia upload screen instead of MyFiles; the flag is
            // fixed at build time.
            if (!BuildConfig.IS_LORLANIA_SDK_BUILD) {
                notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("cloud://jiocloud.com/MyFiles"));
            } else {
                notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("lorlania://lorlania.com/upload"));
            }

            notificationIntent.putExtra("IS_FROM_ANDROID_O", true);
            notificationIntent.putExtra("ACTION_NAME", "android.intent.action.OPEN_REFERRAL_SECTION");
            contentIntent = PendingIntent.getActivity(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            Intent notificationIntent = new Intent();
            notificationIntent.setAction("android.intent.action.OPEN_REFERRAL_SECTION");
            contentIntent = PendingIntent.getBroadcast(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        sBuilder.setContentIntent(contentIntent);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(mContext.getString(R.string.insufficient_storage_text_system_tray));
        sBuilder.setStyle(bigTextStyle);
        sBuilder.setAutoCancel(true);
        mNotificationManager.notify(INSUFFICIENT_STORAGE_NOTIFICATION, sBuilder.build());
        JioNotificationUtil.sendBackupPausedNotification(mContext, JioConstant.JioNotificationCode.backupPausedQuotafull);
    }

    /**
     * Builds two pending intents. The content intent carries the OPEN_SETTINGS action name. The
     * delete intent, fired when the user dismisses the notification, carries
     * ON_BACKUP_NOTIFICATION_CANCELLED. The request code is computed again from the clock for the
     * second one.
     */
    public synchronized void showStartBackupNotification() {
        if (isMyJioApp())
            return;

        sBuilder = new NotificationCompat.Builder(mContext, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        sBuilder.setContentText(mContext.getString(R.string.instant_backup_notification_text));
        sBuilder.setContentTitle(mContext.getString(R.string.start_backup_title_text));

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(mContext.getString(R.string.instant_backup_notification_text));
        sBuilder.setStyle(bigTextStyle);
        sBuilder.setSmallIcon(getNotificationIcon());

        PendingIntent contentIntent;
        long timestamp = (new Date().getTime() % Integer.MAX_VALUE);
        int requestCode = (int) timestamp;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("cloud://jiocloud.com/MyFiles"));
            notificationIntent.putExtra("IS_FROM_ANDROID_O", true);
            notificationIntent.putExtra("ACTION_NAME", "android.intent.action.OPEN_SETTINGS");
            contentIntent = PendingIntent.getActivity(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            Intent notificationIntent = new Intent();
            notificationIntent.setAction("android.intent.action.OPEN_SETTINGS");
            contentIntent = PendingIntent.getBroadcast(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        sBuilder.setContentIntent(contentIntent);

        timestamp = (new Date().getTime() % Integer.MAX_VALUE);
        requestCode = (int) timestamp;
        PendingIntent deleteIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("cloud://jiocloud.com/MyFiles"));
            notificationIntent.putExtra("IS_FROM_ANDROID_O", true);
            notificationIntent.putExtra("ACTION_NAME", "android.intent.action.ON_BACKUP_NOTIFICATION_CANCELLED");
            deleteIntent = PendingIntent.getActivity(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            Intent notificationIntent = new Intent();
            notificationIntent.setAction("android.intent.action.ON_BACKUP_NOTIFICATION_CANCELLED");
            deleteIntent = PendingIntent.getBroadcast(mContext, requestCode, notificationIntent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        sBuilder.setDeleteIntent(deleteIntent);
        mNotificationManager.notify(START_BACKUP_NOTIFICATION, sBuilder.build());
        JioNotificationUtil.sendBackupPausedNotification(mContext, JioConstant.JioNotificationCode.backupDisabled);
    }

    /**
     * A Glide bitmap transformation that cuts the center square of an image into a circle, used by
     * setNotificationImage for the large icon. As a non-static inner class it needs an enclosing
     * instance, which setNotificationImage supplies.
     */
    public class CropCircleTransformation extends BitmapTransformation {

        /**
         * The context argument is not stored.
         */
        public CropCircleTransformation(Context context) {
            super();
        }

        /**
         * The output is size by size, where size is the shorter side, whatever outWidth and
         * outHeight are. Example: a 300x200 input gives size 200, x 50 and y 0. The shader shifts
         * the source 50 pixels left so the middle square lands on the canvas, and a circle of
         * radius 100 is filled from it.
         */
        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;

            // Reuses a pooled bitmap when Glide's pool has one of this size and config; otherwise
            // a new one is allocated.
            Bitmap bitmap = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            if (x != 0 || y != 0) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }

        /**
         * Returns the same fixed identifier for every instance.
         */
        public String getId() {
            return "CropCircleTransformation()";
        }
    }
}
