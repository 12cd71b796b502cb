/*
 * Runs one of three UI steps on CameraFragment, picked by branch. Branch 1 covers the preview with
 * opaque white and posts branch 2 five milliseconds later, which removes the cover and makes a
 * short on-screen flash after a photo. Branch 0 reads the preview's display and then starts the
 * camera provider.
 */
package app.camera;

import android.graphics.drawable.ColorDrawable;
import android.view.Display;

import com.google.android.gms.internal.ads.ub1;

import app.binding.CameraViewBinding;

public final class CameraFlashRunnable implements Runnable {

    public final int branch;
    public final CameraFragment fragment;

    public CameraFlashRunnable(CameraFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 1:
                int flashFlag = CameraFragment.STATE_IDLE;
                ub1.o("this$0", fragment);
                app.view.ViewProvider viewProvider = fragment.binding;
                ub1.l(viewProvider);
                ((CameraViewBinding) viewProvider).previewContainer.setForeground(
                    new ColorDrawable(-1));
                app.view.ViewProvider binding = fragment.binding;
                ub1.l(binding);
                CameraViewBinding binding2 = (CameraViewBinding) binding;
                CameraFlashRunnable flashRunnable = new CameraFlashRunnable(fragment, 2);
                // Branch 2 falls to default, which clears the foreground, so running 1 and then 2
                // paints and then removes the white cover.
                binding2.previewContainer.postDelayed(flashRunnable, 5L);
                break;

            default:
                int clearFlag = CameraFragment.STATE_IDLE;
                ub1.o("this$0", fragment);
                app.view.ViewProvider viewProvider2 = fragment.binding;
                ub1.l(viewProvider2);
                ((CameraViewBinding) viewProvider2).previewContainer.setForeground(null);
                break;

            // Placed after default, but Java still matches case 0 by value.
            case 0:
                int displayFlag = CameraFragment.STATE_IDLE;
                ub1.o("this$0", fragment);
                app.view.ViewProvider binding4 = fragment.binding;
                ub1.l(binding4);
                Display display = ((CameraViewBinding) binding4).previewContainer.getDisplay();
                display.getDisplayId();
                // Reached only when the preview has a display, because getDisplayId on a null
                // display throws first.
                fragment.initCameraProvider();
        }
    }
}
