// Stands in for CameraX's VideoCapabilities (not served by the registry): the dynamic ranges and
// qualities a camera can record.
package androidx.camera.video;

import androidx.camera.core.DynamicRange;

import java.util.List;
import java.util.Set;

public interface VideoCapabilities {
    Set<DynamicRange> getSupportedDynamicRanges();

    List<Quality> getSupportedQualities(DynamicRange dynamicRange);
}
