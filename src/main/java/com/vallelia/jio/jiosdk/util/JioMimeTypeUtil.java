/*
 * Holds MIME top-level types, subtypes and full type strings as constants, and groups the
 * office-document subtypes into Word, Excel and PowerPoint lists. Each list getter prefixes every
 * subtype with "application/" and returns a newly built array. The ArrayList variants copy that
 * array into a new list. getAllDocumentMimeTypes joins the three arrays and then appends plain
 * text, PDF and APK. No state is kept between calls, so the methods can be called in any order and
 * from any thread.
 */
package com.vallelia.jio.jiosdk.util;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Mime type util class defines all the mime types used in the library.
 */
public class JioMimeTypeUtil {

    public static final String MIME_TYPE_LINK           = "href";
    /**
     * The bare top-level names such as this one carry no subtype; the full strings, such as
     * MIME_TYPE_TEXT_FULL or the composed ones below, are what the list methods return.
     */
    public static final String MIME_TYPE_TEXT           = "text";
    public static final String MIME_TYPE_APPLICATION    = "application";
    public static final String MIME_TYPE_AUDIO          = "audio";
    public static final String MIME_TYPE_VIDEO          = "video";
    public static final String MIME_TYPE_IMAGE          = "image";
    /**
     * Unlike the bare types above, this is a complete type string, and getAllDocumentMimeTypes
     * adds it to the document list as it stands.
     */
    public static final String MIME_TYPE_TEXT_FULL      = "text/plain";

    public static final String MIME_SUBTYPE_TEXT        = "plain";
    public static final String MIME_SUBTYPE_MP4         = "mp4";
    public static final String MIME_SUBTYPE_MATROSKA    = "x-matroska";
    public static final String MIME_SUBTYPE_LINK        = "link";
    /**
     * Composed as MIME_TYPE_APPLICATION + "/" + subtype, so "application" and "mp4" give
     * "application/mp4". These are constant expressions, so other classes take the value in when
     * they are compiled and must be rebuilt if it changes.
     */
    public static final String MIME_TYPE_MATROSKA       = MIME_TYPE_APPLICATION + "/" + MIME_SUBTYPE_MATROSKA;
    public static final String MIME_TYPE_MP4            = MIME_TYPE_APPLICATION + "/" + MIME_SUBTYPE_MP4;
    public static final String MIME_TYPE_APPLICATION_LINK= MIME_TYPE_APPLICATION + "/" + MIME_SUBTYPE_LINK;
    // Word + Excel + PPT documents.
    public static final String MIME_SUBTYPE_WORD1       = "vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String MIME_SUBTYPE_WORD2       = "msword";
    public static final String MIME_SUBTYPE_WORD3       = "vnd.openxmlformats-officedocument.wordprocessingml.template";
    public static final String MIME_SUBTYPE_WORD4       = "vnd.ms-word.document.macroEnabled.12";
    public static final String MIME_SUBTYPE_EXCEL1      = "vnd.ms-excel";
    public static final String MIME_SUBTYPE_EXCEL2      = "vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String MIME_SUBTYPE_EXCEL3      = "vnd.ms-excel";
    public static final String MIME_SUBTYPE_EXCEL4      = "vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String MIME_SUBTYPE_EXCEL5      = "vnd.openxmlformats-officedocument.spreadsheetml.template";
    public static final String MIME_SUBTYPE_EXCEL6      = "vnd.ms-excel.sheet.binary.macroEnabled.12";
    public static final String MIME_SUBTYPE_EXCEL7      = "vnd.ms-excel.addin.macroEnabled.12";
    public static final String MIME_SUBTYPE_EXCEL8      = "vnd.ms-excel.template.macroEnabled.12";
    public static final String MIME_SUBTYPE_EXCEL9      = "vnd.ms-excel.sheet.macroEnabled.12";
    public static final String MIME_SUBTYPE_PPT1        = "vnd.openxmlformats-officedocument.presentationml.presentation";
    public static final String MIME_SUBTYPE_PPT2        = "vnd.ms-powerpoint";
    public static final String MIME_SUBTYPE_PPT3        = "vnd.openxmlformats-officedocument.presentationml.presentation";
    public static final String MIME_SUBTYPE_PPT4        = "vnd.openxmlformats-officedocument.presentationml.template";
    public static final String MIME_SUBTYPE_PPT5        = "vnd.openxmlformats-officedocument.presentationml.slideshow";
    public static final String MIME_SUBTYPE_PPT6        = "vnd.ms-powerpoint.addin.macroEnabled.12";
    public static final String MIME_SUBTYPE_PPT7        = "vnd.ms-powerpoint.presentation.macroEnabled.12";
    public static final String MIME_SUBTYPE_PPT8        = "vnd.ms-powerpoint.template.macroEnabled.12";
    public static final String MIME_SUBTYPE_PPT9        = "vnd.ms-powerpoint.slideshow.macroEnabled.12";

    public static final String MIME_SUBTYPE_PDF         = "pdf";
    /**
     * Joined with the application prefix in MIME_TYPE_APK, which getAllDocumentMimeTypes appends
     * after the office types.
     */
    public static final String MIME_SUBTYPE_APK         = "vnd.android.package-archive";
    public static final String MIME_TYPE_APK            = MIME_TYPE_APPLICATION + "/" + MIME_SUBTYPE_APK;
    public static final String MIME_TYPE_PDF            = MIME_TYPE_APPLICATION + "/" + MIME_SUBTYPE_PDF;

    /**
     * Returns 26 entries in a fixed order: the 5 Word, 9 Excel and 9 PowerPoint strings, then
     * text/plain, application/pdf and the APK type. The result is a new array on each call.
     */
    public static String[] getAllDocumentMimeTypes()
    {
        ArrayList<String> documentList = new ArrayList<>();
        Collections.addAll(documentList, getAllWordMimeTypes());
        Collections.addAll(documentList, getAllExcelMimeTypes());
        Collections.addAll(documentList, getAllPowerPointMimeTypes());
        documentList.add(MIME_TYPE_TEXT_FULL);
        documentList.add(MIME_TYPE_PDF);
        documentList.add(MIME_TYPE_APK);

        // Passing an array of exactly the list's size lets toArray fill and return that same array
        // rather than allocate another.
        return documentList.toArray(new String[documentList.size()]);
    }

    /**
     * Copies the Excel array into a new mutable ArrayList, so adding or removing items affects
     * neither later calls nor the constants.
     */
    public static ArrayList<String> getAllExcelMimeTypesAsArrayList()
    {
        ArrayList<String> mimetypeList = new ArrayList<>();
        Collections.addAll(mimetypeList, getAllExcelMimeTypes());
        return mimetypeList;
    }

    /**
     * Same copy pattern as the Excel variant, fed by getAllPowerPointMimeTypes.
     */
    public static ArrayList<String> getAllPowerPointMimeTypesAsArrayList()
    {
        ArrayList<String> mimetypeList = new ArrayList<>();
        Collections.addAll(mimetypeList, getAllPowerPointMimeTypes());
        return mimetypeList;
    }

    /**
     * Same copy pattern as the Excel variant, fed by getAllWordMimeTypes.
     */
    public static ArrayList<String> getAllWordMimeTypesAsArrayList()
    {
        ArrayList<String> mimetypeList = new ArrayList<>();
        Collections.addAll(mimetypeList, getAllWordMimeTypes());
        return mimetypeList;
    }

    public static String[] getAllExcelMimeTypes()
    {
        // The array initializer runs on every call, so each caller gets its own 9-element array
        // and may change it freely.
        String mimeTypeList[] = {
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_EXCEL1,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_EXCEL2,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_EXCEL3,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_EXCEL4,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_EXCEL5,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_EXCEL6,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_EXCEL7,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_EXCEL8,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_EXCEL9
        };
        return mimeTypeList;
    }

    public static String[] getAllPowerPointMimeTypes()
    {
        // Builds a fresh 9-element array per call, each subtype prefixed with "application/".
        String mimeTypeList[] = {
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_PPT1,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_PPT2,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_PPT3,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_PPT4,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_PPT5,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_PPT6,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_PPT7,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_PPT8,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_PPT9
        };
        return mimeTypeList;
    }

    public static String[] getAllWordMimeTypes()
    {
        // Builds a fresh 5-element array per call; the trailing comma after the last entry adds no
        // element.
        String mimeTypeList[] = {
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_WORD1,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_WORD1,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_WORD2,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_WORD3,
                JioMimeTypeUtil.MIME_TYPE_APPLICATION + "/" + JioMimeTypeUtil.MIME_SUBTYPE_WORD4,
        };
        return mimeTypeList;
    }
}
