/*
 * Reads one raw contact's data rows from the Android contacts provider and assembles them into a
 * Contact, which can then be turned into a jCard JSON array. getContact queries every data row for
 * a raw contact id and hands each row, by MIME type, to an add* helper that copies its columns
 * onto the shared Contact. Once all rows are read, it fills in a formatted name if none was
 * produced. Text values mostly pass through truncate, so helpers store empty strings instead of
 * nulls and keep at most 1000 characters. createSingleContact chains getContact with
 * AmJcardBuilder, while createContactJCard converts a Contact the caller already holds.
 */
package com.vallelia.jio.jiosdk.contact.backup;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.EmailData;
import com.vallelia.jio.jiosdk.contact.EventData;
import com.vallelia.jio.jiosdk.contact.ImppData;
import com.vallelia.jio.jiosdk.contact.OrganizationData;
import com.vallelia.jio.jiosdk.contact.PhoneData;
import com.vallelia.jio.jiosdk.contact.PostalData;
import com.vallelia.jio.jiosdk.contact.RelationData;
import com.vallelia.jio.jiosdk.contact.SipAddressData;
import com.vallelia.jio.jiosdk.contact.StructuredName;
import com.vallelia.jio.jiosdk.contact.WebsiteData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds no fields, so every call works only on the Cursor and Contact passed to it.
 */
public class ContactCreator {

    // Makes sure the contact's formatted name has a value. If it
    // doesn't already have one, it is taken from the nickname, the first
    // phone number, the first email or the first company name, in that order.
    private void ensureFormattedName(Contact contact) {
        String formattedName = contact.getFormattedName();
        String nickname = contact.getNickname();
        List<PhoneData> phoneList = contact.getPhoneList();
        List<EmailData> emailList = contact.getEmailList();
        List<OrganizationData> organizationList = contact.getOrganizationList();
        // name starts from the current formatted name, which addStructuredName may already have
        // set while the rows were read.
        String name = formattedName;
        if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(nickname)) {
                // Only the first entry of each list is examined. For example, a contact with no
                // nickname whose first phone number is "555-0100" gets that number as its name
                // even if it also has emails.
                if (phoneList != null && !TextUtils.isEmpty(phoneList.get(0).getDisplayNumber())) {
                    name = phoneList.get(0).getDisplayNumber();
                } else if (emailList != null && !TextUtils.isEmpty(emailList.get(0).getData())) {
                    name = emailList.get(0).getData();
                } else if (organizationList != null && !TextUtils.isEmpty(organizationList.get(0).getCompanyName())) {
                    name = organizationList.get(0).getCompanyName();
                } else {
                    // Reached when every earlier candidate is null or empty, so on this path the
                    // formatted name still ends up non-empty.
                    name = "(No Name)";
                }

            } else {
                name = nickname;
            }
            // truncate caps a fallback value such as a long company name at 1000 characters, like
            // the other fields read from the cursor.
            contact.setFormattedName(truncate(name));
        }

    }

    /**
     * Maps one Relation row to a RelationData. The related person's name is copied through
     * truncate, and the provider's integer TYPE is translated to a lowercase string token.
     */
    private void addRelation(Cursor cursorAddr, Contact contact) {
        RelationData relationData = new RelationData();
        relationData.setName(truncate(cursorAddr.getString(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Relation
                .NAME))));
        switch (cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Relation.TYPE))) {
            case ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM:
                // Only the custom type also copies the free-text LABEL column; every other type
                // leaves the label unset.
                relationData.setRelationTypeString("custom");
                relationData.setLabel(cursorAddr.getString(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Relation.LABEL)));

                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_ASSISTANT:
                relationData.setRelationTypeString("assistant");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_BROTHER:
                relationData.setRelationTypeString("brother");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_CHILD:
                relationData.setRelationTypeString("child");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_DOMESTIC_PARTNER:
                relationData.setRelationTypeString("domesticPartner");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_FATHER:
                relationData.setRelationTypeString("father");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_FRIEND:
                relationData.setRelationTypeString("friend");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_MANAGER:
                relationData.setRelationTypeString("manager");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_MOTHER:
                relationData.setRelationTypeString("mother");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_PARENT:
                relationData.setRelationTypeString("parent");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_PARTNER:
                relationData.setRelationTypeString("partner");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_REFERRED_BY:
                relationData.setRelationTypeString("referredBy");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_RELATIVE:
                relationData.setRelationTypeString("relative");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_SISTER:
                relationData.setRelationTypeString("sister");
                break;
            case ContactsContract.CommonDataKinds.Relation.TYPE_SPOUSE:
                relationData.setRelationTypeString("spouse");
                break;
            // Any TYPE value not listed above is recorded as "assistant", the same token that
            // TYPE_ASSISTANT produces.
            default:
                relationData.setRelationTypeString("assistant");
                break;
        }
        // Relations accumulate, so a contact with three relation rows ends up with three entries.
        contact.addRelations(relationData);
    }

    /**
     * Builds an ImppData from one instant-messaging row in two independent steps. The TYPE column
     * decides the type and label, then the PROTOCOL column decides the protocol token.
     */
    private void addImpp(Cursor cursorAddr, Contact contact) {
        ImppData imppData = new ImppData();
        // The handle is truncated, while the custom label and custom protocol read below are
        // stored as the cursor returns them.
        imppData.setData(truncate(cursorAddr.getString(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA))));
        switch (cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Im.TYPE))) {
            case ContactsContract.CommonDataKinds.Im.TYPE_CUSTOM:
                imppData.setImppType("custom");
                imppData.setLabel(cursorAddr.getString(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Im.LABEL)));
                break;
            // For the fixed types the label is set to the same word as the type, so a TYPE_HOME
            // row yields type "home" and label "home"; only custom takes its label from the row.
            case ContactsContract.CommonDataKinds.Im.TYPE_HOME:
                imppData.setImppType("home");
                imppData.setLabel("home");
                break;
            case ContactsContract.CommonDataKinds.Im.TYPE_OTHER:
                imppData.setImppType("other");
                imppData.setLabel("other");
                break;
            case ContactsContract.CommonDataKinds.Im.TYPE_WORK:
                imppData.setImppType("work");
                imppData.setLabel("work");
                break;
            default:
                imppData.setImppType("other");
                imppData.setLabel("other");
                break;
        }

        // This switch runs whichever type branch was taken above.
        switch (cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Im.PROTOCOL))) {
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN:
                imppData.setProtocolType("msn");
                break;
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO:
                imppData.setProtocolType("yahoo");
                break;
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE:
                imppData.setProtocolType("skype");
                break;
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ:
                imppData.setProtocolType("qq");
                break;
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK:
                imppData.setProtocolType("googletalk");
                break;
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ:
                imppData.setProtocolType("icq");
                break;
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_JABBER:
                imppData.setProtocolType("jabber");
                break;
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_NETMEETING:
                imppData.setProtocolType("netmeeting");
                break;
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM:
                imppData.setProtocolType("aim");
                break;
            // A custom protocol takes its name from the CUSTOM_PROTOCOL column instead of a fixed
            // token.
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM:
                imppData.setProtocolType(cursorAddr.getString(cursorAddr.getColumnIndex
                        (ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL)));
                break;
            // Unrecognised protocol values leave the protocol type unset on the ImppData.
            default:
                // do nothing
        }
        contact.addImppObject(imppData);
    }

    /**
     * Converts one Website row. A null or empty URL is left unset instead of being stored as an
     * empty string, unlike most other fields here.
     */
    private void addWebsite(Cursor cursorAddr, Contact contact) {
        WebsiteData websiteData = new WebsiteData();
        String url = cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL));
        if (!TextUtils.isEmpty(url)) {
            websiteData.setUrlData(truncate(url));
        }
        switch
        (cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Website
                .TYPE))) {
            // Only the custom type copies LABEL; every other value maps to a fixed token, and
            // unknown values fall back to "other".
            case ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM:
                websiteData.setWebsiteType("custom");
                websiteData.setLabel(cursorAddr.getString(cursorAddr.getColumnIndex
                        (ContactsContract.CommonDataKinds.Website.LABEL)));
                break;
            case ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE:
                websiteData.setWebsiteType("homepage");
                break;
            case ContactsContract.CommonDataKinds.Website.TYPE_BLOG:
                websiteData.setWebsiteType("blog");
                break;
            case ContactsContract.CommonDataKinds.Website.TYPE_PROFILE:
                websiteData.setWebsiteType("profile");
                break;
            case ContactsContract.CommonDataKinds.Website.TYPE_HOME:
                websiteData.setWebsiteType("home");
                break;
            case ContactsContract.CommonDataKinds.Website.TYPE_WORK:
                websiteData.setWebsiteType("work");
                break;
            case ContactsContract.CommonDataKinds.Website.TYPE_FTP:
                websiteData.setWebsiteType("ftp");
                break;
            case ContactsContract.CommonDataKinds.Website.TYPE_OTHER:
                websiteData.setWebsiteType("other");
                break;
            default:
                websiteData.setWebsiteType("other");
                break;
        }
        // The website is added even when its URL was empty, so the list can hold entries that
        // carry only a type.
        contact.addUrlObject(websiteData);
    }

    /**
     * Handles one Event row. Birthdays go to the contact's single birthday field, while every
     * other event type is appended as an EventData carrying the start date.
     */
    private void addEvent(Cursor cursorAddr, Contact contact) {
        EventData event = new EventData();
        // truncate turns a null START_DATE into an empty string, so the contains check in the
        // birthday branch always has a string to work on.
        String date = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE)));
        switch
        (cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE))) {
            case ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM:
                event.setEventType("custom");
                event.setLabel(cursorAddr.getString(cursorAddr.getColumnIndex
                        (ContactsContract.CommonDataKinds.Event.LABEL)));
                event.setData(date);
                contact.addEventObject(event);
                break;
            case ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY:
                event.setEventType("anniversary");
                event.setData(date);
                contact.addEventObject(event);
                break;
            // The EventData built above is not added in this branch, and a later birthday row
            // replaces an earlier one. For example, "1990-05-17" is stored, while "--05-17" is
            // not.
            case ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY:
                // birthdays without a year are skipped
                if (!date.contains("--")) {
                    contact.setBirthday(date);
                }
                break;
            case ContactsContract.CommonDataKinds.Event.TYPE_OTHER:
                event.setEventType("other");
                event.setData(date);
                contact.addEventObject(event);
                break;
            // Unknown event types are stored the same way as TYPE_OTHER.
            default:
                event.setEventType("other");
                event.setData(date);
                contact.addEventObject(event);
                break;
        }

    }

    /**
     * A later non-empty nickname row replaces an earlier one; an empty one leaves any existing
     * nickname in place.
     */
    private void addNickname(Cursor cursorAddr, Contact contact) {
        String nickname = cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME));
        if (!TextUtils.isEmpty(nickname)) {
            contact.setNickname(truncate(nickname));
        }
    }

    /**
     * Unlike the nickname, every Note row overwrites the note. A null NOTE becomes an empty
     * string, so a later empty note clears an earlier one.
     */
    private void addNote(Cursor cursorAddr, Contact contact) {
        String note = cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
        contact.setNote(truncate(note));
    }

    /**
     * Each Email row becomes its own EmailData appended to the contact. The address is truncated,
     * but the custom LABEL is copied as the cursor returns it.
     */
    private void addEmail(Cursor cursorAddr, Contact contact) {
        EmailData emailType = new EmailData();
        emailType.setData(truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))));
        switch
        (cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))) {
            case ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM:
                emailType.setEmailType("custom");
                emailType.setLabel(cursorAddr.getString(cursorAddr.getColumnIndex
                        (ContactsContract.CommonDataKinds.Email.LABEL)));
                break;
            case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                emailType.setEmailType("home");
                break;
            case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                emailType.setEmailType("work");
                break;
            case ContactsContract.CommonDataKinds.Email.TYPE_OTHER:
                emailType.setEmailType("other");
                break;
            // The provider's mobile email type is written as "cell".
            case ContactsContract.CommonDataKinds.Email.TYPE_MOBILE:
                emailType.setEmailType("cell");
                break;
            // Unknown types become "internet" here, whereas the other helpers fall back to "other"
            // or "work".
            default:
                emailType.setEmailType("internet");
        }
        // IS_PRIMARY is read as an int and stored as its decimal string, for example "1" for the
        // primary address and "0" for the others.
        emailType.setPref(String.valueOf(cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.Data.IS_PRIMARY))));
        contact.addEmailObject(emailType);
    }

    /**
     * Copies each StructuredPostal component through truncate, so missing parts become empty
     * strings. This lets them be concatenated into the label without producing "null".
     */
    private void addPostal(Cursor cursorAddr, Contact contact) {
        PostalData address = new PostalData();
        String pobox = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX)));
        address.setPobox(pobox);
        // The NEIGHBORHOOD column fills the extended-address field.
        String extended = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal
                        .NEIGHBORHOOD)));
        address.setExtendedAddress(extended);
        String street = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET)));
        address.setStreet(street);
        String locality = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY)));
        address.setLocality(locality);
        String region = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION)));
        address.setRegion(region);
        String postalCode = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE)));
        address.setPostalCode(postalCode);
        String country = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY)));
        address.setCountry(country);

        switch
        (cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE))) {
            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM:
                address.setAddressType("custom");
                address.setCustomLabel(cursorAddr.getString(cursorAddr.getColumnIndex
                        (ContactsContract.CommonDataKinds.StructuredPostal.LABEL)));
                break;
            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME:
                address.setAddressType("home");
                break;
            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK:
                address.setAddressType("work");
                break;
            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER:
                address.setAddressType("other");
                break;
            default:
                address.setAddressType("other");
        }
        // The label joins the parts with no separators inside a line: pobox, neighborhood and
        // street on the first line, city, region and postcode on the second, and country on the
        // third. For example, street "1 Main St", city "Springfield", region "IL", postcode
        // "62701" and country "US" give "1 Main St\nSpringfieldIL62701\nUS".
        address.setLabel(pobox + extended + street + "\n" + locality + region + postalCode + "\n" + country);
        // Pref follows the same IS_PRIMARY rule as emails.
        address.setPref(String.valueOf(cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.Data.IS_PRIMARY))));
        contact.addPostalObject(address);
    }

    /**
     * Turns one Phone row into a PhoneData whose type is a list of tokens, because some provider
     * types map to two tokens.
     */
    private void addPhone(Cursor cursorAddr, Contact contact) {
        PhoneData phone = new PhoneData();
        phone.setDisplayNumber(truncate(cursorAddr.getString(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))));
        ArrayList<String> phoneTypes = new ArrayList<String>();

        switch (cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT:
                phoneTypes.add("assistant");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
                phoneTypes.add("callback");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
                phoneTypes.add("car");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
                phoneTypes.add("companymain");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                phoneTypes.add("custom");
                phone.setLabel(cursorAddr.getString(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)));
                break;
            // Combined provider types are split into two tokens. For example, TYPE_FAX_WORK
            // becomes ["fax", "work"] and TYPE_MOBILE becomes ["cell", "voice"].
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                phoneTypes.add("fax");
                phoneTypes.add("work");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                phoneTypes.add("home");
                phoneTypes.add("voice");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
                phoneTypes.add("isdn");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                phoneTypes.add("main");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
                phoneTypes.add("mms");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                phoneTypes.add("cell");
                phoneTypes.add("voice");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                phoneTypes.add("other");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                phoneTypes.add("fax");
                phoneTypes.add("other");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                phoneTypes.add("pager");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
                phoneTypes.add("radio");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
                phoneTypes.add("telex");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
                phoneTypes.add("ttytdd");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                phoneTypes.add("work");
                phoneTypes.add("voice");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                phoneTypes.add("work");
                phoneTypes.add("cell");
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
                phoneTypes.add("work");
                phoneTypes.add("pager");
                break;
            // Any unlisted TYPE value yields the single token "voice".
            default:
                phoneTypes.add("voice");
                break;
        }
        // Pref follows the same IS_PRIMARY rule as emails and addresses.
        phone.setPref(String.valueOf(cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.Data.IS_PRIMARY))));
        phone.setPhoneType(phoneTypes);
        // Phones keep their cursor order, which matters to ensureFormattedName because it looks
        // only at the first phone.
        contact.addPhoneObject(phone);


    }

    /**
     * The photo blob is stored as the cursor returns it. A row whose PHOTO is null leaves any
     * photo set by an earlier row untouched.
     */
    private void addPhoto(Cursor cursorAddr, Contact contact) {
        byte[] photo =
                cursorAddr.getBlob(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds
                        .Photo.PHOTO));
        if (photo != null) {
            contact.setPhoto(photo);
        }
    }

    /**
     * Fills the structured name, then rebuilds the formatted name from its parts, replacing any
     * formatted name already set.
     */
    private void addStructuredName(Cursor cursorAddr, Contact contact) {
        StructuredName structuredName = new StructuredName();
        String familyName = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)));
        String firstName = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)));
        String middleName = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME)));
        String honorificPrefix = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX)));
        String honorificSuffix = truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.SUFFIX)));
        structuredName.setFirstName(firstName);
        structuredName.setLastName(familyName);
        structuredName.setMiddleName(middleName);
        structuredName.setPrefix(honorificPrefix);
        structuredName.setSuffix(honorificSuffix);

        contact.setStructuredName(structuredName);
        // Parts are joined in the order prefix, given, middle, family, with a space after each of
        // the first three; the suffix follows after a comma. For example, "Dr", "Ann", "", "Lee",
        // "Jr" gives "Dr Ann Lee, Jr", while a given name "Ann" alone gives "Ann " with its
        // trailing space.
        String contactName = "";
        // These comparisons rely on truncate having turned null columns into empty strings.
        if (!honorificPrefix.equalsIgnoreCase("")) {
            contactName = contactName.concat(honorificPrefix + " ");
        }
        if (!firstName.equalsIgnoreCase("")) {
            contactName = contactName.concat(firstName + " ");
        }
        if (!middleName.equalsIgnoreCase("")) {
            contactName = contactName.concat(middleName + " ");
        }
        if (!familyName.equalsIgnoreCase("")) {
            contactName = contactName.concat(familyName);
        }
        if (!honorificSuffix.equalsIgnoreCase("")) {
            if (!TextUtils.isEmpty(contactName)) {
                contactName = contactName.concat(", " + honorificSuffix);
            } else {
                contactName = honorificSuffix;
            }
        }
        // An all-empty name row sets the formatted name to "", which ensureFormattedName later
        // treats as missing and replaces.
        contact.setFormattedName(contactName);

    }

    /**
     * Each Organization row appends its own OrganizationData, but the job title goes to a single
     * contact-level field.
     */
    private void addOrganization(Cursor cursorAddr, Contact contact) {
        OrganizationData organizationData = new OrganizationData();

        // Company, department and office location go through truncate, so missing ones are stored
        // as empty strings.
        organizationData.setCompanyName(truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY))));
        organizationData.setDepartment(truncate(cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DEPARTMENT))));
        organizationData.setLocation(truncate(cursorAddr.getString(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Organization.OFFICE_LOCATION))));
        // The title is read without truncate, so it may be null here. The isEmpty check below
        // keeps a null or empty title from replacing one set by an earlier row.
        String title = cursorAddr.getString
                (cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));

        switch
        (cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TYPE))) {
            case ContactsContract.CommonDataKinds.Organization.TYPE_CUSTOM:
                organizationData.setOrgType("custom");
                organizationData.setLabel(cursorAddr.getString(cursorAddr.getColumnIndex
                        (ContactsContract.CommonDataKinds.Organization.LABEL)));
                break;
            case ContactsContract.CommonDataKinds.Organization.TYPE_OTHER:
                organizationData.setOrgType("other");
                break;
            case ContactsContract.CommonDataKinds.Organization.TYPE_WORK:
                organizationData.setOrgType("work");
                break;
            // Unknown organization types are recorded as "work".
            default:
                organizationData.setOrgType("work");
                break;
        }
        contact.addOrganizationObject(organizationData);
        if (!TextUtils.isEmpty(title)) {
            contact.setCompanyTitle(title);
        }
    }

    /**
     * Returns an empty JSONArray for a contact flagged empty instead of building a card; otherwise
     * it passes the caller's isRow flag on to AmJcardBuilder.
     */
    public JSONArray createContactJCard(Contact contact, boolean isRow) throws JSONException {
        if (contact.isEmpty()) {
            return new JSONArray();
        }

        AmJcardBuilder jcardBuilder = new AmJcardBuilder();

        return jcardBuilder.createSingleJcardManually(contact, isRow);
    }


    /**
     * Loads the raw contact through getContact and converts it with isRow set to false. The result
     * is an empty JSONArray whenever getContact leaves the contact flagged empty.
     */
    public JSONArray createSingleContact(String id, Context context) throws JSONException {
        Contact contactRef;

        contactRef = getContact(id, context);
        long start = System.currentTimeMillis();
        if (contactRef.isEmpty()) {
            return new JSONArray();
        } else {
            AmJcardBuilder jcardBuilder = new AmJcardBuilder();

            return jcardBuilder.createSingleJcardManually(contactRef, false);
        }

    }

    /**
     * Returns a Contact built from every Data row of the given raw contact id. The contact always
     * carries version "4.0", and it is marked non-empty only once at least one row is found.
     * Without READ_CONTACTS permission, or with a null cursor, nothing else is filled in.
     */
    public Contact getContact(String id, Context context) {
        ContentResolver cr = context.getContentResolver();
        Contact contactRef = new Contact();
        contactRef.setVersion("4.0");
        Cursor cur;
        // The permission is checked first because querying the contacts provider without
        // READ_CONTACTS raises a SecurityException.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            // Selects the rows whose RAW_CONTACT_ID equals id. The null projection returns every
            // column, because each MIME type keeps its values in different columns.
            cur = cr.query(ContactsContract.Data.CONTENT_URI, null,
                    ContactsContract.Data.RAW_CONTACT_ID + "=" + id,
                    null, null);
            if (cur == null)
                return contactRef;

            // Marked non-empty before any helper runs, so the flag records that rows exist even if
            // none of them has a handled MIME type.
            if (cur.moveToFirst()) {
                contactRef.setIsEmpty(false);
                String accountType = null;
                String accountName = null;
                do {

                    String mimeType = cur.getString(cur.getColumnIndex(ContactsContract.Data.MIMETYPE));
                    // Each row holds one kind of data named by its MIMETYPE. The helper chosen
                    // here reads the generic data columns under the names that kind uses.
                    switch (mimeType) {

                        case ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE:
                            addImpp(cur, contactRef);
                            break;
                        case
                                ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE:
                            addNickname(cur, contactRef);
                            break;
                        case ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE:
                            addRelation(cur, contactRef);
                            break;
                        case ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE:
                            addSipAddress(cur, contactRef);
                            break;
                        case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                            addPhone(cur, contactRef);
                            break;
                        case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                            addEmail(cur, contactRef);
                            break;
                        case ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE:
                            addNote(cur, contactRef);
                            break;
                        case ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                            addOrganization(cur, contactRef);
                            break;
                        case ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
                            addPostal(cur, contactRef);
                            break;
                        case ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                            addStructuredName(cur, contactRef);
                            break;

                        case ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE:
                            addWebsite(cur, contactRef);
                            break;

                        case ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE:
                            addEvent(cur, contactRef);
                            break;
                        case ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE:
                            addPhoto(cur, contactRef);
                            break;
                        // Rows of any other MIME type are skipped.
                        default:
                            //do nothing
                    }
                    // These columns are read from every row, so the account of the last row is the
                    // one kept.
                    accountType = cur.getString(cur.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE));
                    accountName = cur.getString(cur.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME));
                } while (cur.moveToNext());
                contactRef.setAccountType(accountType);
                contactRef.setAccountName(accountName);
                // Runs after the loop so that nickname, phone, email and organization rows have
                // all been seen, whatever order the cursor returned them in.
                ensureFormattedName(contactRef);
            }
            // Closed only when a cursor was obtained; the permission-denied path never creates
            // one.
            cur.close();
        }
        return contactRef;

    }


    /**
     * Each SipAddress row replaces the contact's SIP address, so only the last one in cursor order
     * is kept.
     */
    private void addSipAddress(Cursor cursorAddr, Contact contact) {
        SipAddressData sipAddressData = new SipAddressData();

        sipAddressData.setSipAddress(truncate(cursorAddr.getString(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.SipAddress.SIP_ADDRESS))));
        switch (cursorAddr.getInt(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.SipAddress.TYPE))) {
            case ContactsContract.CommonDataKinds.SipAddress.TYPE_CUSTOM:
                sipAddressData.setTypeString("custom");
                sipAddressData.setLabel(cursorAddr.getString(cursorAddr.getColumnIndex(ContactsContract.CommonDataKinds.SipAddress.LABEL)));
                break;
            case ContactsContract.CommonDataKinds.SipAddress.TYPE_HOME:
                sipAddressData.setTypeString("home");
                break;
            case ContactsContract.CommonDataKinds.SipAddress.TYPE_OTHER:
                sipAddressData.setTypeString("other");
                break;
            case ContactsContract.CommonDataKinds.SipAddress.TYPE_WORK:
                sipAddressData.setTypeString("work");
                break;
            default:
                // Unknown SIP types fall back to "other".
                sipAddressData.setTypeString("other");
                break;
        }
        contact.setSipAddressData(sipAddressData);

    }

    // Null becomes an empty string; longer values are cut to 1000 characters
    private static String truncate(String value) {
        if (value == null) {
            return "";
        }
        // A value of exactly 1000 characters is returned unchanged; a 1500-character value keeps
        // its first 1000.
        if (value.length() <= 1000) {
            return value;
        }
        return value.substring(0, 1000);
    }
}
