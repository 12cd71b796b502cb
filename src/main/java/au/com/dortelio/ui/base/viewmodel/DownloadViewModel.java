/*
 * Holds a MediaRepository and a shared flow created by e_2.a, which is exposed a second time as
 * sharedFlow.
 */
package au.com.dortelio.ui.base.viewmodel;

import com.bumptech.glide.e_2;

import app.imageupload.MediaRepository;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class DownloadViewModel extends StateViewModel {

    public final MediaRepository repository;
    public final MutableSharedFlow mutableSharedFlow;
    /**
     * The same object as mutableSharedFlow, so emits and collections both act on one flow.
     */
    public final MutableSharedFlow sharedFlow;

    public DownloadViewModel(MediaRepository repository) {
        this.repository = repository;
        mutableSharedFlow = e_2.a(0, null, 7);
        sharedFlow = mutableSharedFlow;
    }
}
