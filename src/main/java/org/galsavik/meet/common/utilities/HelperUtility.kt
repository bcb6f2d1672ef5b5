package org.galsavik.meet.common.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import android.text.Html
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.Cipher
import coil.Coil
import coil.ImageLoader

import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import okhttp3.internal.and
import org.galsavik.meet.analytics.utils.AnalyticsEventUtility
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.isNotValidOrEmpty
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.isValidEmailId
import org.galsavik.meet.common.extensions.isValidPhoneNumber
import org.galsavik.meet.contacts.model.RecentCallHistoryInfo
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.MeetingQueryParams
import org.galsavik.meet.search.models.Contact
import org.galsavik.meet.webinar.util.WebinarHelper
import coil.request.ImageRequest


/**
 * This class is used to help in other classes to make the code optimised and manageable
 */
object HelperUtility {
    private const val DEFAULT_USER_NAME = "Default User"

    private const val CONSECUTIVE_WHITESPACE_REGEX = "\\s+"
    private const val TAG = "HelperUtility"
    private const val OVAL_TEXT_CORNER_RADIUS_20 = 20
    private const val RATIO_4_3_VALUE = 4.0 / 3.0
    private const val RATIO_16_9_VALUE = 16.0 / 9.0

    private var deleteDialogChat: AlertDialog? = null

    @JvmStatic
    fun aspectRatio(width: Int, height: Int): Int {
        // Uses long side over short side, so portrait and landscape sizes give the same result.
        // For example, 1920x1080 is about 1.78, which gives 16:9, and 1280x960 is 1.33, which
        // gives 4:3.
        val aspectRatio = Math.max(width, height).toDouble() / Math
            .min(width, height).toDouble()
        val diffRatio4_3 = abs(aspectRatio - RATIO_4_3_VALUE)
        val diffRatio16_9 = abs(aspectRatio - RATIO_16_9_VALUE)
        // A tie between the two distances resolves to 4:3. A zero dimension makes the ratio
        // infinite or NaN, and both of those fall to 16:9.
        return if (diffRatio4_3 <= diffRatio16_9) {
            AspectRatio.RATIO_4_3 // 4:3
        } else {
            AspectRatio.RATIO_16_9 // 16:9
        }
    }

    private fun bytesToHex(hash: ByteArray): String {
        val hexString = StringBuilder()
        for (i in hash.indices) {
            val hex = Integer.toHexString(0xff and hash[i].toInt())
            // Pads single-digit bytes so each byte is exactly two characters, e.g. 0x0A becomes
            // "0a".
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }
        return hexString.toString()
    }

    /**
     * This function will check whether there is string span and is valid or not
     * @param string : Input String
     * @param startIndex : Start Index
     * @param endIndex : End Index
     */
    @JvmStatic
    fun checkForValidSpanRange(
        string: String?, startIndex: Int, endIndex: Int,
    ): Boolean {
        if (string == null) {
            return false
        }
        val length = string.length
        // The end index must be strictly less than the length, so the range is inclusive. For
        // example, for "abc", (0, 2) is valid and (0, 3) is not.
        return (endIndex >= startIndex && startIndex < length && endIndex < length && startIndex >= 0 && endIndex >= 0)
    }

    /**
     * @return : String ICS file download url
     */
    @JvmStatic
    fun createIcsUrl(meetingId: String, pin: String): String {
        // The meeting id and pin are inserted as given, without URL encoding.
        return (StringConstants.NETWORK_BASE_URL + "/downloadICSFile?lorlaniaId=" + meetingId + "&roomPIN="
                + pin)
    }

    /**
     * This function helps to decrypt with the public key
     * @param publicKeyStringBase64 : Public key string
     * @param encryptedData : String data which needs to be decrypted
     */
    @JvmStatic
    @Throws(Exception::class)
    fun decryptWithPublicKey(publicKeyStringBase64: String?, encryptedData: String?): String {
        val keyFactory = KeyFactory.getInstance("RSA")
        // The key is Base64 of an X.509 SubjectPublicKeyInfo encoding. Malformed Base64 or a
        // malformed key throws to the caller.
        val publicKeyBytes = Base64.decode(publicKeyStringBase64, Base64.DEFAULT)
        val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(publicKeyBytes))
        // PKCS#1 v1.5 with a public key in decrypt mode reverses data that was encrypted with the
        // matching private key.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, publicKey)
        val encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT)
        val decryptedBytes = cipher.doFinal(encryptedBytes)
        return String(decryptedBytes, Charsets.UTF_8)
    }

    private fun getCharAsciiSum(name: String): Int {
        var sum = 0

        name.forEach { c ->
            sum += c.toString().first().code
        }

        return sum
    }

    /**
     * This function will return the list of cloud tenant domains, which is always empty
     * @param preferenceManager : SharedPreferences Manager
     */
    @JvmStatic
    fun getCloudDomainTenantList(preferenceManager: SharedPreferencesManager?): ArrayList<String> {

        return arrayListOf()
    }

    /**
     * this function will return the Android Id
     * @param context : Context
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context?): String {
        var androidId = ""
        // Returns "" when there is no context or content resolver.
        if (context != null && context.contentResolver != null) {
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        return androidId
    }

    /**
     * This function will return device name
     */
    @JvmStatic
    fun getDeviceName(): String {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    /**
     * This function will return the email domain out of email provided
     * @param email : String
     */
    @JvmStatic
    fun getEmailDomain(email: String): String {
        return if (email.isNotEmpty()) {
            if (email.isValidEmailId()) {
                // Returns everything after the first '@'. Input that fails the email check gives
                // "".
                email.substring(email.indexOf('@') + 1)
            } else {
                ""
            }
        } else {
            ""
        }
    }

    private fun getEmoteFreeInitial(initialsInput: String): String {
        if (initialsInput.isEmpty()) return ""
        val sb = StringBuilder()
        val firstChar = initialsInput[0]
        // When the first UTF-16 unit is a high surrogate (for example the start of an emoji), no
        // initial is taken. Other first characters are kept as they are.
        if (!firstChar.isHighSurrogate()) {
            sb.append(firstChar)
        }
        return sb.toString()
    }

    @JvmStatic
    fun getFinalContentShareUrl(displayName: String? ,roomKey: String? , roomUrl: String?): String{
        // Null arguments are concatenated as the text "null".
        return "https://contentshare.example?displayName="+Uri.encode(displayName)+"&roomKey="+Uri.encode(roomKey)+"&roomUrl="+Uri.encode(roomUrl)

    }
    /**
     * This function will return the first and last name of user
     * @param fullName : String
     */
    @JvmStatic
    fun getFirstLastCharName(fullName: String): String {
        var initial = ""
        try {
            val pattern = Pattern.compile(CONSECUTIVE_WHITESPACE_REGEX)
            val matcher = pattern.matcher(fullName)
            val list: Collection<String>
            // The name is split by hand on runs of whitespace. Leading whitespace therefore yields
            // an empty first part, and a trailing run yields an empty last part. Both are skipped
            // by the checks below.
            if (!matcher.find()) {
                list = listOf(fullName)
            } else {
                val parts = ArrayList<String>(10)
                var cursor = 0
                do {
                    parts.add(fullName.subSequence(cursor, matcher.start()).toString())
                    cursor = matcher.end()
                } while (matcher.find())
                parts.add(fullName.subSequence(cursor, fullName.length).toString())
                list = parts
            }
            val nameParts = list.toTypedArray()
            // initials for first name
            if (nameParts.isNotEmpty() && !"".equals(nameParts[0], ignoreCase = true)) {
                initial += getEmoteFreeInitial(nameParts[0])
            }
            // initials for last name or second name
            if (nameParts.size > 1 && !"".equals(nameParts[1], ignoreCase = true)) {
                val openBracket = "("
                val firstInitial = nameParts[1].substring(0, 1)
                // A second part starting with "(" adds nothing, so "Alex (Guest)" gives just "A".
                if (openBracket == firstInitial) {
                    initial += ""
                } else {
                    // A lone "-" or "+" between words is passed over. For example, "Alex - Ray"
                    // gives "AR".
                    if ((firstInitial == "-" || firstInitial == "+") && nameParts.size > 2) {
                        initial += getEmoteFreeInitial(nameParts[2])
                    } else {
                        initial += getEmoteFreeInitial(nameParts[1])
                    }
                }
            }
        } catch (exc_name_initial: Exception) {
            Logger.error(TAG, exc_name_initial.message, exc_name_initial)
        }
        return initial.uppercase(Locale.getDefault())
    }

    /**
     * This function will return the local sync contact first, last names and username by default
     * @param firstName : String ( Passed)
     * @param lastName : String ( Passed)
     * @param mContext : Context
     */
    @JvmStatic
    fun getFullNameOfLocalSyncContact(firstName: String?, lastName: String?, mContext: Context?): String {
        // Falls back to the localized default name, and to the constant only when no context is
        // given. A single present part is returned without extra spaces.
        return if ((firstName == null || firstName.isEmpty()) && (lastName == null || lastName.isEmpty())) {
            mContext?.getString(R.string.default_user_name) ?: DEFAULT_USER_NAME
        } else if ((firstName == null || firstName.isEmpty()) && !(lastName == null || lastName.isEmpty())) {
            lastName
        } else if (!(firstName == null || firstName.isEmpty()) && (lastName == null || lastName.isEmpty())) {
            firstName
        } else {
            "$firstName $lastName"
        }
    }

    @JvmStatic
    fun getHashedDeviceId(deviceId: String): String {
        return getHashedString(deviceId)
    }

    /**
     * This function will return hashed string of the string that is passed
     * @param input :  String
     */
    @JvmStatic
    fun getHashedString(input: String): String {
        if (input.isEmpty()) {
            return ""
        }
        var hash = ""
        try {
            // SHA-256 over the UTF-8 bytes of the input with nothing added, so equal inputs always
            // give the same 64-character lowercase hex string.
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val salt: ByteArray = input.toByteArray()
            val bytes = messageDigest.digest(salt)
            hash = bytesToHex(bytes)
        } catch (e: NoSuchAlgorithmException) {
            Logger.error(TAG, e.message, e)
        }
        return hash
    }

    /**
     * This function will separate string with blank space and returns the formatted string
     * @param original :String
     * @param delimiter : Char
     */
    @JvmStatic
    fun getSeparatedStringWithBlank(original: String, delimiter: Char): String {
        if (original.isEmpty()) {
            return ""
        }
        // All plain spaces are removed first, so the grouping counts only the remaining
        // characters.
        val pattern = Pattern.compile(" ")
        val matcherOperation = pattern.matcher(original)

        val inputOneWord = matcherOperation.replaceAll("")
        val format = StringBuilder(inputOneWord)
        val loopCount = inputOneWord.length / 3
        for (i in 0 until loopCount) {
            // The loop inserts the delimiter after every third character of the space-free text,
            // but only while more than three characters remain after that point. For example,
            // "1234567890" with '-' becomes "123-456-7890". The index grows by one per pass
            // because each earlier insertion has shifted the text right.
            val index = (i + 1) * 3 + i
            if (index >= format.length) break
            val remainingInString = format.substring(index)
            if (remainingInString.length > 3) {
                format.insert(index, delimiter)
            }
        }
        return format.toString()
    }

    /**
     * This function will check for network connectivity
     * @param context : Context
     */
    @JvmStatic
    fun internetCheck(context: Context?): Boolean {
        return NetworkConnectivity.isConnectedToNetWork(context)
    }

    /**
     * This function will return the status of call that has been running is active or not
     */
    @JvmStatic
    fun isCallActive(context: Context): Boolean {
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only MODE_IN_CALL counts; other audio modes return false.
        return manager.mode == AudioManager.MODE_IN_CALL
    }

    /**
     * This function will return true if the device brand or build fingerprint matches the expected phone model
     */
    @JvmStatic
    fun isJioPhoneNextDevice(): Boolean {
        return Build.BRAND == "Jio" ||
                Build.FINGERPRINT.contains("JioPhoneNext", false)
    }

    private fun isValidRange(startIP: String?, endIP: String?, ipToCheck: String?): Boolean {
        try {
            // InetAddress.getByName accepts literal addresses and host names. A host name can
            // trigger a DNS lookup, and a failed lookup makes the check return false.
            val startAddress: InetAddress = InetAddress.getByName(startIP)
            val startLong: Long = ipToLong(startAddress)
            val endAddress: InetAddress = InetAddress.getByName(endIP)
            val endLong: Long = ipToLong(endAddress)
            val ipToTestAddress: InetAddress = InetAddress.getByName(ipToCheck)
            val ipToTestLong: Long = ipToLong(ipToTestAddress)
            // The range is inclusive at both ends, and it assumes start is not greater than end.
            return ipToTestLong in startLong..endLong
        } catch (e: UnknownHostException) {
            Logger.error(TAG, e.message, e)
        }
        return false
    }

    /**
     * This function will save cloud domain base url to local preference
     * @param pre : SharedPreferences Manager
     */
    @JvmStatic
    fun setCloudBaseConfig(pre: SharedPreferencesManager) {
        // An empty or invalid cloud link falls back to the default base URL.
        if (pre.getCloudBaseUrlLink.isValidAndNotEmpty()) {
            pre.setBaseUrlLink(pre.getCloudBaseUrlLink)
        } else {
            NetworkBaseUrl.setDefaultBaseUrl(pre)
        }
    }


    /**
     * This function will save the base url to local preference
     * @param pre : SharedPreferences Manager
     */
    @JvmStatic
    fun setRilBaseConfig(pre: SharedPreferencesManager) {
        // The corporate link is copied even when empty. Only a non-empty link becomes the active
        // base URL; otherwise the default is restored.
        pre.setCorpBaseUrlLink(pre.getCorpBaseLink)
        if (pre.getCorpBaseLink.isValidAndNotEmpty()) {
            pre.setBaseUrlLink(pre.getCorpBaseLink)
        } else {
            NetworkBaseUrl.setDefaultBaseUrl(pre)
        }
    }

    fun addDividerLine(context: Context?, mGenericRecyclerView: RecyclerView) {
        val mDividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable: Drawable = ContextCompat.getDrawable(context!!, R.drawable.custom_list_divider)!!
        mDividerItemDecoration.setDrawable(drawable)
        mGenericRecyclerView.addItemDecoration(mDividerItemDecoration)
    }

    /**
     * This function will check whether given file is gif or not
     * @param url : String
     */
    fun checkIfGif(url: String): Boolean {
        val extension = extension(url)
        // The extension is whatever follows the last '.', compared ignoring case, so a query
        // string after ".gif" is not recognized.
        return extension.equals("gif", true)
    }

    /**
     * This function will return the initials of contact name
     * @param context : Context
     * @param contactName : String
     */
    fun contactNameInitials(contactName : String, context: Context):String {
        var updatedContactName = contactName
        if (updatedContactName.isEmpty()) {
            updatedContactName = context.getString(R.string.default_user_name)
        } else if (updatedContactName.startsWith("0")){
            updatedContactName = updatedContactName.substring(1)
        } else if (updatedContactName.startsWith("+91 ")) {
            updatedContactName = updatedContactName.substring(4)
        }else if (updatedContactName.startsWith("+91")){
            updatedContactName = updatedContactName.substring(3)
        }

        return getFirstLastCharName(updatedContactName).uppercase(Locale.ROOT)
    }

    /**
     * This function will check for the element that has been passed in the list
     * @param list : MutableList<String>
     * @param element : String?
     */
    fun containsIgnoreCase(list: MutableList<String>, element: String?): Boolean {
        // A null or empty element never matches, even if the list contains "".
        if (element.isValidAndNotEmpty()) {
            return list.any { it.equals(element, ignoreCase = true) }
        }
        else {
            return false
        }
    }

    /**
     * This function will return the application name
     * @param context : Context
     * @param appName : String
     */
    fun convertAppName(context: Context, appName: String): String {
        // Matching uses the lowercased label. Unknown names are returned unchanged, so the
        // original casing is kept.
        when (appName.lowercase()) {
            "calendar" -> return context.getString(R.string.local_calendar)
            "chat" -> return context.getString(R.string.chat)
            "gmail" -> return context.getString(R.string.gmail)
            "linkedin" -> return context.getString(R.string.linkedIn)
            "yahoo" -> return context.getString(R.string.yahoo)
            "share in a post" -> return context.getString(R.string.share_in_a_post)
            "news feed" -> return context.getString(R.string.news_feed)
            "messaging" -> return context.getString(R.string.messages)
            "messages" -> return context.getString(R.string.messages)
            "skype" -> return context.getString(R.string.skype)
            "outlook" -> return context.getString(R.string.outlook)
            "nearby share" -> return context.getString(R.string.nearby_share)
            "hangouts" -> return context.getString(R.string.hangouts)
            "private message" -> return context.getString(R.string.private_message)
            "slack" -> return context.getString(R.string.slack)
            "facebook" -> return context.getString(R.string.facebook)
            "whatsapp" -> return context.getString(R.string.whatsapp)
            "your groups" -> return context.getString(R.string.your_groups)
            "chats" -> return context.getString(R.string.chat)

        }
        return appName
    }

    /**
     * This function will copy text to clipboard successfully
     * @param context : Context
     * @param contentString : String
     */
    fun copyTextToClipBoard(context: Context, contentString: String?) {
        copyTextToClipboardOnly(context, contentString)
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        CustomView.showToastAtPosition(layoutInflater, context, context.getString(R.string.copy_message), Gravity.BOTTOM, false, ContextCompat.getColor(context,R.color.positive_green))
    }

    fun copyTextToClipBoardMeetingWIthPin(
        context: Context, clipboardText: String?, passCode: String?,
        clipboardUrl: String?,
    ) {
        val text: String = if (passCode.isValidAndNotEmpty()) {
            context.getString(R.string.share_body_with_pin, clipboardText, clipboardUrl, passCode)
        } else {
            context.getString(R.string.share_body, clipboardText, clipboardUrl)
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    fun copyTextToClipboardOnly(context: Context, contentString: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", contentString)
        clipboard.setPrimaryClip(clip)
    }

    fun createImageFile(context: Context): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // The same fixed file name is returned on every call. An existing file is reused as it is,
        // not emptied.
        val profile_pic = File(dir, "profilepic" + ".png")
        if (!profile_pic.exists()) {
            try {
                profile_pic.createNewFile()
            } catch (e: IOException) {
                Logger.error(TAG, e.message, e)
            }

        }
        return profile_pic
    }

    /**
     * This function will create a dialog for attachment delete option
     * @param context : Context
     * @param msg : String?
     * @param deleteListener : DialogInterface.OnClickListener
     */
    fun deleteAttachChatFile(context: Context, msg: String?, deleteListener: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msg).setPositiveButton(
            context.getString(R.string.delete_file),
            deleteListener
        )
            .setNegativeButton(context.getString(R.string.cancel), null)
        // Only the most recent dialog is kept. A second call replaces the reference, so
        // dismissDeleteDialog closes only the latest one.
        deleteDialogChat = builder.create()
        deleteDialogChat?.show()
    }

    /**
     * This function will close the delete dialog
     */
    fun dismissDeleteDialog() {
        deleteDialogChat?.dismiss()
    }

    /**
     * This function helps to encrypt with the public key
     * @param publicKeyStringBase64 : Public key string
     * @param inputData : String data which needs to be encrypted
     */
    @Throws(Exception::class)
    fun encryptWithPublicKey(publicKeyStringBase64: String?, inputData: String): String {
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKeyBytes = Base64.decode(publicKeyStringBase64, Base64.DEFAULT)
        val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(publicKeyBytes))
        // With PKCS#1 v1.5 padding the input can be at most the key size minus 11 bytes (245 bytes
        // for a 2048-bit key). Longer input makes doFinal throw.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val plaintextBytes = inputData.toByteArray(Charsets.UTF_8)
        val ciphertextBytes = cipher.doFinal(plaintextBytes)
        // Base64.DEFAULT wraps lines and appends a newline, so the result may contain line breaks.
        return Base64.encodeToString(ciphertextBytes, Base64.DEFAULT)
    }

    /**
     * This function will return extension of the file
     * @param path : String
     */
    fun extension(path: String): String {
        // For example, "a.tar.gz" gives "gz", and a path with no '.' gives "".
        return path.substringAfterLast('.', "")
    }

    /**
     * This function will return Meeting Query Parameters
     * @param url : String
     */
    fun extractMeetingQueryParams(url: String?): MeetingQueryParams {
        val meetingQueryParams = MeetingQueryParams()
        try {
            if (url.isValidAndNotEmpty()) {

                // Html.fromHtml turns entities such as "&amp;" back into '&' so the query
                // parameters split correctly. Missing parameters stay null.
                val uri = Uri.parse(Html.fromHtml(url).toString())

                meetingQueryParams.meetingId = uri.getQueryParameter("meetingId")
                meetingQueryParams.hash = uri.getQueryParameter("hash")
                meetingQueryParams.password = uri.getQueryParameter("pwd")

            }
        } catch (e: Exception) {
            Logger.error(TAG, e.message, e)
        }


        return meetingQueryParams

    }


    /**
     * This function will return list of cloud domains
     * @param pre : SharedPreferences Manager
     */
    fun getAppConfigEmailDomainList(pre: SharedPreferencesManager): ArrayList<String> {
        val rilEmails = pre.getRILEmailList
        val mRILEmailArrayList = ArrayList<String>()
        // Returns a new list, so callers can change it without touching the stored preference
        // value.
        if (rilEmails != null && rilEmails.size > 0) {
            mRILEmailArrayList.addAll(rilEmails)
        }
        return mRILEmailArrayList
    }

    /**
     * This function will return dialog to ask with confirmation
     * @param activity : AppCompatActivity
     * @param msg : String
     * @param listener: DialogInterface.OnClickListener
     */
    fun getDialogOKCancel(
        activity: AppCompatActivity, msg: String?,
        listener: DialogInterface.OnClickListener?,
    ): AlertDialog {
        return AlertDialog.Builder(activity)
            .setMessage(msg)
            .setPositiveButton(activity.getString(R.string.ok), listener)
            .setNegativeButton(activity.getString(R.string.cancel), null)
            .create()
    }

    /**
     * This function will return true if the domain of the emailID is in the domain list
     * @param domainList : Set<String>?
     * @param emailId: String?
     */
    fun getDomain(domainList: Set<String>?, emailId: String?): Boolean {
        val mailDomainLists: MutableList<String> = ArrayList()
        var domain = ""
        if (emailId != null)
            // Everything after the first '@' is compared. Without an '@' the whole string is
            // compared, and a null email compares as "". Matching is exact and case-sensitive.
            domain = emailId.substring(emailId.indexOf('@') + 1)
        if (null != domainList && domainList.isNotEmpty()) {
            mailDomainLists.addAll(domainList)
        }
        return mailDomainLists.contains(domain)
    }

    /**
     * This function will return human-readable byte size
     * @param bytes : Long
     */
    fun getHumanReadableByteSize(bytes: Long): String {
        // Values under 1024, including negative ones, are printed as plain bytes with no decimal
        // part.
        if (bytes < 1024) return "$bytes B"
        // This is the floor of log base 1024 of the size, which picks the unit. For example, 1536
        // bytes gives exp 1 and "1.5 KB". Long.MAX_VALUE gives exp 6, which is the last entry,
        // "EB".
        val exp = (ln(bytes.toDouble()) / ln(2.toDouble()) / (ln(1024.toDouble()) / ln(2.toDouble()))).toInt()
        val list = listOf("KB", "MB", "GB", "TB", "PB", "EB")
        val value = list[exp - 1]
        val result = bytes / 1024.0.pow(exp.toDouble())
        // One decimal place, using the device locale, so the decimal separator can be a comma.
        return result.let { String.format(Locale.getDefault(), "%.1f", it) } + " " + value
    }

    /**
     * This function will return text background color
     * @param context : Context
     * @param displayText: String
     */
    fun getInitialsTextBackgroundColor(context: Context, displayText: String): Int {
        // The palette index is the sum of UTF-16 char codes of the trimmed, uppercased text modulo
        // the palette size. For example, "AB" sums to 131, so the same name always gets the same
        // color.
        val absCharCode = getCharAsciiSum(displayText.trim().uppercase())
        val colorAvatar = context.resources.getIntArray(R.array.gallery_tiles_bg)
        val colorAvatarSize = colorAvatar.size
        return colorAvatar[absCharCode % colorAvatarSize]
    }

    /**
     * This function will return initial text color
     * @param hexColor : String
     */
    fun getInitialsTextColor(hexColor: String): Int {
        // Expects the six-digit "#RRGGBB" form. Adding "69" after '#' makes it an "#AARRGGBB"
        // color with alpha 0x69.
        return Color.parseColor(hexColor.replace("#", "#69"))
    }

    /**
     * This function will return share invitation
     */
    fun getInvitationBody(context: Context, clipboardText: String?, clipboardUrl: String?, passCode: String?): String {
        // The PIN variant is used only when a valid, non-empty passcode is given.
        return if (passCode.isNotValidOrEmpty()) {
            context.getString(R.string.share_body, clipboardText, clipboardUrl)
        } else {
            context.getString(R.string.share_body_with_pin, clipboardText, clipboardUrl, passCode)
        }
    }

    /**
     * This function will return true if provided address is present in the provided ranges
     * @param startEndIPPairList : List<List<String>>?
     * @param ipAddress: String?
     */
    fun getIpValid(startEndIPPairList: List<List<String>>?, ipAddress: String?): Boolean {
        if (startEndIPPairList != null && startEndIPPairList.isNotEmpty()) {
            for (i in startEndIPPairList.indices) {
                val row = startEndIPPairList[i]
                // Iterate over pairs of start and end IPs in the row
                var j = 0
                // Each row is a flat list of start/end pairs: [start1, end1, start2, end2, ...]. A
                // trailing unpaired element is ignored. The first matching pair returns true.
                while (j < row.size - 1) {
                    val startIP = row[j]
                    val endIP = row[j + 1]
                    if (isValidRange(startIP, endIP, ipAddress)) {
                        return true
                    }
                    j += 2
                }
            }
        }
        return false
    }

    /**
     * This function will return name of user if login not done
     * @param pref : SharedPreferences Manager
     * @param name: String?
     */
    fun getJoinMeetingPageUserName(pref: SharedPreferencesManager, name: String?): String {
        // A name stored from the join page always takes precedence over the passed name. A null
        // passed name becomes "".
        if (pref.getJoinMeetingPageUserName.isValidAndNotEmpty()) {
            return pref.getJoinMeetingPageUserName!!
        }

        return name.orEmpty()
    }

    /**
     * This function will turn the screen on and dismiss the keyguard
     * @param context : AppCompatActivity
     */
    @SuppressLint("MissingPermission")
    fun getLockScreenON(context: AppCompatActivity) {

        context.window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )

        val keyguardManager = context.applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The keyguard is disabled only if it is currently showing restricted input.
        val keyguardLock = keyguardManager.inKeyguardRestrictedInputMode()
        val keyguard = keyguardManager.newKeyguardLock("OnCallActivityNew")
        if (keyguardLock) {
            keyguard.disableKeyguard()
            // The lock screen comes back once the screen that took it off is destroyed.
            context.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) keyguard.reenableKeyguard() })
        }
        val powerManager = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl = powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK, "My Tag"
        )
        // The timed acquire makes the wake lock release itself after ten minutes even if it is
        // never released explicitly.
        wl.acquire(10 * 60 * 1000L /*10 minutes*/)

        context.window.setFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
    }

    /**
     * This function will return dialog height
     * @param activity : Activity
     */
    fun getMoreDialogHeight(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        return if (display.height < display.width) 300 else Int.MIN_VALUE
    }

    /**
     * This function will return user name
     * @param name: String
     * @param sharedPreferencesManager: SharedPreferences Manager
     */
    fun getNameIfEmpty(name: String, sharedPreferencesManager: SharedPreferencesManager): String {
        return if (name.isEmpty()) {
            sharedPreferencesManager.getName + " " + sharedPreferencesManager.getLastName
        } else {
            name
        }
    }

    /**
     * This function will return profile pic url of user
     * @param context : Context
     * @param userId: String
     * @param sharedPreferencesManager: SharedPreferences Manager
     */
    fun getProfilePicOfUser(context: Context?, userId: String, sharedPreferencesManager: SharedPreferencesManager): String {
        val baseUrl = NetworkBaseUrl.getBaseUrl(sharedPreferencesManager)
        return (baseUrl + "/api/profilepic/" + userId)
    }

    fun getScreenWidthInDp(context: Context, relativePercentage: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        val widthInPixels = displayMetrics.widthPixels
        return (widthInPixels * relativePercentage).toInt()
    }

    /**
     * This function will return the recent calls without duplicates, individual calls first and then group calls
     * @param calls : List<RecentCallHistoryInfo>
     */
    fun getUniqueRecentCallsFrom(calls: List<RecentCallHistoryInfo>): List<RecentCallHistoryInfo> {
        val listOfShowContacts = ArrayList<RecentCallHistoryInfo>()

        val individualContacts = arrayListOf<RecentCallHistoryInfo>()

        calls.forEach {
            if (it.groupId == "0") {
                individualContacts.add(it)
            }
        }

            // Individual calls (groupId "0") are deduplicated on the pair of members and status.
            // The first occurrence in input order is kept.
            val uniqueCallsByParticipant = HashSet<Pair<*, *>>()
            val result = ArrayList<RecentCallHistoryInfo>()
            individualContacts.forEach {
            val participant = it.members
            val callType = it.status

            val profileData = Pair(participant, callType)

            if (uniqueCallsByParticipant.add(profileData)) {
                result.add(it)
            }
        }
            // Each block is appended in reverse of input order, and individual calls always come
            // before group calls.
            listOfShowContacts.addAll(result.reversed())


        val groupContacts = arrayListOf<RecentCallHistoryInfo>()
        calls.forEach {
            if (it.groupId != "0") {
                groupContacts.add(it)
            }
        }

            val uniqueCallsByGroupId = HashSet<String?>()
            val groupResult = ArrayList<RecentCallHistoryInfo>()

            groupContacts.forEach {
                val groupId = it.groupId
                // Group calls are deduplicated on groupId alone. The first occurrence is kept.
                if (uniqueCallsByGroupId.add(groupId)) {
                    groupResult.add(it)
                }
            }

            listOfShowContacts.addAll(groupResult.reversed())

        return listOfShowContacts
    }

    /**
     * This function will return IP address in LONG format
     */
    fun ipToLong(ip: InetAddress): Long {
        var result: Long = 0
        val octets: ByteArray = ip.address
        for (i in octets.indices) {
            result = result shl 8
            // Masking with 0xFF stops negative bytes (values of 128 and above) from sign-extending
            // into the higher bits.
            result = result or (octets[i] and 0xFF).toLong()
        }
        return result
    }

    fun isAlphaNumeric(input: String?): Boolean {

        input?.let {
            return Pattern.compile(".*[a-zA-Z].*").matcher(input).find()
        }

        return false
    }

    fun <T> isNullOrEmpty(collection: Collection<T>?): Boolean = collection.isNullOrEmpty()

    fun isNumericString(meetingUrl: String): Boolean {
        val pattern = Pattern.compile("\\d+")
        val matcher = pattern.matcher(meetingUrl)
        // The whole string must be digits, so an empty string returns false.
        return matcher.matches()
    }

    /**
     * This function will return true if the contact is the logged in user
     * @param contact : Contact
     * @param sharedPreferencesManager: SharedPreferences Manager
     */
    fun isSelfContact(contact: Contact, sharedPreferencesManager: SharedPreferencesManager): Boolean {
        val isEmailPresentInLoginUser = sharedPreferencesManager.getLoginEmail.isValidAndNotEmpty()
        val isNumberPresentInLoginUser = sharedPreferencesManager.getMobileNumber.isValidAndNotEmpty()

        return when {

            // When both email and phone are stored, matching either one is enough.
            isEmailPresentInLoginUser && isNumberPresentInLoginUser -> {
                return (contact.email == sharedPreferencesManager.getLoginEmail || contact.phoneNo == sharedPreferencesManager.getMobileNumber)
            }

            isEmailPresentInLoginUser && sharedPreferencesManager.getMobileNumber.isNullOrEmpty() -> {
                return contact.email == sharedPreferencesManager.getLoginEmail
            }

            sharedPreferencesManager.getLoginEmail.isNullOrEmpty() && isNumberPresentInLoginUser -> {
                return contact.phoneNo == sharedPreferencesManager.getMobileNumber
            }

            else -> false
        }
    }

    /**
     * This function will return true if query is valid
     * @param query : String?
     * @param contact : Contact
     * @param sharedPreferencesManager: SharedPreferences Manager
     */
    fun isValidQuery(query: String?, contact: Contact, sharedPreferencesManager: SharedPreferencesManager): Boolean {
        // Only queries that look like an email or phone number are valid, and the signed-in user's
        // own contact is always excluded.
        return if (query.isValidEmailId() || query.isValidPhoneNumber()) {
            !isSelfContact(contact, sharedPreferencesManager)
        } else {
            false
        }
    }


    fun setTextInOval(
        context: Context,
        textView: TextView? = null, displayText: String,
    ): IntArray {
        val initialsTextBackgroundColor = getInitialsTextBackgroundColor(context, displayText)
        val shape = GradientDrawable()
        shape.setColor(initialsTextBackgroundColor)
        shape.cornerRadius = OVAL_TEXT_CORNER_RADIUS_20.toFloat()
        shape.shape = GradientDrawable.OVAL
        textView?.background = shape

        // Color.TRANSPARENT is 0, so this always formats to "#000000". After the alpha is added
        // below, the text color becomes "#69000000".
        val initialsTextColor = String.format("#%06X", 0xFFFFFF and Color.TRANSPARENT)
        val intValueInitialsTextColor = getInitialsTextColor(initialsTextColor)

        textView?.setTextColor(intValueInitialsTextColor)


        // Returns [background color, text color] so callers without a TextView can still apply
        // them.
        return intArrayOf(initialsTextBackgroundColor, intValueInitialsTextColor)

    }

    /**
     * This function will open the share chooser with the invitation text
     * @param context : Context
     * @param shareText : String?
     */
    fun shareInvitation(context: Context, shareText: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, null))
    }

    // Builds an image request for the url into the image view and enqueues it on the image loader
    fun loadSVG(url: String,context: Context,featureMedia:ImageView){
        val imageLoader: ImageLoader = Coil.imageLoader(context)

        val requestBuilder = ImageRequest.Builder(featureMedia.context)
        requestBuilder.data(url)
        requestBuilder.target(featureMedia)
        requestBuilder.placeholder(R.drawable.ic_place_holder)
        val request: ImageRequest = requestBuilder.build()
        imageLoader.enqueue(request)
    }
    fun replaceGuestString(name : String?, displayName: String?, context: Context): String{

        if (WebinarHelper.isWebinar()){
            return name ?: ""
        }

    // The guest label is added only when displayName starts with "gu" or "temp" (case-sensitive).
    // Webinars return the name unchanged before this check.
    return if(displayName?.startsWith("gu") == true || displayName?.startsWith("temp") == true ){
        // Drop a trailing bracketed part of the name before adding the guest label
        val nameWithoutGuest = name?.let { Pattern.compile("[(][^()]*[)]$").matcher(it).replaceFirst("") }.orEmpty()
        nameWithoutGuest.trim() + " " + context.getString(R.string.guest_label)
    }
    else
       name.orEmpty()
    }

    fun trackGaEventForScreenShareStart(analyticsEventUtility: AnalyticsEventUtility, isMeetingAnonymous: Boolean){
        val eventName  = "Start screen share"
        analyticsEventUtility.trackEvent(eventName = eventName)
    }
    fun trackGaEventForScreenShareReceived(analyticsEventUtility: AnalyticsEventUtility, isMeetingAnonymous: Boolean){
        val eventName  = "Screen share received"
        analyticsEventUtility.trackEvent(eventName = eventName)
    }

    fun replaceGuestString(name : String, context: Context): String{
       return if (name.contains("(guest)", ignoreCase = true)){
           // Removes every "(guest)" regardless of case, then appends the localized label.
           val editedString = name.replace("(guest)","",ignoreCase = true)
           editedString + " " + context.getString(R.string.guest_label)
        }
        else
            name
    }


    fun showKeyBoard(context: Context?, editText: EditText?) {
        // Does nothing when either argument is null. Flags 0 requests the keyboard with no extra
        // behavior.
        if (context == null || editText == null) return
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)

    }

    fun  unLock(context: AppCompatActivity){
        val pm = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock: PowerManager.WakeLock = pm.newWakeLock(
            PowerManager.FULL_WAKE_LOCK, "My Tag"
        )
        //acquire the WakeLock
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
        context.window.setFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
    }
}
