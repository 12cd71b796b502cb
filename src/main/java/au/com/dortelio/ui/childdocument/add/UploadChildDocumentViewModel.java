package au.com.dortelio.ui.childdocument.add;

import com.bumptech.glide.e_2;

import app.sync.ChildRequestFactory;

import flow.MutableSharedStream;
import flow.SharedStream;

import app.ui.common.StateViewModel;

public final class UploadChildDocumentViewModel extends StateViewModel {
    public final ChildRequestFactory repository;

    public final MutableSharedStream mediaFlow;

    public final MutableSharedStream mediaFlowCopy;
    public final SharedStream childrenFlow;

    public UploadChildDocumentViewModel(ChildRequestFactory repository) {
        this.repository = repository;
        mediaFlow = e_2.a(0, null, 7);
        mediaFlowCopy = mediaFlow;
        childrenFlow = repository.childrenFlow;
    }
}
