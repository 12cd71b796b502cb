/*
 * Exposes one camera capture result: the raw CaptureResult, timestamp, sequence id, frame and
 * request details, metadata and status, plus a listener hook.
 */
package app.shimmer.wrap;

import android.hardware.camera2.CaptureResult;

public interface CaptureResultSource {
    void setListener(app.camera.CameraFragment cameraFragment);

    MetadataSource getMetadataSource();

    long getTimestamp();

    int getSequenceId();

    FrameInfo getFrameInfo();

    RequestInfo getRequestInfo();

    CaptureResult getCaptureResult();

    AppContainer getStatus();

}
