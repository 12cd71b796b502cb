// Stands in for CameraX's ImageCapture (not served by the registry). This machine has no
// camera: a capture from a bound ImageCapture writes a small grey JPEG, shaped like the bound
// view port, where the caller asked (a file, a new MediaStore row or a stream) and reports where.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Rational;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 4;
    /** The long side of a captured picture, in pixels. */
    private static final int SIZE = 640;

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (boundCamera == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)));
            return;
        }
        // Without a view port this stub shapes the picture 4:3, giving 640 by 480; a 9:16 port
        // (0.5625) gives 360 by 640. CameraX's picture size comes from the camera's chosen
        // resolution, not a fixed 640-pixel long side.
        Rational ratio = viewPort != null && viewPort.aspectRatio.floatValue() > 0 ? viewPort.aspectRatio : new Rational(4, 3);
        int width = ratio.floatValue() >= 1 ? SIZE : Math.round(SIZE * ratio.floatValue());
        int height = ratio.floatValue() >= 1 ? Math.round(SIZE / ratio.floatValue()) : SIZE;
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        Uri saved = null;
        try {
            OutputStream out;
            if (options.file != null) {
                out = new FileOutputStream(options.file);
                saved = Uri.fromFile(options.file);
            } else if (options.contentResolver != null) {
                saved = options.contentResolver.insert(options.saveCollection, options.contentValues);
                if (saved == null) {
                    throw new IOException("Failed to insert a MediaStore row");
                }
                out = options.contentResolver.openOutputStream(saved);
            } else {
                out = options.outputStream;
            }
            try (OutputStream stream = out) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
        } catch (IOException | RuntimeException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write the picture", e)));
            return;
        }
        OutputFileResults results = new OutputFileResults(saved);
        executor.execute(() -> callback.onImageSaved(results));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** Where a picture goes: a file, a new row of a MediaStore collection, or a stream. */
    public static final class OutputFileOptions {
        final File file;
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;
        final OutputStream outputStream;

        OutputFileOptions(File file, ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues, OutputStream outputStream) {
            this.file = file;
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
            this.outputStream = outputStream;
        }

        public static final class Builder {
            private final OutputFileOptions options;

            public Builder(File file) {
                options = new OutputFileOptions(file, null, null, null, null);
            }

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                options = new OutputFileOptions(null, contentResolver, saveCollection, contentValues, null);
            }

            public Builder(OutputStream outputStream) {
                options = new OutputFileOptions(null, null, null, null, outputStream);
            }

            public OutputFileOptions build() {
                return options;
            }
        }
    }

    public static final class Builder {
        /**
         * Capture mode, target rotation and flash mode are each ignored by this stub's builder,
         * while CameraX applies them to the pictures taken.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
