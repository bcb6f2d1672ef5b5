/*
 * Encrypts and decrypts strings with AES in CBC mode and carries the ciphertext as Base64 text.
 * The key is either the Android key store entry "secretKey" (API 23 and up, once the
 * shared-preference flag is set) or a key derived locally from a fixed seed. The static fields
 * secretKey and keyFromKeyStore remember which key is in use and pick the padding name for each
 * Cipher. encryptString first makes sure a key-store key exists, sets the flag and reloads the
 * key, while decryptString reuses any cached key. The IV is built from the same seed text as the
 * local key, so equal input under one key always yields equal output. Helpers also rotate user-ID
 * strings and read big-endian ints.
 */
package com.vallelia.jio.jiosdk.encryption;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import com.vallelia.jio.jiosdk.contact.backup.Base64;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ComposeHelpers;

public class EncryptionManager
{
    private static final String TAG = EncryptionManager.class.getCanonicalName();
    private static String keySeed = "TejAndroid";
    private static String cipherTransformationPkcs7 = "AES/CBC/PKCS7Padding";
    private static String cipherTransformationPkcs5 = "AES/CBC/PKCS5Padding";
    /**
     * Cached across calls and assigned by loadSecretKey; decryptBytes reuses it whenever it is
     * non-null, while encryptBytes reloads it while the flag is unset.
     */
    static SecretKey secretKey;
    /**
     * Selects the PKCS7 or PKCS5 transformation name and lets generateKeyIfRequired skip the key
     * store lookup; set true only by loadSecretKey on a key store hit, false by
     * clearKeyFromKeyStore.
     */
    private static boolean keyFromKeyStore;
    /**
     * Created lazily by getKeyStore and reused for every later lookup, delete and check.
     */
    private static KeyStore keyStore;
    public static final String PREFS_STORAGE = "encryption_preference";
    /**
     * Once true, loadSecretKey on API 23+ prefers the key store key over the local one.
     */
    public static final String IS_ENCRYPT_DECRYPT_KEY_SAME = "is_encrypt_decrypt_key_same";

    /**
     * Synchronized so the flag update, key reload and cipher setup of one call do not interleave
     * with another encrypt; generateKeyIfRequired runs first so loadSecretKey can find a key store
     * key.
     */
    private static synchronized byte[] encryptBytes(Context context, byte[] data) throws Exception
    {
        generateKeyIfRequired();
        Cipher cipher;
        JioLog.v(TAG, "encrypt");
        boolean isEncryptAndDecryptKeySame = getBoolean(context, IS_ENCRYPT_DECRYPT_KEY_SAME);

        // After the first encrypt the flag stays true and a key is cached, so later calls skip the
        // reload and reuse the same key.
        if (secretKey == null || !isEncryptAndDecryptKeySame)
        {
            //The key may already have been loaded for decryption before the flag was set,
            //so set the flag and reload the key, preferring the one in the key store
            putBoolean(context, IS_ENCRYPT_DECRYPT_KEY_SAME, true);
            secretKey = loadSecretKey(context);
        }
        IvParameterSpec iv = createIvParameterSpec();
        //keyFromKeyStore is true only when the key was loaded from the Android key store;
        //such keys use PKCS7Padding, the locally derived key uses PKCS5Padding
        if (!keyFromKeyStore)
            cipher = Cipher.getInstance(cipherTransformationPkcs5);
        else
            cipher = Cipher.getInstance(cipherTransformationPkcs7);

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

        // doFinal pads to the 16-byte block size, e.g. 5 input bytes give 16 output bytes and 16
        // input bytes give 32.
        return cipher.doFinal(data);
    }

    /**
     * Not synchronized; without a cached key it calls loadSecretKey, which returns the local key
     * until the flag has been set, so the key and padding must match those used when the data was
     * encrypted or doFinal fails or returns wrong bytes.
     */
    private static byte[] decryptBytes(Context context, byte[] encryptedData) throws Exception
    {
        Cipher c;
        JioLog.v(TAG, "decrypt");
        if (secretKey == null)
            secretKey = loadSecretKey(context);
        IvParameterSpec iv = createIvParameterSpec();
        if (!keyFromKeyStore)
            c = Cipher.getInstance(cipherTransformationPkcs5);
        else
            c = Cipher.getInstance(cipherTransformationPkcs7);

        c.init(Cipher.DECRYPT_MODE, secretKey, iv);
        return c.doFinal(encryptedData);
    }

    /**
     * Reads four bytes from index onward, most significant first, e.g. {0x00,0x00,0x01,0x02} at
     * index 0 gives 258; the & 0xFF keeps byte 0xFF as 255 instead of -1, a first byte of 0x80 or
     * more gives a negative int, and index+3 must lie inside the array.
     */
    public static int byteArrayToInt(byte[] bytes, int index)
    {
        final int intLength = 4; /* max 32 bit */
        int value = 0;
        for (int i = 0; i < intLength; i++)
        {
            value += (bytes[i + index] & 0x000000FF) << ((intLength - 1 - i) * 8);
        }
        return value;
    }

    /**
     * Deletes the key store alias and clears keyFromKeyStore so the next generateKeyIfRequired
     * looks up the entry again and generates a new one; on KeyStoreException the trace is printed
     * and the flag is left as it was.
     */
    public static void clearKeyFromKeyStore()
    {
        KeyStore keyStore = null;
        try
        {
            JioLog.v(TAG, "clearKeyFromKeyStore");
            keyStore = getKeyStore();
            keyStore.deleteEntry("secretKey");
            keyFromKeyStore = false;
        } catch (KeyStoreException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Base64-decodes, decrypts, then builds the String with the platform default charset; null
     * input returns null without touching the key.
     */
    public static String decryptString(Context context, String encryptedString) throws Exception
    {
        if (encryptedString != null)
        {
            byte[] decryptedValueInBytes = decryptBytes(context, Base64.decode(encryptedString));
            return new String(decryptedValueInBytes);
        }
        return null;
    }

    /**
     * Only for IDs longer than 18 characters, else null; passes the tail starting at index 15 and
     * then the first 15 characters to ComposeHelpers.concat, e.g. a 20-character ID gives tail
     * "PQRST" for "ABCDEFGHIJKLMNOPQRST".
     */
    public static String decryptUserIDLocally(String userID)
    {
        String decrypted = null;
        if (userID != null && userID.length() > 18)
        {
            String subID = userID.substring(15, userID.length());
            String token = userID.substring(0, 15);
            decrypted = ComposeHelpers.concat(subID, token);
        }
        return decrypted;
    }

    /**
     * Converts with the platform default charset before encrypting and Base64-encodes the result;
     * null input returns null.
     */
    public static String encryptString(Context context, String plainText)
            throws Exception
    {
        String encrypted = null;
        if (plainText != null)
        {
            byte[] encryptedValueInBytes = encryptBytes(context, plainText.getBytes());
            encrypted = Base64.encodeBytes(encryptedValueInBytes);
        }
        return encrypted;
    }

    /**
     * Needs more than 18 characters, else null; splits at index 17 and passes the tail first, then
     * the 17-character head, to ComposeHelpers.concat.
     */
    public static String encryptUserIDLocally(String userID)
    {
        String encrypted = null;
        if (userID != null && userID.length() > 18)
        {
            int userIdLeng = userID.length();
            String token = userID.substring(0, 17);
            String subID = userID.substring(17, userIdLeng);
            encrypted = ComposeHelpers.concat(subID, token);
        }

        return encrypted;
    }

    /**
     * Returns true only when a new key store key was generated in this call, which happens only on
     * API 23+ when keyFromKeyStore is false and no "secretKey" entry exists.
     */
    public static boolean generateKeyIfRequired()
    {
        boolean keyGenerated = false;
        // The version check comes first so the short-circuit keeps older devices from ever
        // touching the key store.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !keyFromKeyStore && getKeyStoreSecretKey() == null)
        {
            keyGenerated = generateSecretKey();
        }
        JioLog.v(TAG, "generateKeyIfRequired " + keyGenerated);
        return keyGenerated;

    }

    /**
     * Returns false when the preferences object is null or the key was never written.
     */
    public static synchronized boolean getBoolean(Context context, String key)
    {
        boolean result = false;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null)
        {
            result = preferences.getBoolean(key, false);
        }
        return result;
    }

    /**
     * apply() writes to disk in the background, but the in-memory value is visible to getBoolean
     * at once.
     */
    public static synchronized void putBoolean(Context context, String key, boolean value)
    {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null)
        {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * The seed text goes through padKeyTo16, whose Base64 output is ASCII, so getBytes yields 16
     * bytes and an AES-128 key.
     */
    private static SecretKey createLegacySecretKey()
    {
        JioLog.v(TAG, "getSecretKeyBelowAndroid_M");
        String seed = "$123" + keySeed + "PWD_ENC";
        seed = padKeyTo16(seed);
        return new SecretKeySpec(seed.getBytes(), "AES");
    }

    /**
     * Base64-encodes the seed, then pads with '0' or truncates to exactly 16 characters, e.g. an
     * 8-character encoding gains eight zeros and a 24-character one keeps its first 16.
     */
    private static String padKeyTo16(String seed)
    {
        seed = Base64.encodeBytes(seed.getBytes());
        StringBuilder seedBuilder = new StringBuilder(seed);
        String seedKey;
        if (seedBuilder.length() < 16)
        {
            while (seedBuilder.length() < 16)
            {
                seedBuilder.append("0");
            }
            seedKey = seedBuilder.toString();
        } else
        {
            seedKey = seedBuilder.substring(0, 16);
        }
        return seedKey;
    }

    /**
     * AndroidKeyStore needs load(null) before entries can be read or deleted; each failure is only
     * printed.
     */
    private static KeyStore getKeyStore()
    {
        if (keyStore == null)
        {
            try
            {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                JioLog.v(TAG, "getKeyStore");
            } catch (KeyStoreException e)
            {
                e.printStackTrace();
            }

            try
            {
                keyStore.load(null);
            } catch (CertificateException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e)
            {
                e.printStackTrace();
            }
        }
        return keyStore;
    }

    /**
     * Using the AndroidKeyStore provider makes generateKey store the new key inside the key store,
     * so the returned object is only checked for null.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean generateSecretKey()
    {

        JioLog.v(TAG, "generateSecretKey");
        KeyGenerator keyGenerator = null;
        try
        {
            keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        } catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        } catch (NoSuchProviderException e)
        {
            e.printStackTrace();
        }

        try
        {
            // The key is kept under the alias getKeyStoreSecretKey reads; the cipher passes its own
            // IV, so randomized encryption is not required of the key.
            keyGenerator.init(new KeyGenParameterSpec.Builder("secretKey", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes("CBC")
                    .setEncryptionPaddings("PKCS7Padding")
                    .setRandomizedEncryptionRequired(false)
                    .build());
        } catch (InvalidAlgorithmParameterException e)
        {
            e.printStackTrace();
        }
        SecretKey key = keyGenerator.generateKey();
        return key != null;
    }

    /**
     * Decision: API 23+ with the flag set returns the key store key if present (setting
     * keyFromKeyStore) or else the local key; otherwise the local key. The static secretKey is
     * assigned here as well as returned.
     */
    private static SecretKey loadSecretKey(Context context)
    {
        boolean isEncryptAndDecryptKeySame = getBoolean(context, IS_ENCRYPT_DECRYPT_KEY_SAME);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isEncryptAndDecryptKeySame)
        {
            secretKey = getKeyStoreSecretKey();
            if (secretKey == null)
            {
                secretKey = createLegacySecretKey();
            } else
            {
                keyFromKeyStore = true;
            }
        } else
        {
            secretKey = createLegacySecretKey();
        }

        return secretKey;
    }

    /**
     * Returns null when the alias has no entry or any listed exception occurs, each of which is
     * only printed.
     */
    private static SecretKey getKeyStoreSecretKey()
    {
        SecretKey key = null;
        try
        {
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry)
                    getKeyStore().getEntry("secretKey", null);
            if (secretKeyEntry != null)
            {
                key = secretKeyEntry.getSecretKey();
            }
        } catch (KeyStoreException e)
        {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        } catch (UnrecoverableEntryException e)
        {
            e.printStackTrace();
        }
        JioLog.v(TAG, "getSecretKeyAboveAndroid_M + (key == null)" + (key == null));
        return key;
    }


    /**
     * Uses the same derivation as the local key, so the IV is the same on every call; its 16 bytes
     * match the AES block size that CBC requires.
     */
    private static IvParameterSpec createIvParameterSpec()
    {
        String seed = "$123" + keySeed + "PWD_ENC";
        seed = padKeyTo16(seed);
        return new IvParameterSpec(seed.getBytes());
    }

    /**
     * MODE_PRIVATE keeps the file to this app; context must be non-null.
     */
    private static SharedPreferences getPreferences(Context context)
    {
        return context.getSharedPreferences(PREFS_STORAGE, Context.MODE_PRIVATE);
    }
}
