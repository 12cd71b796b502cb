package app.shimmer.wrap;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A camera's fixed facts (id, facing, orientation, sizes, device properties and quirks), its live
 * state, and the callbacks told of its events; getBase is the camera behind a wrapper.
 */
public interface CameraInfo {
    LiveData getLiveState();

    Set getSupportedValues();

    int getOrientation();

    int getFacing();

    DeviceProperties getDeviceProperties();

    String getCameraId();

    String getImplementationType();

    void setCallback(CameraCallback callback);

    List getOutputSizes(int format);

    int getRotationDegrees(int relativeRotation);

    CameraInfo getBase();

    void addCallback(Executor executor, events.EventCallback callback);

    ProfileProvider getProfileProvider();

    QuirkSet getQuirks();

    List getInputSizes(int format);
}
