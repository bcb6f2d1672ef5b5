/*
 * Holds the current search result list as an ObservableJioFileRxList, shared through a lazily
 * created singleton. Each setmFileList call builds a brand-new list, so subscribers of the
 * previous list do not see new results and must fetch the new one through getmFileList. Before the
 * first set, getmFileList returns null and deleteSearchList does nothing.
 */
package com.vallelia.jio.jiosdk.cacheimplementation;

import android.content.Context;

import com.vallelia.jio.jiosdk.system.JioFile;

import java.util.List;

public class JioSearchObservableList {
    private ObservableJioFileRxList<String, JioFile> fileList;
    Context context;

    public JioSearchObservableList(Context applicationContext) {
        this.context = applicationContext;
    }

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built instance.
     * The context comes from whichever caller creates it first.
     */
    private volatile static JioSearchObservableList instance = null;

    public static JioSearchObservableList getInstance(Context context) {
        if (instance == null) {
            synchronized (JioSearchObservableList.class) {
                if (instance == null)
                    instance = new JioSearchObservableList(context);
            }
        }
        return instance;
    }

    /**
     * Delete search list
     *
     * @param key
     */
    public void deleteSearchList(String key) {
        if (fileList != null) {
            fileList.removeAndNotify(key);
        }
    }


    /**
     * Set search file list
     *
     * @param fileList input file list
     */
    public void setmFileList(List<JioFile> fileList) {
        // Replaces rather than clears the old list.
        this.fileList = new ObservableJioFileRxList<>(JioFileCacheImplementation.getInstance(context));
        this.fileList.addAll(fileList, true);
    }

    /**
     * Return search list
     *
     * @return fileList
     */
    public ObservableJioFileRxList<String, JioFile> getmFileList() {
        return fileList;
    }
}
