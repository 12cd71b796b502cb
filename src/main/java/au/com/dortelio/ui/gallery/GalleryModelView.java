/*
 * View model holding one mutable state flow, created by qa1.a from an initial UiState and stored
 * in both galleryState and galleryStateFlow. It also offers a method that packs a gallery update
 * request into a GalleryUpdateTask and passes it to ub1.F.
 */
package au.com.dortelio.ui.gallery;

import gallery.GalleryUpdateTask;
import app.ui.common.StateViewModel;

import au.com.dortelio.ui.base.BaseActivity;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import state.UiState;

public final class GalleryModelView extends StateViewModel
{
    public final MutableStateFlow galleryState;
    public final MutableStateFlow galleryStateFlow;
    
    public GalleryModelView() {
        super();
        final MutableStateFlow galleryState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.galleryState = galleryState;
        this.galleryStateFlow = galleryState;
    }
    
    /**
     * GalleryUpdateTask takes the three flags first and then the index, activity and items, not
     * this method's parameter order, so keep the mapping when either signature changes.
     */
    public final void launchGalleryUpdate(final BaseActivity<?> activity, final int index, final List items, final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag) {
        ub1.F(e_2.U(this), null, 0, new GalleryUpdateTask(this, firstFlag, secondFlag, thirdFlag, index, activity, items, null), 3);
    }
}
