package app.callbacks;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * Told when a background step failed (a PDF view's error listener among them).
 */
public interface ErrorCallback extends OnErrorListener {
    void onError(Throwable error);
}
