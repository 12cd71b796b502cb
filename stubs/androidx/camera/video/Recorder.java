// Stands in for CameraX's Recorder (not served by the registry): the video output that records
// to MediaStore. The stand-in camera records SD, HD and FHD in standard dynamic range.
package androidx.camera.video;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.DynamicRange;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Recorder implements VideoOutput {
    /** The camera the VideoCapture feeding this recorder is bound to; null while unbound. */
    CameraInfo camera;

    private Recorder() {
    }

    public static VideoCapabilities getVideoCapabilities(CameraInfo cameraInfo) {
        return new VideoCapabilities() {
            @Override
            public Set<DynamicRange> getSupportedDynamicRanges() {
                return Collections.singleton(DynamicRange.SDR);
            }

            @Override
            public List<Quality> getSupportedQualities(DynamicRange dynamicRange) {
                return dynamicRange == DynamicRange.SDR ? Arrays.asList(Quality.FHD, Quality.HD, Quality.SD) : Collections.emptyList();
            }
        };
    }

    public PendingRecording prepareRecording(Context context, MediaStoreOutputOptions outputOptions) {
        return new PendingRecording(this, outputOptions);
    }

    public static final class Builder {
        public Builder setQualitySelector(QualitySelector qualitySelector) {
            return this;
        }

        public Recorder build() {
            return new Recorder();
        }
    }
}
