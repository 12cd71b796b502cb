// Stands in for CameraX's CameraInfo (not served by the registry): which way a camera faces and
// the state it reports.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    int getLensFacing();

    LiveData<CameraState> getCameraState();
}
