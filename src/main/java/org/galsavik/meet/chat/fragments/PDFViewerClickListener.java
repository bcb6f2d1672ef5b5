/*
 * Routes a click in the PDF viewer to one of three static PDFViewer handlers, chosen by the index
 * given at construction.
 */
package org.galsavik.meet.chat.fragments;

import android.view.View;

public final class PDFViewerClickListener implements View.OnClickListener {
    public final PDFViewer viewer;
    public final int index;

    public PDFViewerClickListener(PDFViewer pdfViewer, int index) {
        this.index = index;
        this.viewer = pdfViewer;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        PDFViewer pdfViewer = this.viewer;
        // Index 0 goes to onDownloadClicked, 1 to onCloseClicked, and any other value, such as 2
        // or 5, reaches onMoreOptionsClicked.
        switch (index) {
            case 0:
                PDFViewer.onDownloadClicked(pdfViewer, view);
                break;
            case 1:
                PDFViewer.onCloseClicked(pdfViewer, view);
                break;
            default:
                PDFViewer.onMoreOptionsClicked(pdfViewer, view);
                break;
        }
    }
}
