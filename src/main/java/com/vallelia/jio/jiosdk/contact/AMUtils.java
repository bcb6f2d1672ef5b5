/*
 * Static helpers for a contact backup and restore SDK. They schedule and cancel backup and restore
 * alarms through AlarmManager, using broadcast PendingIntents aimed at BackupHandlerReceiver, and
 * they derive status codes from in-process flags combined with ServiceHandler preference state.
 * They also list the device accounts eligible for contact backup and turn them into display-name
 * lists or maps, with hashing, date formatting, delimiter parsing and authenticated Glide image
 * requests alongside. The account-listing methods build their lists by passing getOrderedAccounts
 * into getContactBackupAccounts before any renaming. Alarm deadlines and restore progress persist
 * in AMPreferences, while contactSavingState is process-wide static state reached only through its
 * getter and setter.
 */
package com.vallelia.jio.jiosdk.contact;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncAdapterType;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import org.jetbrains.annotations.NotNull;
import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.amiko.AMApplicationHelper;
import com.vallelia.jio.jiosdk.amiko.RestoreProcessBean;
import com.vallelia.jio.jiosdk.autobackup.publisher.AMBackupEventPublisher;
import com.vallelia.jio.jiosdk.connectionClass.JioConnectionClassClient;
import com.vallelia.jio.jiosdk.connectionClass.JioConnectionQuality;
import com.vallelia.jio.jiosdk.contact.backup.Base64;
import com.vallelia.jio.jiosdk.contact.backup.ServiceHandler;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.receiver.BackupHandlerReceiver;
import com.vallelia.jio.jiosdk.service.JioBackgroundService;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.DeviceUtils;
import com.vallelia.jio.jiosdk.util.GlideApp;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.request.FutureTarget;

public class AMUtils {

    private static final String LOG_TAG = "AMUtils";
    /**
     * Starts false and changes only through setContactSavingState.
     */
    private static boolean contactSavingState;

        /**
         * Hashes the UTF-8 bytes of the input with the MessageDigest algorithm named by encType
         * and returns the digest as lowercase hex. If the algorithm is unknown, or UTF-8 is
         * unsupported, nothing has been appended yet, so an empty string comes back instead of an
         * exception.
         */
        public static String getMD5(String md5, String encType) {
                StringBuilder sb = new StringBuilder();
                try {
                    MessageDigest md = MessageDigest.getInstance(encType);
                    byte[] digest = md.digest(md5.getBytes("utf-8"));
                    // Signum 1 makes BigInteger treat the digest as unsigned, so a first byte of
                    // 0x80 or above yields no minus sign. toString(16) does drop leading zero
                    // nibbles, though.
                    BigInteger number = new BigInteger(1, digest);
                    sb.append(number.toString(16));
                    // Left-pads to 32 hex characters, the length of a 16-byte digest such as MD5.
                    // For example, a digest whose first byte is 0x0a prints as 31 digits, and one
                    // "0" is inserted in front.
                    while (sb.length() < 32) {
                        sb.insert(0, "0");
                    }
                    return sb.toString();
                } catch (NoSuchAlgorithmException exception) {
                    return sb.toString();
                } catch (UnsupportedEncodingException exception) {
                    return sb.toString();
                }

    }

    /**
     * Scales by the display density. For example, 10 dp at density 2.0 gives 20 px, and at density
     * 1.5 gives 15 px.
     */
    public static float convertDpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    /**
     * Get App Version
     *
     * @return app version
     */
    public static String getAppVersion(Context context) {
        // Fallback returned when the package manager cannot find this package and throws
        // NameNotFoundException.
        String app_ver = "1.1";
        try {
            app_ver = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return app_ver;
    }

    /**
     * An infinite input is replaced by 0, so the result prints "0" instead of the infinity symbol.
     */
    public static String formatDecimal(double number) {
        if (Double.isInfinite(number)) {
            number = 0;
        }
        // "#.##" keeps at most two fraction digits and drops trailing zeros. DecimalFormat rounds
        // half-even in the default locale, so 3.14159 gives "3.14", 2.50 gives "2.5" and 4.0 gives
        // "4".
        DecimalFormat formatter = new DecimalFormat("#.##");
        return formatter.format(number);
    }

    /**
     * Empty body: the context and log text are ignored and the call has no effect.
     */
    public static void saveBackupLogs(final Context context, final String StrLog) {
    }

    /**
     * Empty body: the call has no effect.
     */
    public static void saveBackupRequest(final Context context, final String StrLog) {
    }

    /**
     * Get Date in event format
     *
     * @return modified date
     */
    public static String getDateInEventFormat(String inputFormat, String outputFormat, String date) {
        // Parses date with inputFormat, then prints it with outputFormat, both in the default
        // locale and time zone. For example, input "HH:mm" with "14:05" and output "hh:mm a" gives
        // "02:05 PM" in an English locale.
        String provide_format = inputFormat;
        String need_format = outputFormat;
        DateFormat df = new SimpleDateFormat(provide_format, Locale.getDefault());
        DateFormat outputformat = new SimpleDateFormat(need_format, Locale.getDefault());
        try {
            date = outputformat.format(df.parse(date));
        } catch (ParseException e) {
        }
        // Holds the reformatted text on success. On a ParseException the catch is empty, so the
        // caller gets its own input string back unchanged.
        return date;
    }

    /**
     * Reads the registered network operator name from TelephonyManager. A null or empty name
     * returns false. Otherwise the name is lowercased and tested for a fixed substring, so a match
     * in any letter case counts.
     */
    public static boolean isOnJioNetwork(Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperatorName = telephonyManager.getNetworkOperatorName();
        return !TextUtils.isEmpty(networkOperatorName) && networkOperatorName.toLowerCase().contains("jio");
    }

    /**
     * A string containing '-' is parsed as a JDBC timestamp "yyyy-mm-dd hh:mm:ss[.f...]" in the
     * default time zone. Any other string is read as epoch milliseconds, so "1500" gives 1500. A
     * negative number such as "-5" also contains '-', so it takes the Timestamp branch and throws
     * IllegalArgumentException. Null input throws NullPointerException.
     */
    public static long convertStringToMillis(String time) {
        if (time.contains("-")) {
            return Timestamp.valueOf(time).getTime();
        } else {
            return Long.parseLong(time);
        }
    }

    /**
     * Java-serializes the argument into a byte array. The object graph must be Serializable,
     * otherwise ObjectOutputStream throws NotSerializableException, an IOException.
     */
    public static byte[] getBytesOfObject(Object contact) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutput out = null;
        try {
            out = new ObjectOutputStream(bos);
            out.writeObject(contact);
            // Flushing pushes ObjectOutputStream's buffered block data into bos, which toByteArray
            // reads below. Without it, trailing bytes could be missing.
            out.flush();
            out.close();
            bos.close();
        } catch (IOException e) {
            // After an IOException the stack trace is printed and execution continues, so the
            // bytes written before the failure, such as the stream header, are still returned.
            e.printStackTrace();
        }
        byte[] yourBytes = bos.toByteArray();
        return yourBytes;
    }

    /**
     * Only type 1 (restore) schedules anything; any other type returns without side effects.
     */
    public static void setCancelAlarm(int type, Context context) {
        if (type == 1) {
            //Restore
            Intent i = new Intent(context, BackupHandlerReceiver.class);
            // Component, action and request code 23458 equal those built by
            // createCancelAlarmIntent for CANCEL_ALARM_TO_CANCEL_RESTORE. Extras do not take part
            // in PendingIntent matching, so both calls address one PendingIntent, and cancelling
            // either cancels the alarm.
            i.putExtra("cancel_alarm", true);
            i.putExtra("cancel_type", 1);
            i.setAction("com.rjil.cloud.tej.amiko.BACKUP_HANDLER_RECEIVER");

            // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take these extras
            // instead of creating a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 23458, i, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
            long defaultTime = getDefaultAlarmTime();
            // Reads the stored deadline, defaulting to now plus one day, and writes it back. The
            // first call therefore fixes the deadline, and later calls reuse it instead of pushing
            // it forward, until the key is removed or overwritten.
            long timeInMillis = AMPreferences.getLong(context, "cancel_restore_alarm_time", defaultTime);
            AMPreferences.putLong(context, "cancel_restore_alarm_time", timeInMillis);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes the device. A deadline already in the past
            // fires right away, and set() may deliver inexactly on newer API levels.
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
        }
    }

    /**
     * Current wall-clock time plus 24 hours. For example, now = 1,000 ms gives 86,401,000 ms.
     */
    private static long getDefaultAlarmTime() {
        return (DateUtils.DAY_IN_MILLIS + System.currentTimeMillis());
    }

    /**
     * Backup counterpart of setCancelAlarm. It uses createCancelAlarmIntent with cancel_type 0 and
     * request code 235457, so the backup and restore cancel alarms can be pending together.
     */
    public static void setBackupCancelAlarm(Context context) {
        PendingIntent backupCancelIntent = AMUtils.createCancelAlarmIntent(AMConstants.PendingIntentType.CANCEL_ALARM_TO_CANCEL_BACKUP,
                context);
        long defaultTime = getDefaultAlarmTime();

        // Same read-then-store pattern as the restore key. Once stored, the deadline stays fixed
        // across calls until the key changes.
        long timeInMillis = AMPreferences.getLong(context, "cancel_backup_alarm_time", defaultTime);
        AMPreferences.putLong(context, "cancel_backup_alarm_time", timeInMillis);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        JioLog.writeLog(LOG_TAG, "Time on which backup will cancel:: " + convertMillisInServerFormat(timeInMillis), Log.DEBUG);

        alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, backupCancelIntent);
    }

    /**
     * Builds the broadcast that tells BackupHandlerReceiver to cancel work.
     */
    public static PendingIntent createCancelAlarmIntent(AMConstants.PendingIntentType type, Context context) {
        Intent i = new Intent(context, BackupHandlerReceiver.class);
        i.putExtra("cancel_alarm", true);
        i.setAction("com.rjil.cloud.tej.amiko.BACKUP_HANDLER_RECEIVER");
        PendingIntent pendingIntent = null;
        // Each type gets its own request code, so their PendingIntents never replace one another.
        // A type that matches neither branch leaves pendingIntent null.
        if (type.equals(AMConstants.PendingIntentType.CANCEL_ALARM_TO_CANCEL_BACKUP)) {
            i.putExtra("cancel_type", 0);
            pendingIntent = PendingIntent.getBroadcast(context, 235457, i,
                    JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else if (type.equals(AMConstants.PendingIntentType.CANCEL_ALARM_TO_CANCEL_RESTORE)) {
            i.putExtra("cancel_type", 1);
            pendingIntent = PendingIntent.getBroadcast(context, 23458, i,
                    JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Callers must handle null for unsupported types before passing the result to AlarmManager
        // or cancelAlarm.
        return pendingIntent;
    }

    /**
     * Cancels every alarm whose PendingIntent matches the given one, as AlarmManager compares them
     * by Intent.filterEquals and request code.
     */
    public static void cancelAlarm(Context context, PendingIntent pendingIntent) {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pendingIntent);
    }

    /**
     * Synchronized on the AMUtils class, like setBackupAlarm, so a cancel and a reschedule from
     * different threads do not interleave.
     */
    public static synchronized void cancelBackupAlarm(Context context) {
        try {
            Intent intent = new Intent(context, BackupHandlerReceiver.class);
            intent.setAction("com.rjil.cloud.tej.amiko.BACKUP_HANDLER_RECEIVER");
            // Request code 92304 with the same component and action as setBackupAlarm, so this
            // matches the scheduled backup alarm even though extras differ. Exceptions are only
            // logged.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 92304,
                    intent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm.cancel(pendingIntent);
        }catch (Exception e) {
            JioLog.writeLog(LOG_TAG, e.getMessage(), Log.ERROR);
        }
    }


    /**
     * Schedules the contact backup broadcast at timeInMillis, but never before a stored server
     * retry time.
     */
    public static synchronized void setBackupAlarm(Context context, long timeInMillis, boolean isFromAuto, boolean isForceAuto) {
        long deniedTime = AMPreferences.getLong(context, "contact_server_retry_time");

        if (deniedTime >= timeInMillis) {
            // Alarm would fire before the server retry time: wait for the retry time instead
            timeInMillis = deniedTime;
        } else {
            // The requested time is later than the retry time, so the retry time is no longer
            // needed and is reset to 0. For example, retry 5,000 with request 3,000 schedules at
            // 5,000 and keeps the key; request 6,000 schedules at 6,000 and clears it.
            AMPreferences.putLong(context, "contact_server_retry_time", 0);
        }

        JioLog.writeLog(LOG_TAG, "Time on Which contact Backup will Launch: " + convertMillisInServerFormat(timeInMillis), Log.DEBUG);

        Intent intent = new Intent(context, BackupHandlerReceiver.class);
        intent.setAction("com.rjil.cloud.tej.amiko.BACKUP_HANDLER_RECEIVER");
        // These flags reach BackupHandlerReceiver with the broadcast. FLAG_UPDATE_CURRENT lets
        // each call replace the extras of the existing request-92304 PendingIntent.
        intent.putExtra("is_from_auto", isFromAuto);
        intent.putExtra("am_jio_is_force_auto", isForceAuto);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 92304,
                intent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));

        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager drops any earlier alarm for the same PendingIntent, so at most one backup
        // alarm is pending at a time.
        alarm.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
    }

    /**
     * Converts a UTC timestamp to the device time zone. For example, a time part of 12:00:00.000
     * becomes 17:30:00.000 in a zone at UTC+05:30. Text not matching the input pattern throws
     * ParseException.
     */
    public static String convertTimeToLocalTimeZone(@NotNull String time, String format) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // The input pattern is always read as UTC, whatever the device zone is.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date tempDate = simpleDateFormat.parse(time);
        SimpleDateFormat date;
        if (TextUtils.isEmpty(format)) {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        } else {
            date = new SimpleDateFormat(format);
        }
        // A null or empty format reuses the input pattern, so only the zone changes.
        date.setTimeZone(TimeZone.getDefault());
        return date.format(tempDate);
    }

    /**
     * Formats in the default time zone with Locale.US digits.
     */
    public static String convertMillisInServerFormat(long timeInMillis) {
        // In SimpleDateFormat, S means milliseconds, and six letters only zero-pad that count. So
        // 123 ms prints as "000123", not as microseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale.US);
        return simpleDateFormat.format(new Date(timeInMillis));
    }

    /**
     * Sets the global JioConstant.AM_CHUNK_SIZE from the network profile row whose network_type
     * equals the quality enum's name().
     */
    public static void changeChunkSize(JioConnectionQuality connectionQuality, Context context) {
        Cursor query = context.getContentResolver().query(
                AmikoDataBaseContract.NetworkProfileDetails.getContentURI(),
                new String[]{"packet_size"},
                "network_type=?", new String[]{connectionQuality.name()},
                null
        );
        // No row for this quality falls back to 32768. When the cursor is null, neither branch
        // runs and the previous chunk size stays in force.
        if (query != null && query.getCount() <= 0) {
            JioConstant.AM_CHUNK_SIZE = 32768;
            JioLog.d("Bandwidth", "Chunk Size Not Available:" + JioConstant.AM_CHUNK_SIZE);
        } else if (query != null && query.getCount() > 0) {
            query.moveToFirst();
            JioConstant.AM_CHUNK_SIZE = query.getInt(0);
            JioLog.d("Bandwidth", "Chunk Size Available:" + JioConstant.AM_CHUNK_SIZE);
        }
        // Closes the cursor on both branches. When several rows match, only the first row's
        // packet_size was used.
        if (query != null)
            query.close();
    }

    /**
     * Clear backup data
     */
    public static void clearBackupData(Context context) {
        // Removes the active transaction id and backup status, then deletes every row of the
        // backup mapping table, since null selection matches all rows.
        AMPreferences.remove(context, "active_transaction_id");
        AMPreferences.remove(context, "backup_status");
        // The backup event is posted only after the preferences and table are cleared.
        context.getContentResolver().delete(AmikoDataBaseContract.BackupMappingState.getContentURI(), null, null);
        AMBackupEventPublisher.getInstance().postEvent(context.getApplicationContext(), false, null);
    }


    /**
     * Maps an account type to the label used when two accounts would show the same name. The map
     * is unmodifiable, so it cannot change after class load.
     */
    private static Map<String, String> createAccountDisplayNames() {
        Map<String, String> accountDisplayNames = new HashMap<>();
        accountDisplayNames.put("com.osp.app.signin", "Samsung Account");
        accountDisplayNames.put("com.xiaomi", "Mi Account");
        return Collections.unmodifiableMap(accountDisplayNames);
    }

    /**
     * Built once during class initialization; all account naming methods below read it.
     */
    private static final Map<String, String> accountDisplayNames = createAccountDisplayNames();

    /**
     * Adds the account name as a quoted value to a comma separated list, unless it is already there.
     */
    public static void appendLocalAccount(String accountName, StringBuilder accountsBuilder) {
        // Doubles single quotes, as in an SQL string literal, then wraps the name in quotes. A
        // null name becomes 'null'.
        String escapedName = accountName == null ? null : accountName.replace("'", "''");
        String quotedName = "'" + escapedName + "'";
        // Skips a quoted name already present and separates entries with commas. For example,
        // builder 'a' plus "o'k" gives 'a','o''k', and adding "a" again changes nothing.
        if (accountsBuilder.indexOf(quotedName) == -1) {
            if (accountsBuilder.length() > 0) {
                accountsBuilder.append(",");
            }
            accountsBuilder.append(quotedName);
        }
    }

    /**
     * Get Time stamp
     *
     * @return timestamp
     */
    public static String getCurrentPrintableTimeStamp() {

        // Uses the default time zone and locale, with millisecond precision.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date date = new Date();

        return dateFormat.format(date);
    }

    /**
     * Empty body: the call has no effect.
     */
    public static void saveCabLogs(Context context, String StrLog) {
    }

    /**
     * Rebuilds the restore progress saved by updateRestoreState.
     */
    public static RestoreProcessBean getRestoreState(Context context) {
        RestoreProcessBean restoreProcessBean = new RestoreProcessBean();
        String getPercentage = AMPreferences.getString(context, AMPreferences.getPrefFileName(), "percentage", "0");
        // Stored percentages are parsed and made non-negative, then printed through
        // String.valueOf(double). So "-12.5" gives "12.5" and "40" gives "40.0", while non-numeric
        // text throws NumberFormatException.
        getPercentage = String.valueOf(Math.abs(Double.parseDouble(getPercentage)));
        restoreProcessBean.percentage = getPercentage;
        restoreProcessBean.totalCount = AMPreferences.getInt(context, "total_count");
        // Integer.MIN_VALUE is the default returned when no process id has been stored.
        restoreProcessBean.processId = AMPreferences.getInt(context, "process_id", Integer.MIN_VALUE);
        return restoreProcessBean;
    }

    /**
     * Writes nothing when no user details are available, so progress is only kept for a signed-in
     * user.
     */
    public static void updateRestoreState(Context context, int totalCount, String percentage, int processId) {
        if (JioUtils.fetchUserDetails(context) != null) {
            AMPreferences.putInt(context, "total_count", totalCount);
            AMPreferences.putString(context, "percentage", percentage);
            AMPreferences.putInt(context, "process_id", processId);
        }
    }

    /**
     * Convert Delimeter separated to ArrayList
     */
    public static ArrayList<String> delimiterSeparatedToArrayList(String delimiterSeparatedString) {
        // Splits on ';' with backslash escapes for '\', ';', ':' and ','. For example, a\;b;c\d;
        // yields "a;b", "c\d" and a final empty item. Null input throws NullPointerException.
        ArrayList<String> delimiterSeparatedArray = new ArrayList<String>();
        String item = "";
        char c;
        String escapeDelimiter;
        StringBuilder delimiterSeparatedBuilder = new StringBuilder();
        int strLen = delimiterSeparatedString.length();
        for (int i = 0; i < strLen; ++i) {
            c = delimiterSeparatedString.charAt(i);
            // The i < strLen - 1 guard sends a trailing backslash to the plain-character branch,
            // so it is kept.
            if (c == '\\' && i < strLen - 1) {
                // Escape character, parse next
                escapeDelimiter = getEscapedDelimiter(delimiterSeparatedString.charAt(i + 1));
                if (escapeDelimiter != null) {
                    delimiterSeparatedBuilder.append(escapeDelimiter);
                    i++;
                } else {
                    // Not an escape sequence, keep the backslash
                    delimiterSeparatedBuilder.append(c);
                }
            } else if (c == ';') {
                // Delimiter,build string
                item = delimiterSeparatedBuilder.toString();
                // Empty items are kept, so ";;" gives three empty strings.
                delimiterSeparatedArray.add(item);
                // Re-initialize for next
                delimiterSeparatedBuilder = new StringBuilder();
            } else {
                delimiterSeparatedBuilder.append(c);
            }
        }
        // Add the last token
        item = delimiterSeparatedBuilder.toString();
        // Runs even for empty input, so the list always has at least one element, and a trailing
        // ';' adds an empty last item.
        delimiterSeparatedArray.add(item);
        return delimiterSeparatedArray;
    }

    /**
     * Returns the character as a string if it may follow a backslash as an escape, else null.
     */
    public static String getEscapedDelimiter(char c) {
        // The cases are the ASCII codes of backslash, semicolon, colon and comma.
        switch (c) {
            case 0x5C:
            case 0x3B:
            case 0x3A:
            case 0x2C:
                return String.valueOf(c);
        }
        return null;
    }

    /**
     * True when any adapter's accountType equals the account type ignoring case. An empty adapter
     * list gives false.
     */
    private static boolean matchesSyncAdapterType(Account account, ArrayList<SyncAdapterType>  contactSyncAdapterList) {
        for (SyncAdapterType syncAdapterType : contactSyncAdapterList) {
            if (syncAdapterType.accountType.equalsIgnoreCase(account.type)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<Account> getContactBackupAccounts(Context context,
                                                              ArrayList<Account> accountsMap) {
        // Only contact-authority adapters that support uploading or are always syncable count as
        // backup sources.
        SyncAdapterType[] types = ContentResolver.getSyncAdapterTypes();
        ArrayList<SyncAdapterType> contactSyncAdapterList = new ArrayList<SyncAdapterType>();
        ArrayList<Account> contactAllFilteredAccountsList = new ArrayList<Account>();
        for (SyncAdapterType type : types) {
            if ((type.supportsUploading() || type.isAlwaysSyncable())
                    && type.authority.equalsIgnoreCase(ContactsContract.AUTHORITY)) {
                contactSyncAdapterList.add(type);
            }
        }
        for (Account account : accountsMap) {
            boolean isAccountSensible = matchesSyncAdapterType(account, contactSyncAdapterList);
            // getIsSyncable returns 0 for not syncable and a negative value for unknown. Only
            // positive values allow the account.
            boolean allowSync = ContentResolver.getIsSyncable(account,
                    ContactsContract.AUTHORITY) > 0;
            if (allowSync && isAccountSensible) {
                contactAllFilteredAccountsList.add(account);
            }
            // An account with the name of the synthetic account from getOrderedAccounts is kept
            // even without a sync adapter. If it also passed the checks above, it appears twice.
            if(account.name.equalsIgnoreCase("Mi Account")){
                contactAllFilteredAccountsList.add(account);
            }
        }

        return contactAllFilteredAccountsList;
    }
    /**
     * Counts raw contacts of one fixed account type. It returns 0 unless both READ_CONTACTS and
     * WRITE_CONTACTS are granted.
     */
    public static int getMIContactCount(Context context) {
        int rawContactsCount = 0;
        Cursor rawContactsCursor_mi = null;
        try {
            String rawContactProjection[] = new String[]{
                    ContactsContract.RawContacts._ID,
                    ContactsContract.RawContacts.ACCOUNT_NAME,
                    ContactsContract.RawContacts.ACCOUNT_TYPE
            };
            // Both permissions are checked before querying; a denied permission leaves the cursor
            // null and the count 0.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS)
                            == PackageManager.PERMISSION_GRANTED) {

                rawContactsCursor_mi = context.getContentResolver()
                        .query(ContactsContract.RawContacts.CONTENT_URI, rawContactProjection, "account_type IN ('com.xiaomi')", null, null);
            }
            // getCount gives the row count regardless of cursor position. The first row's account
            // fields are read into locals that do not affect the result.
            if (rawContactsCursor_mi != null) {
                rawContactsCursor_mi.moveToFirst();
                rawContactsCount = rawContactsCursor_mi.getCount();
                if (rawContactsCount > 0) {
                    int index = rawContactsCursor_mi.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME);
                    String account_type = rawContactsCursor_mi.getString(rawContactsCursor_mi
                            .getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE));
                    String account_name = rawContactsCursor_mi.getString(index);
                }
                rawContactsCursor_mi.close();
            }
        } catch (Exception ex) {
            // Closes the cursor after any exception. The count already assigned, if any, is still
            // returned.
            if (rawContactsCursor_mi != null)
                rawContactsCursor_mi.close();
            ex.printStackTrace();
        }
        return rawContactsCount;
    }


    /**
     * Orders device accounts for the account pickers.
     */
    public static ArrayList<Account> getOrderedAccounts(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();
        ArrayList<Account> accountsMap = new ArrayList<Account>();
        ArrayList<Account> accountList = new ArrayList<Account>(Arrays.asList(accounts));
        // First pass: accounts whose type equals the first literal ignoring case, in
        // AccountManager order.
        for (Account account : accountList) {
            if (account.type.equalsIgnoreCase("com.google")) {
                accountsMap.add(account);
            }
        }
        // Second pass: all remaining accounts in the same order, skipping any type that contains
        // the second literal (a case-sensitive check).
        for (Account account : accountList) {
            if (!account.type.equalsIgnoreCase("com.google")
                    && !account.type.contains("skype")) {
                accountsMap.add(account);
            }
        }
        int miContactCount = getMIContactCount(context);
        String mi_name = context.getString(R.string.mi_manufacturer_name);
        // On API 26 or later, when the manufacturer equals the resource string ignoring case and
        // matching raw contacts exist, a synthetic Account is appended; add(size, x) puts it last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mi_name.equalsIgnoreCase(Build.MANUFACTURER) && miContactCount > 0) {
            Account miAccount = new Account("Mi Account",
                    "com.xiaomi");
            accountsMap.add(accountsMap.size(), miAccount);
        }

        return accountsMap;
    }

    /**
     * Returns eligible account names for display, sorted by their lowercased form.
     */
    public static CopyOnWriteArrayList<String> getAccounts(Context context) {
        // A TreeMap keyed by the lowercased name both sorts the result and collapses names that
        // differ only in case.
        Map<String, String> map = new TreeMap<>();

        final ArrayList<Account> accountList = getContactBackupAccounts(context, getOrderedAccounts(context));
        for (Account account : accountList) {
            String accountName = account.name;
            // An account of a type in accountDisplayNames whose lowercased name is already a key is renamed,
            // e.g. a second account named "x" of type com.osp.app.signin becomes "Samsung
            // Account(x)".
            if (accountDisplayNames.containsKey(account.type) && map.containsKey(accountName.toLowerCase())) {
                accountName =
                        getAccountDisplayName(account.type, account.name)
                                + "(" + account.name + ")";
            }

            // For a type outside accountDisplayNames, a later account whose name differs only in
            // case overwrites the earlier value: "Bob" then "bob" leaves just "bob".
            map.put(accountName.toLowerCase(), accountName);
        }
        // Copies a snapshot of the values; later map changes are not reflected.
        CopyOnWriteArrayList<String> listItems = new CopyOnWriteArrayList<String>(
                map.values());
        
        return listItems;
    }
    
   /**
    * Same names as getAccounts, with "Device" inserted first, ahead of the sorted account names.
    */
   public static CopyOnWriteArrayList<String> getAccountsForSettings(Context context) {
        CopyOnWriteArrayList<String> items = getAccounts(context);
        items.add(0, "Device");
        return items;
    }

    /**
     * The label for types in accountDisplayNames; any other type falls back to the account name.
     */
    public static String getAccountDisplayName(String accountType, String accountName) {
        String dispName = accountDisplayNames.containsKey(accountType) ?
                accountDisplayNames.get(accountType) : accountName;
        return dispName;
    }

    /**
     * Exact, case-sensitive lookup by the key getAccountsMap builds, which may be a renamed
     * label(name) form. Returns null when nothing matches. Each call queries AccountManager and
     * the sync adapters again.
     */
    public static Account getAccountofId(Context context, String accountName) {
        HashMap<String, Account> accountMap = getAccountsMap(context);
        Account account = accountMap.get(accountName);
        return account;
    }

    /**
     * Matches name and type ignoring case over the rebuilt map. Returns null when nothing matches.
     */
    public static Account getAccountofId(Context context, String accountName, String accountType) {
        HashMap<String, Account> accountMap = getAccountsMap(context);
        Account account=null;
        ArrayList<Account> accountList = new ArrayList<Account> (accountMap.values());
        // HashMap order is unspecified, so if two entries match, which one is returned is not
        // defined.
        for (Account value : accountList) {
            if (value.name.equalsIgnoreCase(accountName)
                    && value.type.equalsIgnoreCase(accountType)) {
                account = value;
                break;
            }
        }
        return account;
    }

    /**
     * Maps each display key to the label from getAccountDisplayName. For a type in
     * accountDisplayNames, the value is the label rather than the account name.
     */
    public static  HashMap<String, String> getAccountMap(ArrayList<Account> accountList ){
        HashMap<String, String> hashMap = new HashMap<>();
        for (Account account : accountList) {
            String displayName = account.name;
            if(accountDisplayNames.containsKey(account.type)){
                // The collision check is case-sensitive here. Two accounts named "x" of a labelled
                // type give keys "x" and "label(x)", both mapped to the label.
                if(hashMap.containsKey(displayName)){
                    displayName = getAccountDisplayName(account.type,account.name) + "(" + account.name + ")";
                }
            }
            hashMap.put(displayName, getAccountDisplayName(account.type, account.name));
        }
        // Added last, so it overwrites any account keyed "Device".
        hashMap.put("Device", "Device");
        return hashMap;
    }

    /**
     * Builds the same eligible account list as getAccounts and returns getAccountMap of it.
     */
    public static  HashMap<String, String> getAccountsMap(Activity activity, boolean isBuildSupported){
        HashMap<String, String> hashMap = new HashMap<>();
        final ArrayList<Account> accountList = getContactBackupAccounts(activity, getOrderedAccounts(activity));
        return (HashMap<String, String>) getAccountMap((ArrayList<Account>) accountList);
    }

    /**
     * Maps display key to Account for the eligible accounts.
     */
    public static HashMap<String, Account> getAccountsMap(Context context) {
        Map<String, Account> map = new HashMap<String, Account>();

        final ArrayList<Account> accountList = getContactBackupAccounts(context, getOrderedAccounts(context));
        for (Account account : accountList) {
            String accountName = account.name;
            // Renaming applies only to labelled types with an exact-case duplicate. Other
            // duplicate names overwrite, and the last account wins.
            if (accountDisplayNames.containsKey(account.type) && map.containsKey(accountName)) {
                accountName =
                        getAccountDisplayName(account.type, account.name) + "(" + account.name + ")";
            }

            map.put(accountName, account);
        }
        return (HashMap<String, Account>) map;
    }

    /**
     * Combines the in-process flag (in progress = 101, idle = 102) with the service preference
     * state.
     */
    public static int getBackupStatus(Context context) {
        int amikoStatus;
        if (AMApplicationHelper.isBackupInProgress()) {
            amikoStatus = 101;
        } else {
            amikoStatus = 102;
        }
        // Observed pairs (flag, service): (102, 102) gives 102, (102, 101) gives 100, (101, 101)
        // gives 101, (101, 102) gives 102. Service state 100 gives 100 for either flag, and any
        // other pair gives 102.
        int serviceStatus = ServiceHandler.getBackupPreferenceState(context.getApplicationContext());

        if (amikoStatus == 102 && serviceStatus == 102) {
            return 102;

        } else if (amikoStatus == 102 && serviceStatus == 101) {
            return 100;

        } else if (amikoStatus == 101 && serviceStatus == 101) {
            return 101;

        } else if (amikoStatus == 101 && serviceStatus == 102) {
            return 102;

        } else if (amikoStatus == 101 && serviceStatus == 100) {
            return 100;

        } else if (amikoStatus == 102 && serviceStatus == 100) {
            return 100;

        } else {
            return 102;

        }
    }

    /**
     * Restore counterpart of getBackupStatus, with the same 101/102 encoding for the in-process
     * flag.
     */
    public static int getRestoreStatus(Context context) {

        int amikoStatus;
        if (AMApplicationHelper.isIsRestoreInProgress()) {
            amikoStatus = 101;
        } else {
            amikoStatus = 102;
        }
        // Mapping (flag, service): (102, 102) gives 102, (102, 101) gives 105, (101, 101) gives
        // 101, (101, 102) gives 102, (101, 104) gives 101, (102, 104) gives 104, and any other
        // pair gives 102.
        int serviceStatus = ServiceHandler.getRestorePreferenceState(context.getApplicationContext());

        if (amikoStatus == 102 && serviceStatus == 102) {
            return 102;

        } else if (amikoStatus == 102 && serviceStatus == 101) {
            return 105;

        } else if (amikoStatus == 101 && serviceStatus == 101) {
            return 101;

        } else if (amikoStatus == 101 && serviceStatus == 102) {
            return 102;

        } else if (amikoStatus == 101 && serviceStatus == 104) {
            return 101;

        } else if (amikoStatus == 102 && serviceStatus == 104) {
            return 104;
        } else {
            return 102;
        }
    }

    /**
     * Fingerprints a contact as the MD5 of its name, phone digits and emails concatenated in list
     * order with no separators.
     */
    public static String hashValueFor(Contact contact) {
        StringBuilder hashBuilder = new StringBuilder();
        StructuredName structuredName = contact.getStructuredName();
        if (structuredName != null) {
            // Trimmed last name comes before first name. Last "X " and first "Y" contribute "XY".
            String lastName = structuredName.getLastName() != null ? structuredName.getLastName().trim() : "";
            String firstName = structuredName.getFirstName() != null ? structuredName.getFirstName().trim() : "";
            hashBuilder.append(lastName + firstName);
        }
        List<PhoneData> phoneList = contact.getPhoneList();
        if (phoneList != null) {
            for (PhoneData phoneData : phoneList) {
                // Digits only
                hashBuilder.append(phoneData.getDisplayNumber() != null
                        ? phoneData.getDisplayNumber().replaceAll("[^0-9]", "") : "");
            }
        }
        List<EmailData> emailList = contact.getEmailList();
        if (emailList != null) {
            for (EmailData emailData : emailList) {
                // Emails are trimmed, not lowercased, so differing case changes the hash. With no
                // separators, "ab" followed by "c" hashes the same as "a" followed by "bc".
                hashBuilder.append(emailData.getData() != null ? emailData.getData().trim() : "");
            }
        }
        // A contact with no name, phones or emails hashes an empty builder, so all such contacts
        // share one value.
        return getMD5(hashBuilder.toString(), "MD5");
    }

    /**
     * Reads a raw resource as one string. A missing resource id makes openRawResource throw
     * Resources.NotFoundException, which is not caught.
     */
    public static String readFromFile(Context context, int resourceId) {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        String content = "";
        if (inputStream != null) {
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder contentBuilder = new StringBuilder();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // readLine strips line terminators and nothing is appended in their place, so
                    // "a\nb" is returned as "ab".
                    contentBuilder.append(line);
                }
                inputStream.close();
                return contentBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException, and returns the empty string.
        return content;
    }

    /**
     * Requires both contact permissions and a signed-in user; otherwise it does nothing.
     */
    public static void rescanContactAccounts(Context context) {
        JioUser user = JioUtils.fetchUserDetails(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED && user != null) {
            // Runs before the current settings are read, so the settings fetched below reflect
            // this deletion.
            SharedSettingManager.getInstance().deleteAccountsFromSettings(context);
            List<String> accountsForSettings = getAccountsForSettings(context);
            List<SettingModel> currentAppSettings = SharedSettingManager.getInstance().getCurrentAppSettings(context);
            ArrayList<AccountSettingsModel> newAccountSettings = new ArrayList<>();
            List<AccountSettingsModel> savedAccountSettings = null;
            // Picks the account setting's model list; if several settings match, the last one
            // wins.
            for (SettingModel settingModel : currentAppSettings) {
                if (settingModel.getAccountSettingsModelList() != null
                        && settingModel.getSettingID() == JioConstant.AppSettings.ACCOUNT_SETTING.getId()) {
                    savedAccountSettings = settingModel.getAccountSettingsModelList();
                }
            }
            // Each current account, including "Device", becomes an enabled candidate.
            for (String accountName : accountsForSettings) {
                AccountSettingsModel accountSettingsModel = new AccountSettingsModel();
                accountSettingsModel.setCurrentValue(accountName);
                accountSettingsModel.setEnabled(Boolean.TRUE);
                newAccountSettings.add(accountSettingsModel);
            }
            // Keep only the accounts that are not saved in the settings yet
            if (savedAccountSettings != null && savedAccountSettings.size() > 0) {
                // removeAll uses AccountSettingsModel.equals to drop candidates already saved.
                newAccountSettings.removeAll(savedAccountSettings);
            }
            // Writes only when new accounts remain and a saved list exists; with no saved account
            // setting, nothing is written.
            if (newAccountSettings.size() > 0 && savedAccountSettings != null) {
                CopyOnWriteArrayList<SettingModel> updatedSettings = new CopyOnWriteArrayList<>();
                String userId = user.getUserId();
                // New entries go after the saved ones, so saved entries keep their values and
                // order.
                savedAccountSettings.addAll(newAccountSettings);
                SettingModel accountSetting = new SettingModel();
                JioConstant.AppSettings appSetting = JioConstant.AppSettings.ACCOUNT_SETTING;
                accountSetting.setSettingID(appSetting.getId());
                accountSetting.setSettingName(appSetting.getName());
                accountSetting.setAccountSettingsModelList(savedAccountSettings);
                accountSetting.setCurrentValue("Contact backup Accounts");
                accountSetting.setUserId(userId);
                updatedSettings.add(accountSetting);
                if (!updatedSettings.isEmpty()) {
                    SettingHelper.getInstance().updateCurrentSettings(context, updatedSettings);
                }
            }
        }
    }

    /**
     * Returns true only when this call started sampling. Passing that result to stopSampling means
     * only the starter stops sampling, leaving an earlier caller's session running.
     */
    public static boolean startSampling() {
        if (!JioConnectionClassClient.getInstance().isSampling()) {
            JioConnectionClassClient.getInstance().startSampling();
            return true;
        }
        return false;
    }

    public static void stopSampling(boolean samplingStarted) {
        if (samplingStarted) {
            JioConnectionClassClient.getInstance().stopSampling();
        }
    }

    /**
     * Stores 8001 when the battery is sufficient and 8002 otherwise.
     */
    public static void updateBackupBatteryCondition(Context context) {
        AMPreferences.putInt(context, "am_backup_battery_key",
                ServiceHandler.isBatterySufficient(context) ? 8001 : 8002);
    }

    /**
     * Null or zero-size counts as empty; the list overload below uses the same rule.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return null == map || map.size() <= 0;
    }

    public static boolean isEmpty(List<?> list) {
        return null == list || list.size() <= 0;
    }

    /**
     * Wraps the URL with the request headers this SDK sends, and each optional header is added
     * only when its value is non-null.
     */
    public static GlideUrl getGlideURL(String photoURL, Context context) {
        JioUser user = JioUtils.fetchUserDetails(context);
        LazyHeaders.Builder builder = new LazyHeaders.Builder();

        // Authorization is read twice, once to test and once to add.
        if (JioBackgroundService.getAuthenticationHeader(context) != null)
            builder.addHeader("Authorization",
                    JioBackgroundService.getAuthenticationHeader(context));

        if (user != null && user.getUserId() != null)
            builder.addHeader("X-User-Id", user.getUserId());

        if (DeviceUtils.getDeviceDetails(context) != null
                && DeviceUtils.getDeviceDetails(context).getAndroid_id(context) != null) {
            builder.addHeader("X-Device-Key", DeviceUtils.getDeviceDetails(context).getAndroid_id(context));
        }
        // X-Api-Key and X-App-Secret are always added. The secret header carries the Base64
        // encoding of a constant.
        builder.addHeader("X-Api-Key", "YOUR_X_API_KEY");

        if (DeviceUtils.getDeviceDetails(context) != null
                && DeviceUtils.getDeviceDetails(context).getClient_version() != null) {
            builder.addHeader("X-Client-Details", "clientType:ANDROID; appVersion:" + DeviceUtils.getDeviceDetails(context).getClient_version());
        }
        builder.addHeader("X-App-Secret", Base64.b64encode(JioConstant.X_APP_SECRET_KEY_VALUE));
        builder.addHeader("Accept-Language", "en");
        // Build the headers: later changes to the builder copy them first
        LazyHeaders lazyHeaders = builder.build();
        return new GlideUrl(photoURL, lazyHeaders);
    }

    /**
     * Downloads an image from the base download URL joined with url, then returns it as PNG bytes.
     */
    public static byte[] getImageBytes(Context context, String url, int width, int height) {
        byte[] bytes = null;
        try {
            // submit() with no size requests the original dimensions, so width and height do not
            // affect the load.
            FutureTarget futureTarget = (FutureTarget) GlideApp.with(context.getApplicationContext())
                    .asBitmap()
                    .load(AMUtils.getGlideURL(AppUrls.getInstance(context).getBaseDownloadUrl() + url, context))
                    .submit();

            // Blocks until Glide finishes, so this must run off the main thread. Interruption or a
            // failed load returns null.
            Bitmap bitmapPhoto = (Bitmap) futureTarget.get();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so Bitmap.compress ignores the quality value 100.
            bitmapPhoto.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bytes = stream.toByteArray();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Builds the query for the cached contacts, sorted by section and display name
     *
     * @return query
     */
    public static String createRawQuery() {
        // Selects contact_info rows with is_cab_cached = 1, ordered by section and then
        // display_name, both compared case-insensitively. The query binds no arguments.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM ");
        builder.append("contact_info");
        builder.append(" WHERE ");
        builder.append("is_cab_cached" + " = 1");
        builder.append(" ORDER BY ");
        builder.append("section" + " COLLATE NOCASE ASC,");
        builder.append("display_name" + " COLLATE NOCASE ASC");
        return builder.toString();
    }

    /**
     * Returns true unconditionally.
     */
    public static boolean isDeleteRestoreFunctionRequired() {
        return true;
    }

    /**
     * Returns the shared static flag set by setContactSavingState.
     */
    public static boolean getContactSavingState() {
        return contactSavingState;
    }

    public static void setContactSavingState(boolean contactSavingState) {
        AMUtils.contactSavingState = contactSavingState;
    }
}
