/*
 * Receives activity results for visitor sign-in in two roles chosen by type. Type 0 gets a
 * permission map and opens the cropper only when every value is true; any other type gets a crop
 * result and submits the sign-in with the cropped file's path. Permission granting therefore leads
 * to cropping, and cropping leads to submission.
 */
package app.publicmode;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;

import au.com.dortelio.ui.publicmode.VisitorSignInFragment;

import com.google.android.gms.internal.ads.ub1;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class VisitorSignInResultHandler implements ActivityResultCallback {
    public final int type;
    public final VisitorSignInFragment fragment;

    public VisitorSignInResultHandler(VisitorSignInFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object p) {
        // n is a go-ahead flag: it starts at 1 and is cleared to 0 by a crop error or a denied
        // permission.
        int n = 1;
        switch (this.type) {
            default: {
                final CropImageView.CropResult result = (CropImageView.CropResult) p;
                ub1.o("this$0", (Object) this.fragment);
                // The sign-in is submitted only when the crop carries no error.
                if (result.getError() != null) {
                    n = 0;
                }
                if (n != 0) {
                    this.fragment.submitSignIn(result.getUriFilePath(this.fragment.getBaseActivity(), false));
                }
                break;
            }
            case 0: {
                final Map map = (Map) p;
                ub1.o("this$0", (Object) this.fragment);
                final Iterable iterable = map.entrySet();
                // Every requested permission must have been granted
                allGranted: {
                    // An empty map skips the loop and leaves n at 1, so a request with no entries
                    // still opens the cropper; the first false value ends the scan.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        final Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            if (!(Boolean) ((Map.Entry) iterator.next()).getValue()) {
                                n = 0;
                                break allGranted;
                            }
                        }
                    }
                }
                if (n != 0) {
                    this.fragment.openCropper();
                    break;
                }
                break;
            }
        }
    }
}
