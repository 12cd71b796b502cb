// Stands in for CameraX's MediaStoreOutputOptions (not served by the registry): a recording
// to be saved as a new row of a MediaStore collection (see Recording).
package androidx.camera.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public final class MediaStoreOutputOptions {
    final ContentResolver contentResolver;
    final Uri collectionUri;
    final ContentValues contentValues;

    MediaStoreOutputOptions(ContentResolver contentResolver, Uri collectionUri, ContentValues contentValues) {
        this.contentResolver = contentResolver;
        this.collectionUri = collectionUri;
        this.contentValues = contentValues;
    }

    public static final class Builder {
        private final ContentResolver contentResolver;
        private final Uri collectionUri;
        private ContentValues contentValues = new ContentValues();

        public Builder(ContentResolver contentResolver, Uri collectionUri) {
            this.contentResolver = contentResolver;
            this.collectionUri = collectionUri;
        }

        public Builder setContentValues(ContentValues contentValues) {
            this.contentValues = contentValues;
            return this;
        }

        /**
         * The size and duration limits are dropped by this stub, whereas CameraX ends the
         * recording once either limit is reached.
         */
        public Builder setFileSizeLimit(long fileSizeLimitBytes) {
            return this;
        }

        public Builder setDurationLimitMillis(long durationLimitMillis) {
            return this;
        }

        public MediaStoreOutputOptions build() {
            return new MediaStoreOutputOptions(contentResolver, collectionUri, contentValues);
        }
    }
}
