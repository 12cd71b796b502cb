/*
 * Runs work on CameraActivity, picked by branch: branch 0 calls onTabSelected and then
 * hideLoading, and any other branch calls setupFragments(true), which CameraResultCallback
 * schedules once permissions are granted.
 */
package app.camera;

import au.com.dortelio.ui.camera.CameraActivity;

import com.google.android.gms.internal.ads.ub1;

public final class CameraRunnable implements Runnable {

    public final int branch;
    public final CameraActivity activity;

    public CameraRunnable(CameraActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 0:
                int tabFlag = CameraActivity.defaultFlag;
                ub1.o("this$0", activity);
                activity.onTabSelected();
                activity.hideLoading();
                break;

            default:
                int setupFlag = CameraActivity.defaultFlag;
                ub1.o("this$0", activity);
                activity.setupFragments(true);
        }
    }
}
