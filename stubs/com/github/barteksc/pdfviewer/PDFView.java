// Stands in for android-pdf-viewer's PDFView (com.github.barteksc, not served by the registry):
// renders every page of a document with android.graphics.pdf.PdfRenderer, fitted to the view's
// width, one below the other in a vertical scroll.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {
    private final LinearLayout pages;
    /** The document last read, as it came from the stream. */
    public volatile byte[] document;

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
            try {
                File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
                try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
                    document = in.readAllBytes();
                    out.write(document);
                }
                try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                    int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            bitmaps.add(bitmap);
                        }
                    }
                } finally {
                    file.delete();
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                // LinkageError: a runtime without the platform's PDF renderer (the JVM tests run on) can't render it.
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
