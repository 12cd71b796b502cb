/*
 * Passes a click on to CameraActivity.onTabClicked with the clicked view. The branch chosen at
 * construction picks a switch case, but every case, including default, makes the same calls. Each
 * instance therefore behaves the same, whatever branch it carries.
 */
package app.camera;

import android.view.View;

import au.com.dortelio.ui.camera.CameraActivity;

import com.google.android.gms.internal.ads.ub1;

public final class CameraClickListener implements View.OnClickListener {

    public final CameraActivity activity;
    public final int branch;

    public CameraClickListener(CameraActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Because every case runs identical code, a new branch value needs no new case unless it
        // should act differently.
        switch (branch) {
            case 0: {
                int flag = CameraActivity.defaultFlag;
                ub1.o("this$0", activity);
                ub1.l(v);
                activity.onTabClicked(v);
                break;
            }
            case 1: {
                int flag = CameraActivity.defaultFlag;
                ub1.o("this$0", activity);
                ub1.l(v);
                activity.onTabClicked(v);
                break;
            }
            case 2: {
                int flag = CameraActivity.defaultFlag;
                ub1.o("this$0", activity);
                ub1.l(v);
                activity.onTabClicked(v);
                break;
            }
            default: {
                int flag = CameraActivity.defaultFlag;
                ub1.o("this$0", activity);
                ub1.l(v);
                activity.onTabClicked(v);
            }
        }
    }
}
