package app.callbacks;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Told when the screen's loading indicator should go away; as a PDF view's load listener, once the
 * document is shown.
 */
public interface LoadingCallback extends OnLoadCompleteListener {
    void hideProgressDialog();

    @Override
    default void loadComplete(int nbPages) {
        hideProgressDialog();
    }
}
