// Stands in for the surface state of media3's SphericalGLSurfaceView (private there): the
// current texture and surface, and the listeners moved to each new surface.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalSurface {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
