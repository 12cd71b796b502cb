package actions;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.ads.ub1;
import com.journeyapps.barcodescanner.ScanIntentResult;

import au.com.dortelio.ui.library.add.AddLibraryItemActivity;
import au.com.dortelio.ui.library.add.AddLibraryItemViewModel;
import au.com.dortelio.ui.library.listing.LibraryActivity;

/**
 * The library screens' callbacks; type names the call site. 7: pulling the library list down
 * loads it again. 17: a scanned barcode is looked up as a library item; a cancelled scan does
 * nothing.
 */
public final class ActivityActions implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ScanIntentResult> {
    public final int type;
    public final Object owner;

    public ActivityActions(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        ((LibraryActivity) owner).fetchItems(false);
    }

    @Override
    public void onActivityResult(ScanIntentResult result) {
        String code = result.getContents();
        if (code == null) {
            return;
        }
        AddLibraryItemViewModel model = (AddLibraryItemViewModel) ((AddLibraryItemActivity) owner).viewModelLazy.getValue();
        ub1.F(com.bumptech.glide.e_2.U(model), null, 0, new LibraryItemLookup(model, code, null), 3);
    }
}
