/*
 * Pairs an UploadFile with its JioFile and its progress and total counts.
 */
package com.vallelia.jio.jiosdk.uploadControls;

import com.vallelia.jio.jiosdk.UploadFile;
import com.vallelia.jio.jiosdk.system.JioFile;

public class UploadBusItem {

    private JioFile jioFile;
    private UploadFile uploadFile;
    private Long progress;
    private Long total;

    /**
     * The argument is kept as the upload file. jioFile stays null until setJioFile is called.
     */
    public UploadBusItem(UploadFile contactDetail) {
        this.total = 0L;
        this.progress = 0L;
        this.uploadFile = contactDetail;
    }

    /**
     * Both getters turn a null into 0L and store it, so callers can unbox the result even after a
     * setter was given null.
     */
    public Long getProgress() {
        if(this.progress == null){
            this.progress = 0L;
        }
        return progress;
    }

    public Long getTotal() {
        if(this.total == null){
            this.total = 0L;
        }
        return total;
    }

    public JioFile getJioFile() {
        return jioFile;
    }

    public UploadFile getUploadFile()
    {
        return uploadFile;
    }

    public void setJioFile(JioFile jioFile) {
        this.jioFile = jioFile;
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
