// Stands in for CameraX's MediaStoreOutputOptions (not served by the registry): a recording
// to be saved as a new row of a MediaStore collection; nothing is recorded here (see Recording).
package androidx.camera.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public final class MediaStoreOutputOptions {

    MediaStoreOutputOptions() {
    }

    public static final class Builder {

        public Builder(ContentResolver contentResolver, Uri collectionUri) {
        }

        public Builder setContentValues(ContentValues contentValues) {
            return this;
        }

        public Builder setFileSizeLimit(long fileSizeLimitBytes) {
            return this;
        }

        public Builder setDurationLimitMillis(long durationLimitMillis) {
            return this;
        }

        public MediaStoreOutputOptions build() {
            return new MediaStoreOutputOptions();
        }
    }
}
