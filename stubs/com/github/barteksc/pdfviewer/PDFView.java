// Stands in for android-pdf-viewer's PDFView (com.github.barteksc, not served by the registry):
// hands the document to PDFBox (org.apache.pdfbox, pure Java, so it runs on the JVM the tests use
// on Arm and x86 alike), which draws every page fitted to the view's width; the pixels go into an
// android.graphics.Bitmap per page, shown one below the other in a vertical scroll.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromInputStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** What to show and whom to tell; load() reads and renders the document. */
    public class Configurator {
        private final InputStream stream;
        public OnLoadCompleteListener onLoadListener;
        public OnErrorListener onErrorListener;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        /** Reads and renders on the calling thread; the pages are shown and the listeners told on the view's thread. */
        public void load() {
            List<Bitmap> bitmaps = new ArrayList<>();
            try (InputStream in = stream; PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                PDFRenderer renderer = new PDFRenderer(document);
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < document.getNumberOfPages(); i++) {
                    BufferedImage page = renderer.renderImage(i, width / document.getPage(i).getCropBox().getWidth());
                    int[] pixels = page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth());
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
                    bitmaps.add(bitmap);
                }
            } catch (IOException | RuntimeException e) {
                post(() -> {
                    if (onErrorListener != null) {
                        onErrorListener.onError(e);
                    }
                });
                return;
            }
            post(() -> {
                pages.removeAllViews();
                for (Bitmap bitmap : bitmaps) {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                if (onLoadListener != null) {
                    onLoadListener.loadComplete(bitmaps.size());
                }
            });
        }
    }
}
