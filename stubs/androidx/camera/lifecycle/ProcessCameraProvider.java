// Stands in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served by
// the registry): the device's cameras, a back one and a front one, and the use cases bound to
// them. Binding marks the chosen camera open; unbinding closes it.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;
    private final List<CameraInfo> cameras = Arrays.asList(new DeviceCamera(CameraSelector.LENS_FACING_BACK), new DeviceCamera(CameraSelector.LENS_FACING_FRONT));
    private final List<UseCase> bound = new ArrayList<>();

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return Futures.immediateFuture(instance);
    }

    public List<CameraInfo> getAvailableCameraInfos() {
        return cameras;
    }

    /**
     * The lifecycle owner is ignored here, so use cases stay bound and the camera marked open
     * until unbindAll, whereas CameraX binds and releases them as the owner's lifecycle starts and
     * is destroyed.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) {
        List<CameraInfo> chosen = selector.filter(cameras);
        if (chosen.isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        DeviceCamera camera = (DeviceCamera) chosen.get(0);
        for (UseCase useCase : group.useCases) {
            useCase.bind(camera, group.viewPort);
            bound.add(useCase);
        }
        camera.state.setValue(new CameraState(CameraState.Type.OPEN));
        return () -> camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.bind(null, null);
        }
        bound.clear();
        for (CameraInfo camera : cameras) {
            ((DeviceCamera) camera).state.setValue(new CameraState(CameraState.Type.CLOSED));
        }
    }

    private static final class DeviceCamera implements CameraInfo {
        final int lensFacing;
        final MutableLiveData<CameraState> state = new MutableLiveData<>(new CameraState(CameraState.Type.CLOSED));

        DeviceCamera(int lensFacing) {
            this.lensFacing = lensFacing;
        }

        @Override
        public int getLensFacing() {
            return lensFacing;
        }

        @Override
        public LiveData<CameraState> getCameraState() {
            return state;
        }
    }
}
