/*
 * Keeps a ReportService and one MutableSharedFlow for the collage screen; the flow is created by
 * e_2.a and reachable as both collageState and collage, which name the same object.
 */
package au.com.dortelio.ui.childrencollage;

import com.bumptech.glide.e_2;

import app.sync.ReportService;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class CollageViewModel extends StateViewModel {
    public final ReportService repository;
    public final MutableSharedFlow collage;
    public final MutableSharedFlow collageState;

    public CollageViewModel(ReportService repository) {
        this.repository = repository;
        collageState = e_2.a(0, null, 7);
        this.collage = collageState;
    }
}
