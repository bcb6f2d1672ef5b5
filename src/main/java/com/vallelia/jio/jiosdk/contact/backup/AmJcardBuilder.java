/*
 * Turns a Contact into one jCard: a JSON array whose first element is the string "vcard" and whose
 * second is an array of properties, each of which is an array of name, parameter object, value
 * type and one or more values. createSingleJcardManually walks the contact's fields in a fixed
 * order and appends one property per field or list entry through the addProperty overloads. All
 * the overloads modify and return the same properties array. Null or empty lists add nothing, and
 * a photo is written only when the feature flag passed in is set.
 */
package com.vallelia.jio.jiosdk.contact.backup;

import android.text.TextUtils;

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

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmJcardBuilder {
    private static final String TAG = "AmJcardBuilder";

    /**
     * Builds properties in this order: version, n, fn, org and title, photo, tel, adr, email,
     * note, nickname, bday, event, url, impp, relation, sipAddress. version and fn are added even
     * when their values are null; most other fields are guarded by null or empty checks.
     * JSONException comes from the org.json put calls.
     */
    public JSONArray createSingleJcardManually(Contact contact, boolean isJioFeatureEnabled) throws JSONException {
        System.currentTimeMillis();
        JSONArray card = new JSONArray();
        card.put("vcard");
        JSONArray properties = new JSONArray();

        // addProperty returns the same array it was given, so reassigning properties keeps every
        // property in one list.
        properties = addProperty(properties, "version", new JSONObject(), "text", contact.getVersion());

        StructuredName structuredName = contact.getStructuredName();
        if (structuredName != null) {
            // The n value is positional, in the order last, first, middle, prefix, suffix;
            // reordering these puts name parts in the wrong slots for anything that reads them by
            // index.
            JSONArray nameArray = new JSONArray();
            nameArray.put(structuredName.getLastName());
            nameArray.put(structuredName.getFirstName());
            nameArray.put(structuredName.getMiddleName());
            nameArray.put(structuredName.getPrefix());
            nameArray.put(structuredName.getSuffix());
            properties = addProperty(properties, "n", new JSONObject(), "text", nameArray);
        }

        properties = addProperty(properties, "fn", new JSONObject(), "text", contact.getFormattedName());

        List<OrganizationData> organizationLists = contact.getOrganizationList();
        if (organizationLists != null && organizationLists.size() > 0) {
            for (OrganizationData organizationData : organizationLists) {
                String org = organizationData.getOrgType();
                // One params object is built per organization and reused below for the title, so
                // each title property carries the same type and label as its org.
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("type", org);

                if (organizationData.getLabel() != null) {
                    jsonParams.put("label", organizationData.getLabel());
                }

                properties = addProperty(
                        properties,
                        "org",
                        jsonParams,
                        "text",
                        organizationData.getCompanyName(),
                        organizationData.getDepartment(),
                        organizationData.getLocation()
                );

                // The title comes from the contact, not from the organization, so it is added once
                // per organization entry; a contact with two organizations gets two title
                // properties with the same value.
                if (!TextUtils.isEmpty(contact.getCompanyTitle())) {
                    properties = addProperty(
                            properties,
                            "title",
                            jsonParams,
                            "text",
                            contact.getCompanyTitle()
                    );
                }
            }
        }

        byte[] photo = contact.getPhoto();
        // With the flag off, no photo property is written at all. With it on, the raw photo bytes
        // take precedence, and the photo URL is used only when the bytes are null.
        if (isJioFeatureEnabled) {
            if (photo != null) {

                String photoData = Base64.encode(photo);
                // An empty encoding adds nothing, and in that case the URL branch is not tried,
                // because the else is tied to the bytes being non-null.
                if (!TextUtils.isEmpty(photoData)) {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("mediatype", "image/jpeg");
                    jsonParams.put("encoding", "base64");

                    properties = addProperty(properties, "photo", jsonParams, "uri", photoData);
                }
            } else if (!TextUtils.isEmpty(contact.getPhotoURL())) {
                // The params match the byte case; the value is the stored URL string.
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("mediatype", "image/jpeg");
                jsonParams.put("encoding", "base64");

                properties = addProperty(properties, "photo", jsonParams, "uri", contact.getPhotoURL());

            }
        }

        List<PhoneData> phoneLists = contact.getPhoneList();
        if (phoneLists != null && phoneLists.size() > 0) {
            JSONObject jsonParams;
            for (PhoneData phoneData : phoneLists) {
                jsonParams = new JSONObject();
                JSONArray typeArray = new JSONArray();
                // Each phone type string becomes one element of the type array, so a phone with no
                // types gets an empty array.
                for (String phoneType : phoneData.getPhoneType()) {
                    typeArray.put(phoneType);
                }
                jsonParams.put("type", typeArray);
                if (phoneData.getLabel() != null) {
                    jsonParams.put("label", phoneData.getLabel());
                }
                jsonParams.put("pref", phoneData.getPref());

                // The value type is uri, so the display number is prefixed; for example 98765
                // becomes tel:98765.
                properties = addProperty(properties, "tel", jsonParams, "uri", "tel:" + phoneData.getDisplayNumber());
            }
        }

        List<PostalData> postalDataList = contact.getPostalList();
        if (postalDataList != null && postalDataList.size() > 0) {
            JSONObject jsonParams;
            for (PostalData postalData : postalDataList) {
                jsonParams = new JSONObject();
                // Without a custom label, label and type carry the same address type string.
                jsonParams.put("label", postalData.getAddressType());
                jsonParams.put("type", postalData.getAddressType());
                // A custom label replaces the address type as label
                if (postalData.getCustomLabel() != null) {
                    jsonParams.put("customlabel", postalData.getCustomLabel());
                    jsonParams.put("label", postalData.getCustomLabel());
                }
                jsonParams.put("pref", postalData.getPref());
                // The adr value holds seven positional parts: PO box, extended address, street,
                // locality, region, postal code, country.
                JSONArray postalAddressArray = new JSONArray();
                postalAddressArray.put(postalData.getPobox());
                postalAddressArray.put(postalData.getExtendedAddress());
                postalAddressArray.put(postalData.getStreet());
                postalAddressArray.put(postalData.getLocality());
                postalAddressArray.put(postalData.getRegion());
                postalAddressArray.put(postalData.getPostalCode());
                postalAddressArray.put(postalData.getCountry());
                properties = addProperty(properties, "adr", jsonParams, "text", postalAddressArray);
            }
        }

        List<EmailData> emailDataList = contact.getEmailList();
        if (emailDataList != null && emailDataList.size() > 0) {
            JSONObject jsonParams;
            for (EmailData emailData : emailDataList) {
                jsonParams = new JSONObject();
                JSONArray emailTypeArray = new JSONArray();
                // An email has a single type, wrapped in a one-element array so that its params
                // have the same shape as a phone's.
                emailTypeArray.put(emailData.getEmailType());
                jsonParams.put("type", emailTypeArray);
                if (emailData.getLabel() != null) {
                    jsonParams.put("label", emailData.getLabel());
                }
                jsonParams.put("pref", emailData.getPref());
                properties = addProperty(properties, "email", jsonParams, "text", emailData.getData());
            }
        }

        // Note, nickname and birthday are added only when non-null; an empty string still produces
        // a property.
        if (contact.getNote() != null) {
            properties = addProperty(properties, "note", new JSONObject(), "text", contact.getNote());
        }

        String nickname = contact.getNickname();
        if (nickname != null) {
            properties = addProperty(properties, "nickname", new JSONObject(), "text", contact.getNickname());
        }

        if (contact.getBirthday() != null) {
            properties = addProperty(properties, "bday", new JSONObject(), "text", contact.getBirthday());
        }

        List<EventData> eventList = contact.getEventList();
        if (eventList != null) {
            for (EventData eventData : eventList) {
                // Events whose type is 3 are left out, as are events with null or empty data; the
                // rest use the date value type.
                if (eventData.getType() != 3) {
                    String data = eventData.getData();

                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsonParams = new JSONObject();
                        jsonParams.put("type", eventData.getEventType());

                        if (eventData.getLabel() != null) {
                            jsonParams.put("label", eventData.getLabel());
                        }
                        properties = addProperty(
                                properties,
                                "event",
                                jsonParams,
                                "date",
                                data
                        );
                    }
                }
            }
        }

        List<WebsiteData> websiteList = contact.getUrlList();
        if (websiteList != null) {
            for (WebsiteData websiteData : websiteList) {
                String urlData = websiteData.getUrlData();
                // Websites with a null or empty URL are left out; the type comes from
                // getWebsiteType, which the three-argument WebsiteData constructor leaves null.
                if (!TextUtils.isEmpty(urlData)) {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("type", websiteData.getWebsiteType());
                    if (websiteData.getLabel() != null) {
                        jsonParams.put("label", websiteData.getLabel());
                    }
                    properties = addProperty(
                            properties,
                            "url",
                            jsonParams,
                            "uri",
                            urlData
                    );
                }
            }
        }

        List<ImppData> imppList = contact.getImppList();
        if (imppList != null) {
            // IM and relation entries have no empty check, so each list element yields a property
            // even when its value is null.
            for (ImppData imppData : imppList) {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("type", imppData.getImppType());
                if (imppData.getLabel() != null) {
                    jsonParams.put("label", imppData.getLabel());
                }
                jsonParams.put("protocol", imppData.getProtocolType());
                properties = addProperty(properties, "impp", jsonParams, "text", imppData.getData());
            }
        }

        List<RelationData> relationList = contact.getRelationList();
        if (relationList != null) {
            for (RelationData relationData : relationList) {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("type", relationData.getRelationTypeString());
                if (relationData.getLabel() != null) {
                    jsonParams.put("label", relationData.getLabel());
                }
                properties = addProperty(properties, "relation", jsonParams, "text", relationData.getName());
            }
        }

        SipAddressData sipAddressData = contact.getSipAddressData();
        // The contact holds at most one SIP address, which is written as a single sipAddress
        // property.
        if (sipAddressData != null) {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("type", sipAddressData.getTypeString());
            if (sipAddressData.getLabel() != null) {
                jsonParams.put("label", sipAddressData.getLabel());
            }
            properties = addProperty(properties, "sipAddress", jsonParams, "text", sipAddressData.getSipAddress());
        }

        // The properties array becomes the second element of the card, after the "vcard" marker.
        card.put(properties);
        System.currentTimeMillis();
        return card;
    }

    /**
     * Appends [propertyName, params, dataType, values] to properties and returns that same array,
     * so callers chain calls by reassignment.
     */
    private JSONArray addProperty(JSONArray properties, String propertyName, JSONObject params, String dataType, String values) {
        JSONArray property = new JSONArray();
        property.put(propertyName);
        property.put(params);
        property.put(dataType);
        property.put(values);
        properties.put(property);
        return properties;
    }

    /**
     * Same as the string form, but the value slot holds a nested array; it is used for the
     * positional n and adr values.
     */
    private JSONArray addProperty(JSONArray properties, String propertyName, JSONObject params, String dataType, JSONArray values) {
        JSONArray property = new JSONArray();
        property.put(propertyName);
        property.put(params);
        property.put(dataType);
        property.put(values);
        properties.put(property);
        return properties;
    }

    /**
     * Writes three separate value slots rather than a nested array; org uses them for company,
     * department and location.
     */
    private JSONArray addProperty(JSONArray properties, String propertyName, JSONObject params, String dataType, String values1, String values2, String values3) {
        JSONArray property = new JSONArray();
        property.put(propertyName);
        property.put(params);
        property.put(dataType);
        property.put(values1);
        property.put(values2);
        property.put(values3);
        properties.put(property);
        return properties;
    }
}
