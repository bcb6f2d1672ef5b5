/*
 * Gives documents their own file backup helper: one shared instance that reports
 * DataClass.Document and lists the MIME types of presentation, spreadsheet, word-processing, PDF,
 * text and similar formats. Each getMimeTypes call looks these types up from file extensions
 * through Android's MimeTypeMap and returns them as an array.
 */
package com.vallelia.jio.jiosdk.autobackup.core;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;

import java.util.HashSet;
import java.util.Set;

public class DocumentBackupHelper extends FileBackupHelper {
    private static DocumentBackupHelper instance;

    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

    /**
     * The set is kept across calls, so repeated getMimeTypes calls add the same types again
     * without creating duplicates.
     */
    Set<String> mimeTypes = new HashSet<>();

    public DocumentBackupHelper(Context context, DbHelper dbHelper, BackupConfig backupConfig) {
        super(context, dbHelper, backupConfig);
    }

    /**
     * Checks again under the class lock before creating the instance; once an instance exists, the
     * arguments of later calls are ignored.
     */
    public static DocumentBackupHelper getInstance(Context context, DbHelper dbHelper, BackupConfig config) {
        if (instance == null) {
            synchronized (DocumentBackupHelper.class) {
                if (instance == null)
                    instance = new DocumentBackupHelper(context, dbHelper, config);
            }
        }
        return instance;
    }

    @Override
    public DataClass getDataClass() {
        return DataClass.Document;
    }

    @Override
    public String[] getMimeTypes() {
        // getMimeTypeFromExtension returns null for an extension the platform table does not know.
        // The set keeps at most one null however many lookups fail, and extensions that map to the
        // same type count once.
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("pptx"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("ppsx"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("odp"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("ppt"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("pps"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("pptm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("potm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("ppsm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("potx"));

        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("pdf"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("one"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xls"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xlsx"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xlsb"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xlsm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("ods"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xltx"));

        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("docx"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("docm"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("odt"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("doc"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("dot"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("dotx"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("dotm"));

        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("rtf"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("txt"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("xps"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("pages"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("numbers"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("key"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("gdoc"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("gslides"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("gsheet"));
        mimeTypes.add(mimeTypeMap.getMimeTypeFromExtension("csv"));

        // Returns a new array on every call, in the set's hash order rather than the order of the
        // lookups.
        return mimeTypes.toArray(new String[mimeTypes.size()]);
    }

}
