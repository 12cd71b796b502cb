package app.shimmer.wrap;

import java.util.List;
import java.util.Set;

/**
 * Every CameraInfo call goes to delegate except getBase, which returns base. The constructor sets
 * both fields to the same instance, so both paths reach one object.
 */
public final class ForwardingWrapper implements CameraInfo {
    public final CameraInfo base;
    public final CameraInfo delegate;

    /**
     * No null check happens here. A null actual fails only when a forwarded method is called,
     * while getBase simply returns null.
     */
    public ForwardingWrapper(CameraInfo actual) {
        base = actual;
        this.delegate = actual;
    }

    @Override
    public final androidx.lifecycle.LiveData getLiveState() {
        return delegate.getLiveState();
    }

    @Override
    public final Set getSupportedValues() {
        return delegate.getSupportedValues();
    }

    @Override
    public final int getOrientation() {
        return delegate.getOrientation();
    }

    @Override
    public final int getFacing() {
        return delegate.getFacing();
    }

    @Override
    public final DeviceProperties getDeviceProperties() {
        return delegate.getDeviceProperties();
    }

    @Override
    public final String getCameraId() {
        return delegate.getCameraId();
    }

    @Override
    public final String getImplementationType() {
        return delegate.getImplementationType();
    }

    @Override
    public final void setCallback(CameraCallback callback) {
        delegate.setCallback(callback);
    }

    @Override
    public final List getOutputSizes(int arg) {
        return delegate.getOutputSizes(arg);
    }

    @Override
    public final int getRotationDegrees(int argument) {
        return delegate.getRotationDegrees(argument);
    }

    @Override
    public final CameraInfo getBase() {
        return base;
    }

    @Override
    public final void addCallback(exec.TaskExecutor key, events.EventCallback value) {
        delegate.addCallback(key, value);
    }

    @Override
    public final ProfileProvider getProfileProvider() {
        return delegate.getProfileProvider();
    }

    @Override
    public final QuirkSet getQuirks() {
        return delegate.getQuirks();
    }

    @Override
    public final List getInputSizes(int arg) {
        return delegate.getInputSizes(arg);
    }
}
