/*
 * Turns a JSON contact card into a Contact object. parseDataSource parses the text into a JSON
 * array. parseVCard creates a fresh Contact when element 0 is "vcard" and hands each property
 * entry of element 1 to parseProperty, which dispatches on the property name to a per-property
 * method. A property is an array of name, parameter object, value type and value; each method
 * writes into the shared contact field and records the property name through addProperties. After
 * parsing, organization data is merged with the title, a display name is derived if absent, and
 * placeholder initials are filled, in that order.
 */
package com.vallelia.jio.jiosdk.contact.parser;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.EmailData;
import com.vallelia.jio.jiosdk.contact.GeoData;
import com.vallelia.jio.jiosdk.contact.KeyData;
import com.vallelia.jio.jiosdk.contact.OrganizationData;
import com.vallelia.jio.jiosdk.contact.PhoneData;
import com.vallelia.jio.jiosdk.contact.RelationData;
import com.vallelia.jio.jiosdk.contact.SipAddressData;
import com.vallelia.jio.jiosdk.contact.StructuredName;
import com.vallelia.jio.jiosdk.contact.backup.Base64;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JCardParser extends DataSourceParser {
    private static final String TAG = JCardParser.class.getSimpleName();
    /**
     * The Contact being filled. Every parse method writes to it, and parseVCard replaces it with a
     * new object at the start of each card, so in batch mode only the last card remains when
     * parseDataSource returns.
     */
    private Contact contact = null;
    /**
     * Selects how parseCard reads the top-level array (a list of cards, or a single card) and how
     * parsePhoto treats the photo value (base64 bytes, or a URL).
     */
    private boolean batchMode = false;

    /**
     * Maps protocol names from an impp "protocol" parameter to numeric codes; parseImpp keeps any
     * name missing here as a custom protocol string.
     */
    private static final Map<String, Integer> imProtocols = new HashMap<>();
    /**
     * Maps single phone type words to numeric type codes for parsePhone's last-resort lookup;
     * "cell" and "mobile" share code 2. Lookups are case-sensitive, so "Cell" is not found.
     */
    private static final Map<String, Integer> phoneTypes = new HashMap<>();

    static {
        phoneTypes.put("home", 1);
        phoneTypes.put("cell", 2);
        phoneTypes.put("mobile", 2);
        phoneTypes.put("work", 3);
        phoneTypes.put("fax", 13);
        phoneTypes.put("pager", 6);
        phoneTypes.put("car", 9);

        phoneTypes.put("custom", 0);
        phoneTypes.put("callback", 8);
        phoneTypes.put("main", 12);
        phoneTypes.put("companymain", 10);
        phoneTypes.put("mms", 20);
        phoneTypes.put("radio", 14);
        phoneTypes.put("assistant", 19);

        imProtocols.put("custom", -1);
        imProtocols.put("aim", 0);
        imProtocols.put("googletalk", 5);
        imProtocols.put("icq", 6);
        imProtocols.put("jabber", 7);
        imProtocols.put("msn", 1);
        imProtocols.put("netmeeting", 8);
        imProtocols.put("qq", 4);
        imProtocols.put("skype", 3);
        imProtocols.put("yahoo", 2);
    }

    /**
     * Builds the formatted name from the structured name parts when none was given.
     * If that is still empty, falls back to the nickname, the first phone number,
     * the first email or the first company name.
     */
    private void fillFormattedName() {
        // Runs only when no fn property set a name, so a name taken from fn is never overwritten.
        if (TextUtils.isEmpty(contact.getFormattedName())) {
            StructuredName structuredName = contact.getStructuredName();

            String formatted_name = "";

            // Parts are joined with single spaces in the order prefix, first, middle, last: prefix
            // "Dr", first "Ana", last "Ruiz" and suffix "PhD" give "Dr Ana Ruiz, PhD". With no
            // last name, the space after the previous part stays at the end, as in "Ana ".
            if (!structuredName.getPrefix().equalsIgnoreCase("")) {
                formatted_name = structuredName.getPrefix() + " ";
            }
            if (!structuredName.getFirstName().equalsIgnoreCase("")) {
                formatted_name += structuredName.getFirstName() + " ";
            }
            if (!structuredName.getMiddleName().equalsIgnoreCase("")) {
                formatted_name += structuredName.getMiddleName() + " ";
            }
            if (!structuredName.getLastName().equalsIgnoreCase("")) {
                formatted_name += structuredName.getLastName();
            }
            // The suffix follows a comma only when something comes before it; on its own it
            // becomes the whole name.
            if (!structuredName.getSuffix().equalsIgnoreCase("")) {
                if (TextUtils.isEmpty(formatted_name)) {
                    formatted_name = structuredName.getSuffix();
                } else {
                    formatted_name += ", " + structuredName.getSuffix();
                }
            }

            //Now fill in the formatted name
            contact.setFormattedName(formatted_name);

            // Read back after the set, so the emptiness check below sees exactly what was stored.
            String formattedName = contact.getFormattedName();
            String nickName = contact.getNickname();
            List<PhoneData> phone = contact.getPhoneList();
            List<EmailData> emailList = contact.getEmailList();
            List<OrganizationData> organizationData = contact.getOrganizationList();
            // A non-empty name built from the parts ends the method here; the fallbacks below run
            // only when every name part was empty.
            if (!TextUtils.isEmpty(formattedName)) {
                return;
            }
            // A nickname, when present, wins over the other fallbacks. Otherwise the first phone's
            // display number is used, then the first email, then the first company name, and "(No
            // Name)" when none of these has text. fillPlaceHolder checks for that exact "(No
            // Name)" string.
            if (TextUtils.isEmpty(nickName)) {
                if (phone != null && !TextUtils.isEmpty(phone.get(0).getDisplayNumber())) {
                    nickName = phone.get(0).getDisplayNumber();
                } else if (emailList != null && !TextUtils.isEmpty(emailList.get(0).getData())) {
                    nickName = emailList.get(0).getData();
                } else if (organizationData != null && !TextUtils.isEmpty(organizationData.get(0).getCompanyName())) {
                    nickName = organizationData.get(0).getCompanyName();
                } else {
                    nickName = "(No Name)";
                }
            }
            formattedName = nickName;
            // Setting any fallback name marks the contact as non-empty, even when the fallback is
            // "(No Name)".
            contact.setIsEmpty(false);
            contact.setFormattedName(formattedName);
        }
    }


    /**
     * Single-valued readers like this one act only when element 2, the value type, is "text", and
     * then read the value at element 3. A later duplicate property overwrites the earlier value.
     * Version does not clear the contact's empty flag.
     */
    private void parseVersion(JSONArray prop) throws JSONException {
        if (prop.get(2).equals("text")) {        // type: text
            String version = prop.getString(3);                   // value: String
            if (version != null) {
                contact.setVersion(version);
                contact.addProperties("version");
            }
        }
    }
    /**
     * The name is trimmed, so "  Ana Ruiz " becomes "Ana Ruiz". Because it is set before
     * post-processing, fillFormattedName leaves it untouched.
     */
    private void parseFormattedName(JSONArray prop) throws JSONException {
        if (prop.get(2).equals("text")) {        // type: text
            String data = prop.getString(3);                   // value: String
            if (data != null) {
                contact.setFormattedName(data.trim());
                contact.setIsEmpty(false);
                contact.addProperties("fn");
            }
        }
    }

    /**
     * The value must be an array of exactly five strings in the order last, first, middle, prefix,
     * suffix, e.g. ["Ruiz","Ana","","Dr",""]. Any other length leaves the structured name
     * unchanged.
     */
    private void parseStructuredName(JSONArray prop) throws JSONException {
        if (prop.get(2).equals("text")) {        // type: text
            JSONArray stuName = prop.getJSONArray(3);                        // value: Array
            JSONArray name = stuName;
            if (name != null && name.length() == 5) {
                StructuredName structured_name = new StructuredName();

                structured_name.setLastName(name.getString(0));
                structured_name.setFirstName(name.getString(1));
                structured_name.setMiddleName(name.getString(2));
                structured_name.setPrefix(name.getString(3));
                structured_name.setSuffix(name.getString(4));

                contact.setStructuredName(structured_name);
                contact.setIsEmpty(false);
                contact.addProperties("n");
            }
        }
    }

    /**
     * Stored as given, with no check against a fixed set of values.
     */
    private void parseGender(JSONArray prop) throws JSONException {
        if (prop.get(2).equals("text")) {        // type: text
            String data = prop.getString(3);                   // value: String
            if (data != null) {
                contact.setGender(data);
                contact.setIsEmpty(false);
                contact.addProperties("gender");
            }
        }
    }
    /**
     * Also handles the role property, so a card with both title and role keeps whichever appears
     * later. mergeOrganizationData later appends this value to each organization entry.
     */
    private void parseTitle(JSONArray prop) throws JSONException {
        if (prop.get(2).equals("text")) {        // type: text
            String data = prop.getString(3);                   // value: String
            if (data != null) {
                contact.setCompanyTitle(data);
                contact.setIsEmpty(false);
                contact.addProperties("title");
            }
        }
    }


    /**
     * Accepts only the utc-offset value type and skips an empty string, unlike the text readers
     * above, which store empty values.
     */
    private void parseTimeZone(JSONArray prop) throws JSONException {
        if (prop.get(2).equals("utc-offset")) {        // type: utc-offset
            String data = prop.getString(3);                   // value: String
            if (data != null && !data.isEmpty()) {
                contact.setTimeZone(data);
                contact.setIsEmpty(false);
                contact.addProperties("tz");
            }
        }
    }


    /**
     * Note, nickname and the similar readers below do not check the value type at element 2; they
     * store whatever is at element 3 as a string.
     */
    private void parseNote(JSONArray prop) throws JSONException {
        String data = prop.getString(3);                   // value: String
        if (data != null) {
            contact.setNote(data);
            contact.setIsEmpty(false);
            contact.addProperties("note");
        }
    }

    /**
     * The stored nickname is the first fallback fillFormattedName uses when no name can be built.
     */
    private void parseNickname(JSONArray prop) throws JSONException {
        String data = prop.getString(3);                   // value: String
        if (data != null) {
            contact.setNickname(data);
            contact.setIsEmpty(false);
            contact.addProperties("nickname");
        }
    }

    /**
     * Only the "timestamp" value type is accepted, and the value is stored as raw text without
     * being parsed.
     */
    private void parseRevision(JSONArray prop) throws JSONException {
        if (prop.getString(2).equals("timestamp")) {
            String data = prop.getString(3);                   // value: String
            if (data != null) {
                contact.setRevision(data);
                contact.setIsEmpty(false);
                contact.addProperties("rev");
            }
        }
    }


    /**
     * An empty text value is stored as "-1". The property name is recorded even when the value
     * type is not text, and in that case the device id keeps its earlier value.
     */
    private void parseDeviceId(JSONArray prop) throws JSONException {
        if (prop.get(2).equals("text")) {        // type: text
            String data = prop.getString(3);                   // value: String
            if (data != null && !data.isEmpty()) {
                contact.setDeviceId(data);
            } else {
                contact.setDeviceId("-1");

            }
        }
        contact.addProperties("deviceid");
    }

    /**
     * Follows the same pattern as parseDeviceId, but stores an empty string for an empty value.
     */
    private void parseDeviceName(JSONArray prop) throws JSONException {
        if (prop.get(2).equals("text")) {        // type: text
            String data = prop.getString(3);                   // value: String
            if (data != null && !data.isEmpty()) {
                contact.setDeviceName(data);
            } else {
                contact.setDeviceName("");
            }
        }
        contact.addProperties("devicename");
    }

    /**
     * Account name and type do not clear the contact's empty flag.
     */
    private void parseAccountName(JSONArray prop) throws JSONException {
        if (prop.get(2).equals("text")) {
            //value = "text"
            String data = prop.getString(3);                   // value: String
            if (data != null) {
                contact.setAccountName(data);
                contact.addProperties("accname");
            }
        }
    }

    private void parseAccountType(JSONArray prop) throws JSONException {
        if (prop.get(2).equals("text")) {
            //value: Text
            String data = prop.getString(3);                   // value: String
            if (data != null) {
                contact.setAccountType(data);
                contact.addProperties("acctype");
            }
        }
    }

    private void parseAdhocGroup(JSONArray prop) throws JSONException {
        String data = prop.getString(3);
        if (data != null) {
            contact.setAdhocGroup(data);
            contact.setIsEmpty(false);
            contact.addProperties("x-alu-adhocgroup");
        }
    }

    /**
     * The value is kept as one string and is not split into separate categories.
     */
    private void parseCategories(JSONArray prop) throws JSONException {
        String data = prop.getString(3);
        if (data != null) {
            contact.setCategories(data);
            contact.setIsEmpty(false);
            contact.addProperties("categories");
        }
    }

    private void parseRinger(JSONArray prop) throws JSONException {
        String data = prop.getString(3);
        if (data != null) {
            contact.setRinger(data);
            contact.setIsEmpty(false);
            contact.addProperties("ringer");
        }
    }

    /**
     * Priority and uid, like the account fields, do not clear the contact's empty flag.
     */
    private void parsePriority(JSONArray prop) throws JSONException {
        String data = prop.getString(3);
        if (data != null) {
            contact.setPriority(data);
            contact.addProperties("priority");
        }

    }

    private void parseUid(JSONArray prop) throws JSONException {
        String data = prop.getString(3);
        if (data != null) {
            contact.setUid(data);
            contact.addProperties("uid");
        }
    }

    /**
     * The steps run in a fixed order: post-processing needs the fully parsed card, and
     * fillPlaceHolder reads the formatted name that fillFormattedName produces. JSON errors are
     * logged and rethrown to the caller. Any other exception is logged and swallowed, so the
     * caller receives the contact field as it stood when the failure happened.
     */
    @Override
    public Object parseDataSource(String dataSource) throws JSONException {
        long st = System.currentTimeMillis();
        try {
            parseCard(dataSource);
            mergeOrganizationData();
            fillFormattedName();
            fillPlaceHolder();
        } catch (JSONException jcex) {
            JioLog.d(TAG, jcex.getMessage());
            throw jcex;

        } catch (Exception ex) {
            JioLog.d(TAG, ex.getMessage());
        }
        st =  System.currentTimeMillis();
        return contact;
    }

    /**
     * Type parameter "work" gives 1, "other" gives 2 and "custom" gives 0; any other word keeps
     * the default 1 passed by parseProperty. A label parameter becomes the subtype.
     */
    private void parseOrganization(JSONArray array, int contactType, final String contactTypeLabel, String subType, JSONObject param) throws JSONException {
        if (param != null && param.length() > 0) {
            Iterator<String> keys = param.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("type")) {
                    String value = param.getString(key);
                    switch (value) {
                        case "work":
                            contactType = 1;
                            break;
                        case "other":
                            contactType = 2;
                            break;
                        case "custom":
                            contactType = 0;
                            break;
                    }
                }

                if (key.equals("label") && param.getString(key) != null) {
                    subType = param.getString(key);
                }
            }
        }

        // For an array value, the first three entries become company, department and location.
        // Extra entries are ignored, and missing ones stay null, so ["Acme","Sales"] gives a null
        // location.
        String delimitedData[] = new String[3];
        if (array.get(2).equals("text")) {            // type: text
            try {
                JSONArray organization_data = array.getJSONArray(3);                     // value: Array
                JSONArray delimited = organization_data;

                for (int i = 0; i < delimited.length(); i++) {
                    if (i <= 2) {
                        delimitedData[i] = delimited.getString(i);
                    }
                }
                contact.addOrganization(contactType, delimitedData[0], delimitedData[1], delimitedData[2], subType);
                contact.setIsEmpty(false);
                contact.addProperties("org");

            } catch (Exception ex) {
                String companyName = array.getString(3);
                String department = array.optString(4);
                String location = array.optString(5);
                if (companyName != null || department != null || location != null) {
                    delimitedData[0] = TextUtils.isEmpty(companyName) ? "" : companyName;
                    delimitedData[1] = TextUtils.isEmpty(department) ? "" : department;
                    delimitedData[2] = TextUtils.isEmpty(location) ? "" : location;

                    contact.addOrganization(contactType, delimitedData[0], delimitedData[1], delimitedData[2], subType);
                    contact.setIsEmpty(false);
                    contact.addProperties("org");
                }
            }
        }
    }

    /**
     * Local type codes are custom 0, home 1, work 2, other 3 (the default from parseProperty) and
     * mobile 4.
     */
    private void parseEmail(JSONArray array, int contactType, final String contactTypeLabel, String subType, JSONObject param, String preference) throws JSONException {
        final int TYPE_CUSTOM = 0;
        final int TYPE_HOME = 1;
        final int TYPE_WORK = 2;
        final int TYPE_OTHER = 3;
        final int TYPE_MOBILE = 4;
        String type = contactTypeLabel;

        if (param != null && param.length() > 0) {
            Iterator<String> keys = param.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("type")) {
                    type = param.getString(key);

                    // The type parameter may be a single string or an array. A string is wrapped
                    // into a one-entry array so that both forms go through the same loop.
                    JSONArray arrayType = param.optJSONArray(key);
                    if (arrayType == null) {
                        arrayType = new JSONArray();
                        arrayType.put(param.optString(key));
                    }
                    // Entries are checked in turn and the last recognized one wins, so
                    // ["home","work"] gives 2. Unrecognized words keep the earlier code, but type
                    // still ends as the last entry's text and is passed to addEmail as the type
                    // name.
                    for (int j = 0; j < arrayType.length(); j++) {
                        type = arrayType.getString(j);
                        switch (type) {
                            case "work":
                                contactType = TYPE_WORK;
                                break;
                            case "other":
                                contactType = TYPE_OTHER;
                                break;
                            case "home":
                                contactType = TYPE_HOME;
                                break;
                            case "cell":
                                contactType = TYPE_MOBILE;
                                break;

                            case "mobile":
                                contactType = TYPE_MOBILE;
                                break;
                            case "custom":
                                contactType = TYPE_CUSTOM;
                                break;
                        }
                    }
                }

                if (key.equals("label") && param.getString(key) != null) {
                    subType = param.getString(key);
                }

                // A non-empty pref parameter replaces the default preference "0".
                if (key.equals("pref")) {
                    String pref = param.getString(key);
                    if (pref != null && !pref.isEmpty()) {
                        preference = param.getString(key);
                    }
                }
            }
        }

        // Only text values are stored, and an empty address is skipped.
        if (array.get(2).equals("text")) { //string data
            String data = array.getString(3);    //non array value
            if (data != null && !data.isEmpty()) {
                contact.addEmail(contactType, data, subType, preference, type);


                contact.setIsEmpty(false);
                contact.addProperties("email");
            }
        }
    }


    /**
     * Type matching ignores case, so "Mother" gives 8; unknown words keep the default 1 from
     * parseProperty. The label parameter becomes the subtype of the RelationData.
     */
    private void parseRelation(JSONArray array, int contactType, final String contactTypeLabel, String subtype, JSONObject param) throws JSONException {
        if (param != null && param.length() > 0) {
            Iterator<String> keys = param.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("type")) {
                    String type = param.getString(key);   //predefined vals
                    if (type != null) {

                        switch (type.toLowerCase()) {
                            case "assistant":
                                contactType = 1;
                                break;
                            case "brother":
                                contactType = 2;
                                break;
                            case "child":
                                contactType = 3;
                                break;
                            case "domesticpartner":
                                contactType = 4;
                                break;
                            case "father":
                                contactType = 5;
                                break;
                            case "friend":
                                contactType = 6;
                                break;
                            case "manager":
                                contactType = 7;
                                break;
                            case "mother":
                                contactType = 8;
                                break;
                            case "parent":
                                contactType = 9;
                                break;
                            case "partner":
                                contactType = 10;
                                break;
                            case "referredby":
                                contactType = 11;
                                break;
                            case "relative":
                                contactType = 12;
                                break;
                            case "sister":
                                contactType = 13;
                                break;
                            case "spouse":
                                contactType = 14;
                                break;
                        }
                    }
                }

                if (key.equals("label") && param.getString(key) != null) {
                    subtype = param.getString(key);
                }
            }
        }

        if (array.get(2).equals("text")) {        //type: text
            String data = array.getString(3);    //non array value
            if (data != null && !data.isEmpty()) {
                RelationData relationData = new RelationData(data, contactType, subtype);
                contact.addRelations(relationData);
                contact.setIsEmpty(false);
                contact.addProperties("relation");
            }
        }
    }

    /**
     * The default code is 7 (TYPE_OTHERS) from parseProperty. Type words map case-sensitively to
     * the local constants, and unknown words keep the default.
     */
    private void parseUrl(JSONArray array, int contactType, final String contactTypeLabel, String subType, JSONObject param) throws JSONException {
        final int TYPE_WEBSITE_CUSTOM = 0;
        final int TYPE_WEBSITE_HOMEPAGE = 1;
        final int TYPE_WEBSITE_BLOG = 2;
        final int TYPE_WEBSITE_PROFILE = 3;
        final int TYPE_WEBSITE_HOME = 4;
        final int TYPE_WEBSITE_WORK = 5;
        final int TYPE_WEBSITE_FTP = 6;
        final int TYPE_OTHERS = 7;

        if (param != null && param.length() > 0) {
            Iterator<String> keys = param.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key.equals("type")) {
                        String type = param.getString(key);   //predefined vals

                        switch (type) {
                            case "homepage":
                                contactType = TYPE_WEBSITE_HOMEPAGE;
                                break;
                            case "ftp":
                                contactType = TYPE_WEBSITE_FTP;
                                break;
                            case "home":
                                contactType = TYPE_WEBSITE_HOME;
                                break;
                            case "profile":
                                contactType = TYPE_WEBSITE_PROFILE;
                                break;
                            case "work":
                                contactType = TYPE_WEBSITE_WORK;
                                break;
                            case "blog":
                                contactType = TYPE_WEBSITE_BLOG;
                                break;
                            case "other":
                                contactType = TYPE_OTHERS;
                                break;
                            case "custom":
                                contactType = TYPE_WEBSITE_CUSTOM;
                                break;
                        }

                    }

                    // Only a non-empty label replaces the subtype, so an empty label keeps "".
                    if (key.equals("label") && param.getString(key) != null && !param.getString(key).isEmpty()) {
                        subType = param.getString(key);
                    }
                }
        }


        // Both uri and text value types are accepted, and the value is stored verbatim without URL
        // validation.
        if (array.get(2).equals("uri") || array.get(2).equals("text")) {        //type : uri or text
            String data = array.getString(3);
            if (data != null && !data.isEmpty()) {
                contact.addUrl(contactType, data, subType);
                contact.setIsEmpty(false);
                contact.addProperties("url");
            }
        }
    }

    /**
     * The default code is 7 and the default preference "0", both from parseProperty. type stays
     * null unless a type or label parameter sets it.
     */
    private void parsePhone(JSONArray array, int contactType, String contactTypeLabel, String subType, JSONObject param, String preference) throws JSONException {
        ArrayList<String> typeList = null;
        String type = null;
        if (param != null && param.length() > 0) {
            Iterator<String> keys = param.keys();
            JSONArray arrayType;
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("type")) {

                    // The type parameter may be a string or an array. Empty entries are dropped,
                    // so ["work",""] gives typeList ["work"].
                    arrayType = param.optJSONArray(key);

                    if (arrayType == null) {
                        arrayType = new JSONArray();
                        arrayType.put(param.getString(key));
                    }
                    typeList = new ArrayList<>();
                    if (arrayType.length() > 0) {

                        for (int j = 0; j < arrayType.length(); j++) {
                            String value = arrayType.getString(j);
                            if (value != null && !value.isEmpty()) {
                                typeList.add(value);
                            }
                        }

                        // Combinations are checked in a fixed precedence: fax first (with work 4,
                        // with home 5, else 13), then work (with mobile 17, with pager 18, else
                        // 3), then home 1, then radio 14. So ["home","fax"] gives "home fax" and
                        // 5, and ["work","home"] gives 3 because work is tested before home. A
                        // bare fax leaves type unchanged.
                        if (typeList.contains("fax")) {
                            if (typeList.contains("work")) {
                                type = "work fax";
                                contactType = 4;
                            } else if (typeList.contains("home")) {
                                type = "home fax";
                                contactType = 5;
                            } else {
                                contactType = 13;
                            }
                        } else if (typeList.contains("work")) {
                            if (typeList.contains("mobile")) {
                                type = "mobile work";
                                contactType = 17;
                            } else if (typeList.contains("pager")) {
                                type = "pager work";
                                contactType = 18;
                            } else {
                                type = "work";
                                contactType = 3;
                            }
                        } else if (typeList.contains("home")) {
                            type = "home";
                            contactType = 1;
                        } else if (typeList.contains("radio")) {
                            type = "radio";
                            contactType = 14;
                        } else {
                            // Otherwise entries are scanned in order. The first one found in
                            // phoneTypes sets the code and type and stops the loop, and each
                            // unknown entry before it resets type to "other", the code to 7 and
                            // subType to "". So ["voice","pager"] ends as "pager" and 6, and
                            // ["voice"] as "other" and 7. An empty typeList keeps the defaults.
                            int value;
                            for (value = 0; value < typeList.size(); ++value) {
                                type = typeList.get(value);
                                if (phoneTypes.containsKey(type)) {
                                    contactType = phoneTypes.get(type);
                                    break;
                                }

                                subType = "";
                                type = "other";
                                contactType = 7;
                            }
                        }
                    }
                }


                // A label sets the subtype and sets type to the literal word "label". Both this
                // branch and the type branch assign type, so whichever of the two keys the
                // iterator visits later decides it.
                if (key.equals("label") && param.getString(key) != null) {
                    subType = param.getString(key);
                    type = key;
                }
                if (key.equals("pref")) {
                    String pref = param.getString(key);
                    if (pref != null && !pref.isEmpty()) {
                        preference = param.getString(key);
                    }
                }
            }
        }
        // For uri values, only a "tel:" prefix is accepted, and it is stripped: "tel:+15550100"
        // becomes "+15550100". A uri without the prefix is ignored, while text values are used as
        // given. The number is passed twice, along with typeList, which is null when there was no
        // type parameter.
        if (array.get(2).equals("uri")) {        //type:URI

            String data = array.getString(3);    //non array value
            String phoneNumber = null;
            if (data != null && !data.isEmpty()) {
                if (data.startsWith("tel:")) {
                    phoneNumber = data.substring(4);
                    contact.addPhone(contactType, phoneNumber, subType, preference, type, phoneNumber, typeList);
                    contact.setIsEmpty(false);
                    contact.addProperties("tel");
                }
            }
        } else if (array.get(2).equals("text")) {        //type: string
            String phoneNumber = array.getString(3);    //non array value
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                contact.addPhone(contactType, phoneNumber, subType, preference, type, phoneNumber, typeList);
                contact.setIsEmpty(false);
                contact.addProperties("tel");
            }
        }
    }

    /**
     * Malformed JSON throws JSONException here, which parseDataSource rethrows. In batch mode each
     * element must itself be a card array and is parsed in turn; otherwise the whole array is
     * treated as one card.
     */
    private void parseCard(String jsondata) throws JSONException {

        JSONArray contacts = new JSONArray(jsondata);

        if (batchMode) {
            int totalBatch = contacts.length();
            for (int i = 0; i < totalBatch; i++) {
                JSONArray companies = contacts.getJSONArray(i);
                parseVCard(companies);
            }
        } else {
            int limit = contacts.length();
            parseVCard(contacts);
        }

    }

    /**
     * In batch mode the value is decoded from base64 into bytes. Otherwise it is kept as a photo
     * URL only if URLUtil.isValidUrl accepts it, and replaced by "" if not. The value type at
     * element 2 is not checked, and the property is recorded in both modes.
     */
    private void parsePhoto(JSONArray array, final String contactTypeLabel, final JSONObject param) throws JSONException {
        String photoData = array.getString(3);           // base64 content in batch mode, otherwise a URL
        if (photoData != null) {

            if (batchMode) {
                byte[] decodedString = Base64.b64decode(photoData);
                this.contact.setPhoto(decodedString);
                this.contact.setIsEmpty(false);
            } else {
                photoData = URLUtil.isValidUrl(photoData) ? photoData : "";
                this.contact.setPhotoURL(photoData);
                this.contact.setIsEmpty(false);
            }

            contact.addProperties("photo");
        }
    }

    /**
     * A new Contact is created only when element 0 is the string "vcard". Element 1 holds the
     * property array, and any further elements are ignored. Properties are applied in array order,
     * so for single-valued fields the last occurrence wins.
     */
    private void parseVCard(JSONArray cardJson) throws JSONException {
        for (int i = 0; i < cardJson.length(); ++i) {
            if (i == 0) {
                String type = cardJson.getString(i);
                if (type.equals("vcard")) {
                    if (contact != null) {
                        contact = null;
                    }
                    contact = new Contact();
                }
            } else if (i == 1) {
                JSONArray property = cardJson.getJSONArray(i);
                for (int j = 0; j < property.length(); ++j) {
                    parseProperty(property, j);
                }
            }


        }
    }

    /**
     * Initials come from the first characters of the first and last names: "Ana" and "Ruiz" give
     * "AR", and "Ana" alone gives "A".
     */
    private void fillPlaceHolder() {
        StringBuilder stringBuilder = new StringBuilder();


        if (this.contact.getStructuredName() != null) {
            String firstName = this.contact.getStructuredName().getFirstName();
            String lastName = this.contact.getStructuredName().getLastName();
            if (!TextUtils.isEmpty(firstName)) {
                stringBuilder.append(firstName.charAt(0));
            } else {
                stringBuilder.append("");
            }
            if (!TextUtils.isEmpty(lastName)) {
                stringBuilder.append(lastName.charAt(0));
            } else {
                stringBuilder.append("");
            }
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            this.contact.setPlaceHolderString(stringBuilder.toString());
        } else {
            // Without initials, a contact that has a phone, or that has the "(No Name)" fallback,
            // gets an empty placeholder. Otherwise the first character of the formatted name is
            // used, so a nickname "Bo" gives "B". This depends on fillFormattedName having run
            // first.
            if (this.contact.getPhoneList() != null && this.contact.getPhoneList().size() > 0 || this.contact.getFormattedName().equals("(No Name)")) {
                this.contact.setPlaceHolderString("");
            } else {
                this.contact.setPlaceHolderString(String.valueOf(this.contact.getFormattedName().charAt(0)));
            }
        }
    }


    /**
     * Dispatches on the property name at element 0; names not listed here fall through and are
     * ignored. Each call passes the default code, label and preference that the reader keeps
     * unless parameters override them.
     */
    private void parseProperty(JSONArray cardJson, int index) throws JSONException {
        JSONArray property_node = cardJson.getJSONArray(index);
        String prop_type = property_node.get(0).toString();  // property name

        switch (prop_type) {
            case "accname":
                parseAccountName(property_node);
                break;
            case "acctype":
                parseAccountType(property_node);
                break;
            case "version":
                parseVersion(property_node);
                break;
            case "relatedname":
            case "relation":
                // Cases that pass property_node.getJSONObject(1) require element 1 to be a JSON
                // object. Anything else throws JSONException, which aborts the whole parse.
                parseRelation(property_node, 1, null, "", property_node.getJSONObject(1));
                break;
            case "x-alu-adhocgroup":
                parseAdhocGroup(property_node);
                break;
            case "priority":
                parsePriority(property_node);
                break;
            case "tel":
                parsePhone(property_node, 7, null, "", property_node.getJSONObject(1), "0");
                break;
            case "email":
                parseEmail(property_node, 3, null, "", property_node.getJSONObject(1), "0");
                break;
            case "impp":
                parseImpp(property_node, 3, null, "other", -1, property_node.getJSONObject(1), "0");
                break;
            case "n":
                parseStructuredName(property_node);
                break;
            case "fn":
                parseFormattedName(property_node);
                break;
            case "deviceid":
                parseDeviceId(property_node);
                break;
            case "devicename":
                parseDeviceName(property_node);
                break;
            case "adr":
                parseAddress(property_node, 3, null, "", property_node.getJSONObject(1), "0");
                break;
            case "categories":
                parseCategories(property_node);
                break;
            // Anniversary and birthday ignore the card's own parameters and pass a freshly built
            // one whose type selects event code 1 or 3 in parseEvent, so any label on these
            // properties is dropped.
            case "anniversary":
                JSONObject annivaryParam = new JSONObject();
                annivaryParam.put("type", "anniversary");
                parseEvent(property_node, 1, null, "", annivaryParam);
                break;


            // Event and date share the same handling: the card's own parameters and a default code
            // of 2.
            case "event":
                parseEvent(property_node, 2, null, "", property_node.getJSONObject(1));
                break;
            case "date":
                parseEvent(property_node, 2, null, "", property_node.getJSONObject(1));
                break;

            case "nickname":
                parseNickname(property_node);
                break;
            case "note":
                parseNote(property_node);
                break;
            case "photo":
                parsePhoto(property_node, null, property_node.getJSONObject(1));
                break;
            case "bday":
                JSONObject birthdayParam = new JSONObject();
                birthdayParam.put("type", "bday");
                parseEvent(property_node, 3, null, "", birthdayParam);
                break;
            case "title":
            case "role":
                parseTitle(property_node);
                break;
            case "rev":
                parseRevision(property_node);
                break;
            case "org":
                parseOrganization(property_node, 1, null, "", property_node.getJSONObject(1));
                break;
            case "tz":
                parseTimeZone(property_node);
                break;
            case "url":
                parseUrl(property_node, 7, null, "", property_node.getJSONObject(1));
                break;
            case "uid":
                parseUid(property_node);
                break;
            case "gender":
                parseGender(property_node);
                break;
            case "key":
                parseKey(property_node, null, property_node.getJSONObject(1));
                break;
            case "geo":
                parseGeo(property_node, null, property_node.getJSONObject(1));
                break;
            case "ringer":
                parseRinger(property_node);
                break;
            case "sipAddress":
                // Element 1 is fetched so that a non-object element 1 throws here, as it does for
                // the other parameterized properties. parseSipAddress itself receives code 3 and
                // an empty label.
                property_node.getJSONObject(1);
                parseSipAddress(property_node, 3, "");
                break;

        }
    }

    /**
     * The type parameter, whatever its value, becomes the key's subtype. Only uri values are
     * stored, and setKey replaces any earlier key.
     */
    private void parseKey(JSONArray property_node, String subtype, JSONObject param) throws JSONException {
        if (param != null && param.length() > 0) {
            Iterator<String> keys = param.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("type")) {
                    subtype = param.getString(key);
                    if (subtype != null && subtype.equals("work")) {
                        subtype = param.getString(key);
                    }
                }
            }
        }

        if (property_node.get(2).equals("uri")) {            // type: uri
            String keyData = property_node.getString(3);     // value: String

            if (keyData != null && !keyData.isEmpty()) {
                KeyData keyD = new KeyData(subtype, keyData);
                contact.setKey(keyD);
                contact.setIsEmpty(false);
                contact.addProperties("key");
            }
        }
    }

    /**
     * Builds a semicolon-separated string for each organization from company, department and
     * location, followed by the title when one is set: "Acme", "Sales", "Pune" with title
     * "Manager" give "Acme;Sales;Pune;Manager". A null part appears as the text "null". Running
     * after parsing makes the title available wherever it appears in the card.
     */
    private void mergeOrganizationData() {

        List<OrganizationData> organizationDataList = contact.getOrganizationList();
        String delimatedData = contact.getCompanyTitle();
        if (organizationDataList == null || organizationDataList.isEmpty()) {
            return;
        }
        for (OrganizationData organizationData : organizationDataList) {
            String mergedata = organizationData.getCompanyName() + ";"
                    + organizationData.getDepartment() + ";"
                    + organizationData.getLocation();
            if (delimatedData != null && !delimatedData.isEmpty()) {
                mergedata = mergedata + ";" + delimatedData;
            }
            organizationData.setDelimiterSeparatedData(mergedata);
        }
    }

    /**
     * Type words map bday 3, anniversary 1, other 2 and custom 0. Any other word gives 0 and is
     * copied into label, so "graduation" becomes a custom event labelled "graduation". The raw
     * type word is also kept as subtypelabel.
     */
    private void parseEvent(JSONArray property_node, int subtype, String subtypelabel, String label, JSONObject param) throws JSONException {
        if (param != null && param.length() > 0) {
            Iterator<String> keys = param.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("type")) {
                    String type = param.getString(key);

                    switch (type) {
                        case "bday":
                            subtype = 3;
                            break;

                        case "anniversary":
                            subtype = 1;
                            break;

                        case "other":
                            subtype = 2;
                            break;

                        case "custom":
                            subtype = 0;
                            break;

                        default:
                            subtype = 0;
                            label = type;
                            break;
                    }
                    subtypelabel = type;
                }

                // A label parameter overrides label. If a later key is an unknown type, that
                // type's word replaces the label again.
                if (key.equals("label") && param.getString(key) != null) {
                    label = param.getString(key);
                }
            }
        }

        // Date and text value types get the same conversion. Events, unlike most properties, do
        // not clear the contact's empty flag.
        if (property_node.get(2).equals("date") || property_node.get(2).equals("text")) {
            //type: date , text
            String data = property_node.getString(3);
            if (data != null && !data.isEmpty()) {
                // yyyy-MM-dd to dd MMM, yyyy
                data = AMUtils.getDateInEventFormat("yyyy-MM-dd", "dd MMM, yyyy", data);

                contact.addEvent(data, subtypelabel, subtype, label);
                contact.addProperties("event");
            }
        }
    }

    /**
     * Type words map work 2, other 3, home 1 and custom 0; unknown words keep the default 3, but
     * label is set to the raw type word in every case. The label parameter goes to subtypelabel
     * and customlabel to customLabel, and a non-empty pref replaces "0".
     */
    private void parseAddress(JSONArray property_node, int subtype, String label, String subtypelabel, JSONObject param, String preference) throws JSONException {
        String type;
        String customLabel = "";
        if (param != null && param.length() > 0) {
            Iterator<String> keys = param.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("type")) {
                    type = param.getString(key);
                    switch (type) {
                        case "work":
                            subtype = 2;
                            break;

                        case "other":
                            subtype = 3;
                            break;

                        case "home":
                            subtype = 1;
                            break;

                        case "custom":
                            subtype = 0;
                            break;
                    }

                    label = type;
                }

                if (key.equals("label") && param.getString(key) != null) {
                    subtypelabel = param.getString(key);
                }

                if (key.equals("customlabel") && param.getString(key) != null) {
                    customLabel = param.getString(key);
                }

                if (key.equals("pref")) {
                    type = param.getString(key);
                    if (type != null && !type.isEmpty()) {
                        preference = param.getString(key);
                    }
                }
            }
        }

        // At most seven components are taken (indexes 0 to 6); extra entries are ignored, and an
        // empty array adds nothing. The value must be an array, since getJSONArray throws on a
        // plain string.
        ArrayList<String> arrayAddresses = new ArrayList<>(7);
        if (property_node.get(2).equals("text")) {    // type: text
            JSONArray address = property_node.getJSONArray(3);       // value: Array
            if (address != null && address.length() > 0) {
                for (int j = 0; j < address.length(); ++j) {
                    if (j > 6) {
                        break;
                    }
                    //PO Box; Extended address, Street address, locality(city),Region, postal code, country
                    arrayAddresses.add(address.getString(j));
                }
                contact.addPostal(subtype, arrayAddresses, subtypelabel, preference, label, customLabel);
                contact.setIsEmpty(false);
                contact.addProperties("adr");
            }
        }
    }

    /**
     * The type parameter becomes the label. Only uri values starting with "geo:" are stored, with
     * the prefix removed: "geo:12.97,77.59" gives "12.97,77.59". The coordinates are not parsed
     * further, and setGeographical replaces any earlier value.
     */
    private void parseGeo(JSONArray property_node, String label, JSONObject param) throws JSONException {

        if (param != null && param.length() > 0) {
            Iterator<String> keys = param.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("type")) {
                    label = param.getString(key);
                    if (label != null && label.equals("work")) {
                        label = param.getString(key);
                    }
                }

            }
        }
        if (property_node.get(2).equals("uri")) { // type: uri
            String geo = property_node.getString(3);               // value: String
            if (geo != null && !geo.isEmpty() && geo.startsWith("geo:")) {
                String latLong = geo.substring(4);
                GeoData geoData = new GeoData(label, latLong);
                contact.setGeographical(geoData);
                contact.setIsEmpty(false);
                contact.addProperties("geo");
            }
        }
    }

    /**
     * The defaults from parseProperty are code 3, label "other", protocol -1 and preference "0".
     * Type words map home 1, work 2, other 3 and custom 0; unknown words keep 3.
     */
    private void parseImpp(JSONArray property_node, int subType, String types, String subLabel, int imProtocol, JSONObject param, String preference) throws JSONException {
        String type;
        String label = subLabel;
        String customProtocol = "";
        if (param != null && param.length() > 0) {
            Iterator<String> keys = param.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("type")) {
                    type = param.getString(key);  //predefined vals
                    if (type != null) {
                        switch (type) {
                            case "home":
                                subType = 1;
                                break;

                            case "work":
                                subType = 2;
                                break;

                            case "other":
                                subType = 3;
                                break;

                            case "custom":
                                subType = 0;
                                break;
                        }
                    }
                }

                if (key.equals("pref")) {
                    type = param.getString(key);
                    if (type != null && !type.isEmpty()) {
                        preference = param.getString(key);
                    }
                }

                // Protocol names are matched case-sensitively. An unlisted name such as "abc"
                // leaves the code at -1, the same code as "custom", and is stored as
                // customProtocol "abc".
                if (key.equals("protocol")) {
                    type = param.getString(key);
                    // unknown protocols are kept as a custom protocol name
                    if (imProtocols.containsKey(type)) {
                        imProtocol = imProtocols.get(type);
                    } else {
                        customProtocol = type;
                    }
                }

                // Only a non-empty label replaces the default "other".
                if (key.equals("label") && param.getString(key) != null && !param.getString(key).isEmpty()) {
                    label = param.getString(key);
                }
            }
        }

        // The value type at element 2 is not checked, and element 3 is read as a string whatever
        // its JSON type.
        String handler = property_node.getString(3); //non array data //3: value : array_data: text
        if (handler != null) {
            contact.addImpp(subType, handler, label, imProtocol, preference, customProtocol);
            contact.setIsEmpty(false);
            contact.addProperties("impp");
        }
    }

    /**
     * Only a non-empty text value is stored, and setSipAddressData replaces any earlier SIP
     * address.
     */
    private void parseSipAddress(JSONArray array, int contactType, String contactTypeLabel) throws JSONException {
        if (array.get(2).equals("text")) {    //Type : Text
            String sipAddress = array.getString(3); //non array data
            if (sipAddress != null && !sipAddress.isEmpty()) {
                SipAddressData sipAddressData = new SipAddressData(sipAddress, contactType, contactTypeLabel);
                contact.setSipAddressData(sipAddressData);
                contact.setIsEmpty(false);
                contact.addProperties("sipAddress");
            }
        }
    }

    @Override
    public CopyOnWriteArrayList getParsedDataSourceList(String dataSource, boolean batchModeOn) throws JSONException {
        return null;
    }

}
