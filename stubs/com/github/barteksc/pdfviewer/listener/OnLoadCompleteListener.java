// Stands in for android-pdf-viewer's OnLoadCompleteListener (not served by the registry): told
// the page count once a document is shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
