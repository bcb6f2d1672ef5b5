/*
 * Declares the injection entry point that Hilt_PDFViewer casts its generated component to.
 */
package org.galsavik.meet.chat.fragments;

public interface PDFViewer_GeneratedInjector {
    void injectPDFViewer(PDFViewer pdfViewer);
}
